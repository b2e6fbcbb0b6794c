package com.syvonix.lib.applet.webview;

import android.graphics.Bitmap;
import android.graphics.Picture;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import com.syvonix.lib.applet.jsbridge.IJSBridgeEventSender;

import java.util.Map;

/*
 * Ported from IWebView.kt to Java with the same members: its implementers override the getters
 * as functions (getUrl(), isDestroyed(), setWebViewClient(...)) while its callers read them as
 * properties (webView.url, pageWebView.viewId, innerView), which only a Java interface allows.
 */
public interface IWebView extends IJSBridgeEventSender {
    default int hashCodeOf() {
        return hashCode();
    }

    /**
     * 获取 IWebView 的唯一标识
     */
    int getViewId();

    View getWebView();

    void flingScroll(int vx, int vy);

    int getVisibleTitleHeight();

    SslCertificate getCertificate();

    void setCertificate(SslCertificate certificate);

    void setHorizontalScrollbarOverlay(boolean overlay);

    void setVerticalScrollbarOverlay(boolean overlay);

    boolean overlayHorizontalScrollbar();

    boolean overlayVerticalScrollbar();

    float getScale();

    void setInitialScale(int scaleInPercent);

    void invokeZoomPicker();

    HitTestResult hitTestResult();

    void requestFocusNodeHref(Message hrefMsg);

    void requestImageRef(Message msg);

    String getUrl();

    String getOriginalUrl();

    String getTitle();

    Bitmap getFavicon();

    int getProgress();

    int getContentHeight();

    void pauseTimers();

    void resumeTimers();

    void onPause();

    void onResume();

    void freeMemory();

    void clearCache(boolean includeDiskFiles);

    void clearFormData();

    void clearHistory();

    void clearSslPreferences();

    WebBackForwardList copyBackForwardList();

    boolean isPrivateBrowsingEnabled();

    void setPictureListener(android.webkit.WebView.PictureListener listener);

    void addJavascriptInterface(Object object, String name);

    void removeJavascriptInterface(String name);

    Object createPrintDocumentAdapter(String documentName);

    void saveWebArchive(String filename);

    void saveWebArchive(String basename, boolean autoname, ValueCallback<String> callback);

    void stopLoading();

    void reload();

    boolean zoomIn();

    boolean zoomOut();

    void goBack();

    void goForward();

    void goBackOrForward(int steps);

    boolean canGoBack();

    boolean canGoForward();

    boolean canGoBackOrForward(int steps);

    boolean pageUp(boolean top);

    boolean pageDown(boolean bottom);

    void clearView();

    Picture capturePicture();

    void documentHasImages(Message response);

    void setScrollBarStyle(int style);

    void postUrl(String url, byte[] postData);

    void loadData(String data, String mimeType, String encoding);

    String[] getHttpAuthUsernamePassword(String host, String realm);

    void setHttpAuthUsernamePassword(
            String host,
            String realm,
            String username,
            String password
    );

    void destroy();

    boolean isDestroyed();

    void setDestroyed(boolean destroyed);

    void setNetworkAvailable(boolean networkUp);

    WebBackForwardList saveState(Bundle outState);

    boolean isUseX5Core();

    boolean isTbsWebView();

    void setMapTrackballToArrowKeys(boolean setMap);

    WebBackForwardList restoreState(Bundle inState);

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void savePassword(String host, String username, String password);

    void setScrollBarEnabled(boolean horizontal, boolean vertical);

    int getWebScrollX();

    int getWebScrollY();

    void setOnScrollListener(OnScrollChangedListener listener);

    boolean canZoomOut();

    boolean canZoomIn();

    WebSettings getSettings();

    void setDownloadListener(DownloadListener listener);

    WebViewClient getWebViewClient();

    void setWebViewClient(WebViewClient client);

    WebChromeClient getWebChromeClient();

    void setWebChromeClient(WebChromeClient client);

    boolean getRendererPriorityWaivedWhenNotVisible();

    void setRendererPriorityPolicy(int rendererRequestedPriority, boolean waivedWhenNotVisible);

    int getRendererRequestedPriority();

    boolean isWebViewShouldBeTouched();

    void setWebViewShouldBeTouched(boolean touched);

    void addToInnerView(View viewRoot, int width, int height);

    void addToInnerView(View viewRoot, ViewGroup.LayoutParams layoutParams);

    View getInnerView();

    interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
