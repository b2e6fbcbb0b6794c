package com.mpaas.mriver.nebula.api.webview;

/**
 * Told how far a web view scrolled since the last call.
 */
public interface H5ScrollChangedCallback {
    void onScroll(int dx, int dy);
}
