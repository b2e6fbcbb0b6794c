/*
 * Configuration calls that callers make on a web view without depending on the engine behind it;
 * each setter applies the value it is given.
 */
package com.mpaas.mriver.nebula.api.webview;

/**
 * Engine-neutral web view settings.
 */
public interface APWebSettings {
    String getUserAgentString();

    void setUserAgentString(String userAgentString);

    void setBuiltInZoomControls(boolean builtInZoomControls);

    void setJavaScriptCanOpenWindowsAutomatically(boolean canOpenAutomatically);

    void setJavaScriptEnabled(boolean enabled);

    void setLoadWithOverviewMode(boolean overviewMode);

    void setSavePassword(boolean savePassword);

    void setSupportZoom(boolean supportZoom);

    void setUseWideViewPort(boolean useWideViewPort);
}
