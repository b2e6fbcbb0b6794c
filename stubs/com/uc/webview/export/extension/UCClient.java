/*
 * Stand-in for the UC web view SDK: what a host hears from the UC kernel beyond the usual clients. Every
 * hook does nothing or declines unless overridden; getEmbedView gives no embedded view.
 */
package com.uc.webview.export.extension;

import android.webkit.ValueCallback;

import com.uc.webview.export.WebView;

import java.util.HashMap;

public abstract class UCClient {

    public void onFirstVisuallyNonEmptyDraw() {
    }

    public IEmbedView getEmbedView(EmbedViewConfig config, IEmbedViewContainer container) {
        return null;
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url, int type) {
        return false;
    }

    public void onWebViewEvent(WebView webView, int type, Object data) {
    }

    public void onSaveFormDataPrompt(int type, ValueCallback<Boolean> callback) {
        callback.onReceiveValue(false);
    }

    public boolean onWillInterceptResponse(HashMap<String, String> headers) {
        return false;
    }

    public void onReceivedDispatchResponse(HashMap<String, String> headers) {
    }

    public void onResourceDidFinishLoading(String url, long time) {
    }
}
