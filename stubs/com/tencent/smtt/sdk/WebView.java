/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: the X5 WebView. The X5 engine is not part of
 * this build; this view hosts a system WebView (getView()) and runs every call on it, and its
 * X5 clients hear the system WebView's events through adapters. There is no X5 core, so
 * getX5WebViewExtension() and getSettingsExtension() answer null.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Map;

@SuppressWarnings("deprecation")
public class WebView extends FrameLayout {

    /** What is under a touch point. */
    public static class HitTestResult {
        private final int type;
        private final String extra;

        HitTestResult(int type, String extra) {
            this.type = type;
            this.extra = extra;
        }

        public int getType() { return type; }

        public String getExtra() { return extra; }
    }

    public interface PictureListener {
        void onNewPicture(WebView view, Picture picture);
    }

    /**
     * The system WebView that renders the page and receives the forwarded calls; the constructor
     * adds it as a full-size child of this frame.
     */
    private final android.webkit.WebView webView;
    private WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    /**
     * In this stub defStyleAttr is dropped, so no default style reaches the frame or the inner
     * system WebView.
     */
    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner WebView gets only the context, so layout attributes style this frame, not the
        // rendering view. The page scrolls the inner view, so its scroll changes are re-raised on
        // this frame's onScrollChanged, where subclasses overriding it would otherwise hear
        // nothing.
        webView = new android.webkit.WebView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                WebView.this.onScrollChanged(l, t, oldl, oldt);
            }
        };
        addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The view that renders the page. */
    public View getView() { return webView; }

    private WebViewCallbackClient webViewCallbackClient;

    /** Hands the view events to client; only the X5 core does that, so here it is only kept. */
    public void setWebViewCallbackClient(WebViewCallbackClient client) { webViewCallbackClient = client; }

    // The engine's own handling of a view event, for a callback client to fall back on: the system
    // WebView's where it is public, nothing where the platform keeps it protected.
    public void tbs_computeScroll(View view) { webView.computeScroll(); }

    public boolean tbs_dispatchTouchEvent(MotionEvent event, View view) { return webView.dispatchTouchEvent(event); }

    public boolean tbs_onInterceptTouchEvent(MotionEvent event, View view) { return webView.onInterceptTouchEvent(event); }

    public boolean tbs_onTouchEvent(MotionEvent event, View view) { return webView.onTouchEvent(event); }

    public void tbs_onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) { }

    public void tbs_onScrollChanged(int l, int t, int oldl, int oldt, View view) { }

    public boolean tbs_overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                    int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                    boolean isTouchEvent, View view) { return false; }

    public IX5WebViewExtension getX5WebViewExtension() { return null; }

    public IX5WebSettingsExtension getSettingsExtension() { return null; }

    public static void setDataDirectorySuffix(String suffix) {
        android.webkit.WebView.setDataDirectorySuffix(suffix);
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    /**
     * Wraps the system settings once, on first call, and returns that same wrapper afterwards.
     */
    public WebSettings getSettings() {
        if (settings == null) settings = new WebSettings(webView.getSettings());
        return settings;
    }

    public void loadUrl(String url) { webView.loadUrl(url); }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) { webView.loadUrl(url, additionalHttpHeaders); }

    public void postUrl(String url, byte[] postData) { webView.postUrl(url, postData); }

    public void loadData(String data, String mimeType, String encoding) { webView.loadData(data, mimeType, encoding); }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void addJavascriptInterface(Object object, String name) { webView.addJavascriptInterface(object, name); }

    public void removeJavascriptInterface(String name) { webView.removeJavascriptInterface(name); }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback == null ? null : resultCallback::onReceiveValue);
    }

    public Object createPrintDocumentAdapter(String documentName) { return webView.createPrintDocumentAdapter(documentName); }

    public void documentHasImages(Message response) { webView.documentHasImages(response); }

    /**
     * The type is the platform's hit-test type unchanged, and this class declares no constants for
     * it.
     */
    public HitTestResult getHitTestResult() {
        android.webkit.WebView.HitTestResult result = webView.getHitTestResult();
        return new HitTestResult(result.getType(), result.getExtra());
    }

    public void requestImageRef(Message msg) { webView.requestImageRef(msg); }

    public void requestFocusNodeHref(Message hrefMsg) { webView.requestFocusNodeHref(hrefMsg); }

    public WebBackForwardList restoreState(Bundle inState) {
        android.webkit.WebBackForwardList list = webView.restoreState(inState);
        return list == null ? null : new WebBackForwardList(list);
    }

    public WebBackForwardList saveState(Bundle outState) {
        android.webkit.WebBackForwardList list = webView.saveState(outState);
        return list == null ? null : new WebBackForwardList(list);
    }

    public WebBackForwardList copyBackForwardList() { return new WebBackForwardList(webView.copyBackForwardList()); }

    public void saveWebArchive(String filename) { webView.saveWebArchive(filename); }

    public void saveWebArchive(String basename, boolean autoname, ValueCallback<String> callback) {
        webView.saveWebArchive(basename, autoname, callback == null ? null : callback::onReceiveValue);
    }

    public boolean canGoBack() { return webView.canGoBack(); }

    public boolean canGoForward() { return webView.canGoForward(); }

    public boolean canGoBackOrForward(int steps) { return webView.canGoBackOrForward(steps); }

    public void goBack() { webView.goBack(); }

    public void goForward() { webView.goForward(); }

    public void goBackOrForward(int steps) { webView.goBackOrForward(steps); }

    public boolean canZoomIn() { return webView.canZoomIn(); }

    public boolean canZoomOut() { return webView.canZoomOut(); }

    public boolean zoomIn() { return webView.zoomIn(); }

    public boolean zoomOut() { return webView.zoomOut(); }

    public void invokeZoomPicker() { webView.invokeZoomPicker(); }

    public Picture capturePicture() { return webView.capturePicture(); }

    public void clearCache(boolean includeDiskFiles) { webView.clearCache(includeDiskFiles); }

    public void clearFormData() { webView.clearFormData(); }

    public void clearHistory() { webView.clearHistory(); }

    public void clearSslPreferences() { webView.clearSslPreferences(); }

    public void clearView() { webView.clearView(); }

    public void destroy() { webView.destroy(); }

    public void flingScroll(int vx, int vy) { webView.flingScroll(vx, vy); }

    public void freeMemory() { webView.freeMemory(); }

    public SslCertificate getCertificate() { return webView.getCertificate(); }

    public void setCertificate(SslCertificate certificate) { webView.setCertificate(certificate); }

    public int getContentHeight() { return webView.getContentHeight(); }

    public Bitmap getFavicon() { return webView.getFavicon(); }

    public String[] getHttpAuthUsernamePassword(String host, String realm) { return webView.getHttpAuthUsernamePassword(host, realm); }

    public void setHttpAuthUsernamePassword(String host, String realm, String username, String password) {
        webView.setHttpAuthUsernamePassword(host, realm, username, password);
    }

    public String getOriginalUrl() { return webView.getOriginalUrl(); }

    public String getUrl() { return webView.getUrl(); }

    public String getTitle() { return webView.getTitle(); }

    public int getProgress() { return webView.getProgress(); }

    public boolean getRendererPriorityWaivedWhenNotVisible() { return webView.getRendererPriorityWaivedWhenNotVisible(); }

    public int getRendererRequestedPriority() { return webView.getRendererRequestedPriority(); }

    public void setRendererPriorityPolicy(int rendererRequestedPriority, boolean waivedWhenNotVisible) {
        webView.setRendererPriorityPolicy(rendererRequestedPriority, waivedWhenNotVisible);
    }

    public float getScale() { return webView.getScale(); }

    public int getVisibleTitleHeight() { return webView.getVisibleTitleHeight(); }

    /**
     * Reads the inner view's offset, since the page scrolls that view; getScrollX on this frame
     * gives the frame's own offset instead.
     */
    public int getWebScrollX() { return webView.getScrollX(); }

    public int getWebScrollY() { return webView.getScrollY(); }

    public boolean isPrivateBrowsingEnabled() { return webView.isPrivateBrowsingEnabled(); }

    public void onPause() { webView.onPause(); }

    public void onResume() { webView.onResume(); }

    public boolean overlayHorizontalScrollbar() { return webView.overlayHorizontalScrollbar(); }

    public boolean overlayVerticalScrollbar() { return webView.overlayVerticalScrollbar(); }

    public void setHorizontalScrollbarOverlay(boolean overlay) { webView.setHorizontalScrollbarOverlay(overlay); }

    public void setVerticalScrollbarOverlay(boolean overlay) { webView.setVerticalScrollbarOverlay(overlay); }

    public boolean pageDown(boolean bottom) { return webView.pageDown(bottom); }

    public boolean pageUp(boolean top) { return webView.pageUp(top); }

    public void pauseTimers() { webView.pauseTimers(); }

    public void resumeTimers() { webView.resumeTimers(); }

    public void reload() { webView.reload(); }

    public void stopLoading() { webView.stopLoading(); }

    public void savePassword(String host, String username, String password) { webView.savePassword(host, username, password); }

    public void setInitialScale(int scaleInPercent) { webView.setInitialScale(scaleInPercent); }

    public void setMapTrackballToArrowKeys(boolean setMap) { webView.setMapTrackballToArrowKeys(setMap); }

    public void setNetworkAvailable(boolean networkUp) { webView.setNetworkAvailable(networkUp); }

    public void setDownloadListener(DownloadListener listener) {
        webView.setDownloadListener(listener == null ? null : listener::onDownloadStart);
    }

    public void setPictureListener(PictureListener listener) {
        // The listener is told about this frame, not the inner system WebView that drew the
        // picture.
        webView.setPictureListener(listener == null ? null : (view, picture) -> listener.onNewPicture(WebView.this, picture));
    }

    /**
     * Set on both views because the inner WebView draws the page's scrollbars.
     */
    @Override
    public void setScrollBarStyle(int style) {
        super.setScrollBarStyle(style);
        webView.setScrollBarStyle(style);
    }

    // ---- clients ----

    public void setWebViewClient(WebViewClient client) {
        // A null client installs a plain platform WebViewClient, dropping the adapter so the
        // system default handling applies.
        webView.setWebViewClient(client == null ? new android.webkit.WebViewClient() : new ClientAdapter(client));
    }

    public void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client == null ? null : new ChromeAdapter(client));
    }

    /**
     * Each getter reads the platform request live; nothing is copied when the wrapper is built.
     */
    private static WebResourceRequest request(android.webkit.WebResourceRequest r) {
        return new WebResourceRequest() {
            public Uri getUrl() { return r.getUrl(); }
            public boolean isForMainFrame() { return r.isForMainFrame(); }
            public boolean isRedirect() { return r.isRedirect(); }
            public boolean hasGesture() { return r.hasGesture(); }
            public String getMethod() { return r.getMethod(); }
            public Map<String, String> getRequestHeaders() { return r.getRequestHeaders(); }
        };
    }

    /**
     * Android's setStatusCodeAndReasonPhrase rejects a null or empty reason phrase, so without one
     * the status code is dropped and the platform's default status goes out; for example 404 with
     * no phrase is not sent as 404.
     */
    private static android.webkit.WebResourceResponse response(WebResourceResponse r) {
        if (r == null) return null;
        android.webkit.WebResourceResponse res = new android.webkit.WebResourceResponse(r.getMimeType(), r.getEncoding(), r.getData());
        if (r.getReasonPhrase() != null && !r.getReasonPhrase().isEmpty()) {
            res.setStatusCodeAndReasonPhrase(r.getStatusCode(), r.getReasonPhrase());
        }
        if (r.getResponseHeaders() != null) res.setResponseHeaders(r.getResponseHeaders());
        return res;
    }

    private static WebResourceResponse x5Response(android.webkit.WebResourceResponse r) {
        return r == null ? null : new WebResourceResponse(r.getMimeType(), r.getEncoding(), r.getStatusCode(),
                r.getReasonPhrase(), r.getResponseHeaders(), r.getData());
    }

    /**
     * Forwards each platform event to the X5 client with this frame in place of the system
     * WebView, wrapping requests, errors and handlers in the X5 interfaces.
     */
    private final class ClientAdapter extends android.webkit.WebViewClient {
        private final WebViewClient client;

        ClientAdapter(WebViewClient client) {
            this.client = client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return client.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest r) {
            return client.shouldOverrideUrlLoading(WebView.this, request(r));
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            client.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            client.onPageFinished(WebView.this, url);
        }

        @Override
        public void onPageCommitVisible(android.webkit.WebView view, String url) {
            client.onPageCommitVisible(WebView.this, url);
        }

        @Override
        public void onLoadResource(android.webkit.WebView view, String url) {
            client.onLoadResource(WebView.this, url);
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest r) {
            return response(client.shouldInterceptRequest(WebView.this, request(r)));
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            client.onReceivedError(WebView.this, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest r, android.webkit.WebResourceError e) {
            client.onReceivedError(WebView.this, request(r), new WebResourceError() {
                public int getErrorCode() { return e.getErrorCode(); }
                public CharSequence getDescription() { return e.getDescription(); }
            });
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest r, android.webkit.WebResourceResponse e) {
            client.onReceivedHttpError(WebView.this, request(r), x5Response(e));
        }

        @Override
        public void doUpdateVisitedHistory(android.webkit.WebView view, String url, boolean isReload) {
            client.doUpdateVisitedHistory(WebView.this, url, isReload);
        }

        @Override
        public void onFormResubmission(android.webkit.WebView view, Message dontResend, Message resend) {
            client.onFormResubmission(WebView.this, dontResend, resend);
        }

        @Override
        public void onTooManyRedirects(android.webkit.WebView view, Message cancelMsg, Message continueMsg) {
            client.onTooManyRedirects(WebView.this, cancelMsg, continueMsg);
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler h, android.net.http.SslError e) {
            // Proceed and cancel go straight to the platform handler; the adapter decides nothing
            // itself, so the client's choice settles the load.
            client.onReceivedSslError(WebView.this, new SslErrorHandler() {
                public void proceed() { h.proceed(); }
                public void cancel() { h.cancel(); }
            }, new SslError() {
                public int getPrimaryError() { return e.getPrimaryError(); }
                public SslCertificate getCertificate() { return e.getCertificate(); }
                public String getUrl() { return e.getUrl(); }
            });
        }

        @Override
        public void onReceivedClientCertRequest(android.webkit.WebView view, android.webkit.ClientCertRequest r) {
            client.onReceivedClientCertRequest(WebView.this, new ClientCertRequest() {
                public String[] getKeyTypes() { return r.getKeyTypes(); }
                public Principal[] getPrincipals() { return r.getPrincipals(); }
                public String getHost() { return r.getHost(); }
                public int getPort() { return r.getPort(); }
                public void proceed(PrivateKey privateKey, X509Certificate[] chain) { r.proceed(privateKey, chain); }
                public void ignore() { r.ignore(); }
                public void cancel() { r.cancel(); }
            });
        }

        @Override
        public void onReceivedHttpAuthRequest(android.webkit.WebView view, android.webkit.HttpAuthHandler h, String host, String realm) {
            client.onReceivedHttpAuthRequest(WebView.this, new HttpAuthHandler() {
                public void proceed(String username, String password) { h.proceed(username, password); }
                public void cancel() { h.cancel(); }
                public boolean useHttpAuthUsernamePassword() { return h.useHttpAuthUsernamePassword(); }
            }, host, realm);
        }

        @Override
        public boolean shouldOverrideKeyEvent(android.webkit.WebView view, KeyEvent event) {
            return client.shouldOverrideKeyEvent(WebView.this, event);
        }

        @Override
        public void onUnhandledKeyEvent(android.webkit.WebView view, KeyEvent event) {
            client.onUnhandledKeyEvent(WebView.this, event);
        }

        @Override
        public void onScaleChanged(android.webkit.WebView view, float oldScale, float newScale) {
            client.onScaleChanged(WebView.this, oldScale, newScale);
        }

        @Override
        public void onReceivedLoginRequest(android.webkit.WebView view, String realm, String account, String args) {
            client.onReceivedLoginRequest(WebView.this, realm, account, args);
        }

        @Override
        public boolean onRenderProcessGone(android.webkit.WebView view, android.webkit.RenderProcessGoneDetail d) {
            return client.onRenderProcessGone(WebView.this, new WebViewClient.RenderProcessGoneDetail() {
                public boolean didCrash() { return d.didCrash(); }
                public int rendererPriorityAtExit() { return d.rendererPriorityAtExit(); }
            });
        }
    }

    private static JsResult jsResult(android.webkit.JsResult r) {
        return new JsResult() {
            public void cancel() { r.cancel(); }
            public void confirm() { r.confirm(); }
        };
    }

    /**
     * The custom-view callbacks hand the client the platform's full-screen view as it is; every
     * other view argument becomes this frame.
     */
    private final class ChromeAdapter extends android.webkit.WebChromeClient {
        private final WebChromeClient client;

        ChromeAdapter(WebChromeClient client) {
            this.client = client;
        }

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            client.onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            client.onReceivedTitle(WebView.this, title);
        }

        @Override
        public void onReceivedIcon(android.webkit.WebView view, Bitmap icon) {
            client.onReceivedIcon(WebView.this, icon);
        }

        @Override
        public void onReceivedTouchIconUrl(android.webkit.WebView view, String url, boolean precomposed) {
            client.onReceivedTouchIconUrl(WebView.this, url, precomposed);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            client.onShowCustomView(view, callback::onCustomViewHidden);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            client.onShowCustomView(view, requestedOrientation, callback::onCustomViewHidden);
        }

        @Override
        public void onHideCustomView() {
            client.onHideCustomView();
        }

        @Override
        public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return client.onCreateWindow(WebView.this, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onRequestFocus(android.webkit.WebView view) {
            client.onRequestFocus(WebView.this);
        }

        @Override
        public void onCloseWindow(android.webkit.WebView window) {
            client.onCloseWindow(WebView.this);
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return client.onJsAlert(WebView.this, url, message, jsResult(result));
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return client.onJsConfirm(WebView.this, url, message, jsResult(result));
        }

        @Override
        public boolean onJsBeforeUnload(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return client.onJsBeforeUnload(WebView.this, url, message, jsResult(result));
        }

        @Override
        public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue, android.webkit.JsPromptResult result) {
            return client.onJsPrompt(WebView.this, url, message, defaultValue, new JsPromptResult() {
                public void confirm(String value) { result.confirm(value); }
                public void cancel() { result.cancel(); }
                public void confirm() { result.confirm(); }
            });
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, android.webkit.GeolocationPermissions.Callback callback) {
            client.onGeolocationPermissionsShowPrompt(origin, callback::invoke);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            client.onGeolocationPermissionsHidePrompt();
        }

        /**
         * A fresh wrapper is made per call, so a request and its cancellation reach the client as
         * different objects around one platform request; compare them by origin and resources, not
         * identity.
         */
        private PermissionRequest permission(android.webkit.PermissionRequest r) {
            return new PermissionRequest() {
                public Uri getOrigin() { return r.getOrigin(); }
                public String[] getResources() { return r.getResources(); }
                public void grant(String[] resources) { r.grant(resources); }
                public void deny() { r.deny(); }
            };
        }

        @Override
        public void onPermissionRequest(android.webkit.PermissionRequest request) {
            client.onPermissionRequest(permission(request));
        }

        @Override
        public void onPermissionRequestCanceled(android.webkit.PermissionRequest request) {
            client.onPermissionRequestCanceled(permission(request));
        }

        @Override
        public boolean onConsoleMessage(android.webkit.ConsoleMessage m) {
            return client.onConsoleMessage(new ConsoleMessage() {
                public String message() { return m.message(); }
                public String sourceId() { return m.sourceId(); }
                public int lineNumber() { return m.lineNumber(); }
                // The level is matched by constant name between the platform and X5 enums.
                public MessageLevel messageLevel() { return MessageLevel.valueOf(m.messageLevel().name()); }
            });
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return client.getDefaultVideoPoster();
        }

        @Override
        public View getVideoLoadingProgressView() {
            return client.getVideoLoadingProgressView();
        }

        @Override
        public void getVisitedHistory(android.webkit.ValueCallback<String[]> callback) {
            client.getVisitedHistory(callback::onReceiveValue);
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView webView, android.webkit.ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams p) {
            // getMode passes the platform's mode value unchanged, so it can be a mode this class
            // has no constant for, such as the platform's save mode.
            return client.onShowFileChooser(WebView.this, filePathCallback::onReceiveValue, new WebChromeClient.FileChooserParams() {
                public int getMode() { return p.getMode(); }
                public String[] getAcceptTypes() { return p.getAcceptTypes(); }
                public boolean isCaptureEnabled() { return p.isCaptureEnabled(); }
                public CharSequence getTitle() { return p.getTitle(); }
                public String getFilenameHint() { return p.getFilenameHint(); }
                public android.content.Intent createIntent() { return p.createIntent(); }
            });
        }
    }
}
