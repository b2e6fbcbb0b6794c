/*
 * Stand-in for the UC web view SDK: a web view's settings, written through to the platform settings.
 * setHighPriWpkBid names the business the kernel's monitoring files a page under; it is kept.
 */
package com.uc.webview.export;

public class WebSettings {

    private final android.webkit.WebSettings delegate;
    private String highPriWpkBid;

    WebSettings(android.webkit.WebSettings delegate) {
        this.delegate = delegate;
    }

    public void setTextZoom(int textZoom) {
        delegate.setTextZoom(textZoom);
    }

    public void setHighPriWpkBid(String bid) {
        this.highPriWpkBid = bid;
    }

    public String getHighPriWpkBid() {
        return highPriWpkBid;
    }

    public String getUserAgentString() {
        return delegate.getUserAgentString();
    }

    public void setUserAgentString(String ua) {
        delegate.setUserAgentString(ua);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        delegate.setBuiltInZoomControls(enabled);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        delegate.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setJavaScriptEnabled(boolean flag) {
        delegate.setJavaScriptEnabled(flag);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        delegate.setLoadWithOverviewMode(overview);
    }

    @SuppressWarnings("deprecation")
    public void setSaveFormData(boolean save) {
        delegate.setSaveFormData(save);
    }

    public void setSupportZoom(boolean support) {
        delegate.setSupportZoom(support);
    }

    public void setUseWideViewPort(boolean use) {
        delegate.setUseWideViewPort(use);
    }
}
