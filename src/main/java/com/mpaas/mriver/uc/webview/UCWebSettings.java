/*
 * Exposes the settings of a UC WebView through APWebSettings. Each call is passed to the
 * WebSettings object read once in the constructor.
 */
package com.mpaas.mriver.uc.webview;

import com.mpaas.mriver.nebula.api.webview.APWebSettings;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;

public class UCWebSettings implements APWebSettings {

    private WebView webView;

    private WebSettings settings;

    /**
     * The WebView must be non-null, because its settings are fetched here and every later call
     * goes to that one object.
     */
    UCWebSettings(WebView webView) {
        this.webView = webView;
        this.settings = webView.getSettings();
    }

    @Override
    public String getUserAgentString() {
        return settings.getUserAgentString();
    }

    @Override
    public void setBuiltInZoomControls(boolean builtInZoomControls) {
        settings.setBuiltInZoomControls(builtInZoomControls);
    }

    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean canOpenAutomatically) {
        settings.setJavaScriptCanOpenWindowsAutomatically(canOpenAutomatically);
    }

    @Override
    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    @Override
    public void setLoadWithOverviewMode(boolean overviewMode) {
        settings.setLoadWithOverviewMode(overviewMode);
    }

    @Override
    public void setSavePassword(boolean savePassword) {
        settings.setSaveFormData(savePassword);
    }

    @Override
    public void setSupportZoom(boolean supportZoom) {
        settings.setSupportZoom(supportZoom);
    }

    @Override
    public void setUseWideViewPort(boolean useWideViewPort) {
        settings.setUseWideViewPort(useWideViewPort);
    }

    @Override
    public void setUserAgentString(String userAgentString) {
        settings.setUserAgentString(userAgentString);
    }
}
