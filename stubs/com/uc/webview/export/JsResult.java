/*
 * Stand-in for the UC web view SDK: answers a script dialog through the platform result.
 */
package com.uc.webview.export;

public class JsResult {

    private final android.webkit.JsResult delegate;

    JsResult(android.webkit.JsResult delegate) {
        this.delegate = delegate;
    }

    public void confirm() {
        delegate.confirm();
    }

    public void cancel() {
        delegate.cancel();
    }
}
