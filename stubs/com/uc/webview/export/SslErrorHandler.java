/*
 * Stand-in for the UC web view SDK: answers a certificate error through the platform handler.
 */
package com.uc.webview.export;

public class SslErrorHandler {

    private final android.webkit.SslErrorHandler delegate;

    SslErrorHandler(android.webkit.SslErrorHandler delegate) {
        this.delegate = delegate;
    }

    public void proceed() {
        delegate.proceed();
    }

    public void cancel() {
        delegate.cancel();
    }
}
