/*
 * Stand-in for the UC web view SDK: answers an HTTP authentication request through the platform handler.
 */
package com.uc.webview.export;

public class HttpAuthHandler {

    private final android.webkit.HttpAuthHandler delegate;

    HttpAuthHandler(android.webkit.HttpAuthHandler delegate) {
        this.delegate = delegate;
    }

    public void proceed(String username, String password) {
        delegate.proceed(username, password);
    }

    public void cancel() {
        delegate.cancel();
    }
}
