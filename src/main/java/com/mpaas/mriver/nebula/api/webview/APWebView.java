/*
 * Abstracts a web view engine behind one interface, so callers can drive navigation, history,
 * lifecycle, script evaluation and settings without knowing the concrete view. Behaviour is
 * attached through setWebChromeClient, setWebViewClient, setDownloadListener and
 * setWebViewListener. getView supplies the Android View to place in a layout. getType and
 * getVersion identify the engine that backs an instance.
 */
package com.mpaas.mriver.nebula.api.webview;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;

import java.util.Map;

/**
 * 对各WebView的抽象封装
 */
public interface APWebView {
        void setScrollChangedCallback(H5ScrollChangedCallback callback);

        boolean canGoBack();

    void clearHistory();

    APWebBackForwardList copyBackForwardList();

    void destroy();

    void onPause();

    void onResume();

    View getView();

    void goBack();

    void reload();

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> extraHeaders);

    void stopLoading();

    void freeMemory();

    void setWebChromeClient(APWebChromeClient webChromeClient);

    void setWebViewClient(APWebViewClient webViewClient);

    void setDownloadListener(APDownloadListener downloadListener);

    void clearSslPreferences();

    int getScrollY();

    void setWebViewListener(APWebViewListener webViewListener);

    /**
     * The callback receives the script's result as a string.
     */
    void evaluateJavascript(String javascript, ValueCallback<String> result);

    APHitTestResult getHitTestResult();

    String getVersion();

    WebViewType getType();

    String getTitle();

    String getUrl();

    boolean dispatchKeyEvent(KeyEvent keyEvent);

    APWebSettings getSettings();

    void setWebContentsDebuggingEnabled(boolean enabled);

    void removeJavascriptInterface(String name);
}
