/*
 * Stand-in for the UC web view SDK: answers a script prompt through the platform result.
 */
package com.uc.webview.export;

public class JsPromptResult extends JsResult {

    private final android.webkit.JsPromptResult delegate;

    JsPromptResult(android.webkit.JsPromptResult delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    public void confirm(String result) {
        delegate.confirm(result);
    }
}
