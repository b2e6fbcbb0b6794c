package com.mpaas.mriver.nebula.api.webview;

/**
 * Which engine backs an APWebView.
 */
public enum WebViewType {
    THIRD_PARTY
}
