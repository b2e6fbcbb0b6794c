/*
 * Adapts the UC WebView to the APWebView interface that the container code drives. The constructor
 * builds an anonymous WebView subclass that reports scroll deltas, downward overscroll at the top
 * and window detach to the callback and listener held in fields. It then runs initWebView, which
 * checks the core and applies settings. setWebViewClient installs both a UCWebViewClientWrapper
 * and a UCClient, so page and network events reach the same APWebViewClient by two routes; the
 * listener from setWebViewListener must be set before embed views are requested. Most other
 * methods forward straight to the wrapped WebView, and loadUrl(String) can also push an embed-type
 * list to UC settings before loading.
 */
package com.mpaas.mriver.uc.webview;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.integration.RVInitializer;
import com.alibaba.ariver.integration.RVManifest;
import com.alibaba.ariver.kernel.api.extension.registry.EmbedViewMetaInfo;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVKernelUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.mpaas.mriver.nebula.api.webview.APDownloadListener;
import com.mpaas.mriver.nebula.api.webview.APHitTestResult;
import com.mpaas.mriver.nebula.api.webview.APWebBackForwardList;
import com.mpaas.mriver.nebula.api.webview.APWebChromeClient;
import com.mpaas.mriver.nebula.api.webview.APWebSettings;
import com.mpaas.mriver.nebula.api.webview.APWebView;
import com.mpaas.mriver.nebula.api.webview.APWebViewClient;
import com.mpaas.mriver.nebula.api.webview.APWebViewListener;
import com.mpaas.mriver.nebula.api.webview.H5ScrollChangedCallback;
import com.mpaas.mriver.nebula.api.webview.WebViewType;
import com.uc.webview.export.Build;
import com.uc.webview.export.WebBackForwardList;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.EmbedViewConfig;
import com.uc.webview.export.extension.IEmbedView;
import com.uc.webview.export.extension.IEmbedViewContainer;
import com.uc.webview.export.extension.UCClient;
import com.uc.webview.export.extension.UCSettings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UCWebView implements APWebView {

    /**
     * Process-wide flag, so initFontAdjust runs once, for the first UCWebView that reaches the end
     * of initWebView; later instances skip it.
     */
    private static boolean fontAdjustInitialized;

    /**
     * Receives scroll deltas from coreOnScrollChanged; while it is null, nothing is reported.
     */
    private H5ScrollChangedCallback scrollChangedCallback;

    /**
     * Consulted for top-edge overscroll, detach notices and the embed view manager; it is set only
     * by setWebViewListener.
     */
    private APWebViewListener webViewListener;

    private APWebSettings settings;

    private UCWebViewClientWrapper webViewClientWrapper;

    /**
     * Created in setWebViewClient, so it stays null, and the keyboard methods below do nothing,
     * until a non-null client has been set.
     */
    private UCNumberInputKeyboard numberInputKeyboard;

    /**
     * Last embed-type list sent to UC settings by loadUrl(String), kept so that an unchanged list
     * is not sent again.
     */
    private String inPageRenderConfig;

    /**
     * When true, coreOverScrollBy refuses every overscroll without consulting the listener or
     * super.
     */
    private boolean overScrollDisabled = false;

    private Page page = null;

    private float textZoom = 0.0f;

    private boolean released = false;

    // embed view types that are left out of the in-page render config
    private final Set<String> excludedEmbedTypes = new HashSet<>();

    private final Set<String> embedTypes = new HashSet<>();

    private boolean goBackDisabled = false;

    /**
     * The wrapped UC view, created once in the constructor and returned by getView as the View to
     * place on screen.
     */
    private WebView webView;

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void freeMemory() {
    }

    /**
     * Fills the excluded embed types before the view exists, builds the view with its hooks, then
     * runs initWebView, which throws IllegalStateException when the UC core is unusable, so
     * construction fails rather than returning an instance.
     */
    public UCWebView(Context context, @Nullable Page page) {
        this.excludedEmbedTypes.add("web-view");
        this.excludedEmbedTypes.add("newembedbase");
        this.excludedEmbedTypes.add("input");
        this.page = page;
        this.webView = new WebView(context) {
            @Override // com.uc.webview.export.WebView
            public final void coreOnScrollChanged(int left, int top, int oldLeft, int oldTop) {
                if (UCWebView.this.scrollChangedCallback != null) {
                    // Passes deltas, not positions: moving top from 100 to 130 reports dy 30, and
                    // moving back reports -30. The super call still runs after the callback.
                    UCWebView.this.scrollChangedCallback.onScroll(left - oldLeft, top - oldTop);
                }
                super.coreOnScrollChanged(left, top, oldLeft, oldTop);
            }

            @Override // com.uc.webview.export.WebView
            public final boolean coreOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
                // Returning false here skips super entirely, so no overscroll is applied at all.
                if (UCWebView.this.overScrollDisabled) {
                    return false;
                }
                // Only a pull downward (negative deltaY) while already at scrollY 0 is handed to
                // the listener, whose answer replaces the default handling; every other case goes
                // to super.
                if (deltaY < 0 && scrollY == 0 && UCWebView.this.webViewListener != null) {
                    return UCWebView.this.webViewListener.overScrollBy(deltaX, deltaY, scrollX, scrollY);
                }
                return super.coreOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            }

            @Override // com.uc.webview.export.WebView
            protected final void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                // super has already run by this point; an exception from the listener is logged
                // rather than propagated out of the view's detach.
                try {
                    if (UCWebView.this.webViewListener != null) {
                        UCWebView.this.webViewListener.onDetachedFromWindow();
                    }
                } catch (Exception e) {
                    RVLogger.d("AriverEngine:UCWebView", "apWebViewListener.onDetachedFromWindow error" + e.getMessage());
                }
            }
        };
        initWebView();
    }

    /**
     * Exposes the UC hit test result through APHitTestResult, reading type and extra from it on
     * each call.
     */
    private class HitTestResultWrapper implements APHitTestResult {
        WebView.HitTestResult hitTestResult;

        HitTestResultWrapper(WebView.HitTestResult hitTestResult) {
            this.hitTestResult = hitTestResult;
        }

        @Override // com.mpaas.mriver.nebula.api.webview.APHitTestResult
        public String getExtra() {
            return this.hitTestResult.getExtra();
        }

        @Override // com.mpaas.mriver.nebula.api.webview.APHitTestResult
        public int getType() {
            return this.hitTestResult.getType();
        }
    }

    /**
     * Creates the settings wrapper first, then rejects core type 2 and a missing UC extension with
     * IllegalStateException; setWebViewClient later calls getUCExtension() without a null check.
     */
    private void initWebView() {
        this.settings = new UCWebSettings(this.webView);
        int bizType = 2;
        if (WebView.getCoreType() == 2) {
            RVLogger.e("AriverEngine:UCWebView", "abort uc android webview.");
            throw new IllegalStateException("abort uc android webview.");
        }
        if (this.webView.getUCExtension() == null) {
            throw new IllegalStateException("abort uc no extension.");
        }
        // Text zoom is fixed at 100 percent here, before any page is loaded.
        this.webView.getSettings().setTextZoom(100);
        String appId = "";
        // bizType stays 2 unless the page belongs to a tiny app, where it becomes 1; appId stays
        // empty without a page or app. A tiny app with id 2021 gives a bid ending in "_1_2021".
        if (this.page != null) {
            App app = this.page.getApp();
            if (app != null) {
                appId = app.getAppId();
            }
            if (app != null && app.isTinyApp()) {
                bizType = 1;
            }
        }
        this.webView.getSettings().setHighPriWpkBid("alipay_" + bizType + "_" + appId);
        // In debug builds the global debugging switch is turned off and then on, so it ends
        // enabled.
        if (RVKernelUtils.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(false);
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (!fontAdjustInitialized) {
            fontAdjustInitialized = true;
            initFontAdjust();
        }
    }

    /**
     * The flag is true unless the config value equals "no" ignoring case, so a missing or empty
     * value turns it on. Any failure, including the config lookup, is only logged.
     */
    private static void initFontAdjust() {
        try {
            UCSettings.setGlobalBoolValue("ignore_descent_adjust", !"no".equalsIgnoreCase(RVProxy.get(RVConfigService.class).getConfig("h5_ucExtralBiz_FontAdjust", "")));
        } catch (Throwable th) {
            RVLogger.e("AriverEngine:UCWebView", "initExtraFontAdjust exception ", th);
        }
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void setWebViewClient(APWebViewClient webViewClient) {
        // A null client changes nothing: the previous client wrapper, UC client, keyboard listener
        // and tag all stay as they were.
        if (webViewClient != null) {
            this.webViewClientWrapper = new UCWebViewClientWrapper(this.page, this, webViewClient);
            this.webView.setWebViewClient(this.webViewClientWrapper);
            // The UCClient forwards UC-only events (first non-empty paint as onPageReady, embed
            // views, status codes, page messages, response headers and resource finish times) to
            // the same APWebViewClient that the wrapper serves.
            this.webView.getUCExtension().setClient(new UCClient() {
                @Override // com.uc.webview.export.extension.UCClient
                public void onFirstVisuallyNonEmptyDraw() {
                    webViewClient.onPageReady(UCWebView.this);
                }

                @Override // com.uc.webview.export.extension.UCClient
                public IEmbedView getEmbedView(EmbedViewConfig config, IEmbedViewContainer container) {
                    RVLogger.d("AriverEngine:UCWebView", "getEmbedView viewid " + container + " mType= " + config.mType + "mIsCurrentPage= " + config.mIsCurrentPage);
                    // Embed views for a page other than the current one fall back to UC's default;
                    // for the current page the listener's embed view manager builds them, so
                    // setWebViewListener must have been called first.
                    if (!config.mIsCurrentPage) {
                        RVLogger.d("AriverEngine:UCWebView", "UCWebView onEmbedView !embedViewConfig.mIsCurrentPage return super");
                        return super.getEmbedView(config, container);
                    }
                    RVLogger.d("AriverEngine:UCWebView", "UCWebView getEmbedView for NebulaX!!!");
                    return EmbedViewUtils.createEmbedView(UCWebView.this.webViewListener.getEmbedViewManager(), config, container);
                }

                @Override // com.uc.webview.export.extension.UCClient
                public boolean shouldOverrideUrlLoading(WebView webView, String url, int statusCode) {
                    // UC's status-code variant of URL overriding is answered by the client's
                    // onReceivedStatusCode, whose result is returned as the override decision.
                    return webViewClient.onReceivedStatusCode(UCWebView.this, url, statusCode);
                }

                @Override // com.uc.webview.export.extension.UCClient
                public void onWebViewEvent(WebView webView, int type, Object data) {
                    webViewClient.onPostMessage(UCWebView.this, type, data);
                }

                @Override // com.uc.webview.export.extension.UCClient
                public void onSaveFormDataPrompt(int type, ValueCallback<Boolean> callback) {
                    // Form data save prompts are always answered false.
                    callback.onReceiveValue(false);
                }

                @Override // com.uc.webview.export.extension.UCClient
                public boolean onWillInterceptResponse(HashMap<String, String> headers) {
                    return webViewClient.shouldOverrideHeaders(UCWebView.this, headers);
                }

                @Override // com.uc.webview.export.extension.UCClient
                public void onReceivedDispatchResponse(HashMap<String, String> headers) {
                    webViewClient.onHeadersLoaded(UCWebView.this, headers);
                }

                @Override // com.uc.webview.export.extension.UCClient
                public void onResourceDidFinishLoading(String url, long finishTime) {
                    webViewClient.onPageFinishTime(UCWebView.this, url, finishTime);
                }
            });
            // The number keyboard listens to UC's soft keyboard events, and the tag lets code
            // holding only the View get back to this wrapper.
            this.numberInputKeyboard = new UCNumberInputKeyboard(this);
            this.webView.getUCExtension().setSoftKeyboardListener(this.numberInputKeyboard);
            this.webView.setTag(this);
        }
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void setWebViewListener(APWebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void setDownloadListener(APDownloadListener downloadListener) {
        if (downloadListener == null) {
            this.webView.setDownloadListener(null);
        } else {
            this.webView.setDownloadListener(new DownloadListenerWrapper(downloadListener));
        }
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public boolean canGoBack() {
        // While goBackDisabled is set, back navigation is reported unavailable whatever the
        // history holds.
        if (this.goBackDisabled) {
            return false;
        }
        return this.webView.canGoBack();
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void clearHistory() {
        this.webView.clearHistory();
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void clearSslPreferences() {
        // Any Throwable from the core is logged and ignored, so callers never see it.
        try {
            this.webView.clearSslPreferences();
        } catch (Throwable th) {
            RVLogger.e("AriverEngine:UCWebView", "clearSslPreferences exception ", th);
        }
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public APWebBackForwardList copyBackForwardList() {
        // Returns null when the core has no list, otherwise a wrapper around the copied list.
        WebBackForwardList backForwardList = this.webView.copyBackForwardList();
        if (backForwardList != null) {
            return new UCWebBackForwardList(backForwardList);
        }
        return null;
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void setWebChromeClient(APWebChromeClient webChromeClient) {
        if (webChromeClient == null) {
            this.webView.setWebChromeClient(null);
        } else {
            this.webView.setWebChromeClient(new UCWebChromeClientWrapper(this, webChromeClient));
        }
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void destroy() {
        // The keyboard and precache are released before the core view is destroyed; both are
        // null-checked because they only exist after setWebViewClient.
        if (this.numberInputKeyboard != null) {
            this.numberInputKeyboard.release();
        }
        if (this.webViewClientWrapper != null) {
            this.webViewClientWrapper.clearPrecache();
        }
        this.webView.destroy();
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.webView.dispatchKeyEvent(keyEvent);
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void setScrollChangedCallback(H5ScrollChangedCallback callback) {
        this.scrollChangedCallback = callback;
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void evaluateJavascript(String javascript, ValueCallback<String> result) {
        this.webView.evaluateJavascript(javascript, result);
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public APHitTestResult getHitTestResult() {
        WebView.HitTestResult hitTestResult = this.webView.getHitTestResult();
        if (hitTestResult == null) {
            return null;
        }
        return new HitTestResultWrapper(hitTestResult);
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public int getScrollY() {
        // Reads the scroll from the inner core view, not the outer WebView, and answers 0 when
        // either is absent.
        if (this.webView == null || this.webView.getCoreView() == null) {
            return 0;
        }
        return this.webView.getCoreView().getScrollY();
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public APWebSettings getSettings() {
        return this.settings;
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public String getTitle() {
        return this.webView.getTitle();
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public WebViewType getType() {
        return WebViewType.THIRD_PARTY;
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public String getUrl() {
        return this.webView.getUrl();
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public String getVersion() {
        // Joins the UC version name and core time with an underscore.
        return Build.Version.NAME + "_" + Build.CORE_TIME;
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public View getView() {
        return this.webView;
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void goBack() {
        this.webView.goBack();
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void loadUrl(String url, Map<String, String> extraHeaders) {
        this.webView.loadUrl(url, extraHeaders);
    }

    public boolean isNumberKeyboardShown() {
        // Returns what hideAllKeyboards returns, so calling it also asks the keyboard to hide;
        // false when no client was ever set.
        if (this.numberInputKeyboard != null) {
            return this.numberInputKeyboard.hideAllKeyboards();
        }
        return false;
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void onPause() {
        this.webView.onPause();
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void onResume() {
        // A destroyed core is not resumed.
        if (!this.webView.isDestroied()) {
            this.webView.onResume();
        }
    }

    public void sendBlurToFocusElement() {
        try {
            if (this.webView != null) {
                // Blurs whatever element has focus by running a javascript: URL; failures are
                // logged, not thrown.
                this.webView.loadUrl("javascript:document.activeElement && document.activeElement.blur()");
            }
        } catch (Throwable th) {
            RVLogger.e("AriverEngine:UCWebView", "sendBlurToFocusElement", th);
        }
    }

    public void updateKeyboardApp(String inputType, App app) {
        // No-op until setWebViewClient has created the keyboard.
        if (this.numberInputKeyboard != null) {
            this.numberInputKeyboard.setKeyboardType(inputType, app);
        }
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void reload() {
        this.webView.reload();
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void removeJavascriptInterface(String name) {
        this.webView.removeJavascriptInterface(name);
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void setWebContentsDebuggingEnabled(boolean enabled) {
        // Static on WebView, so this affects every UC WebView in the process, not just this
        // instance.
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void stopLoading() {
        this.webView.stopLoading();
    }

    @Override // com.mpaas.mriver.nebula.api.webview.APWebView
    public void loadUrl(final String url) {
        // The embed list is built and sent only when config mr_uc_embed_type is yes ignoring case
        // and the URL starts with http; the settings update runs via the main thread, and the load
        // below is not conditioned on it.
        if ("yes".equalsIgnoreCase(RVProxy.get(RVConfigService.class).getConfig("mr_uc_embed_type", "")) && url != null && url.startsWith("http")) {
            ExecutorUtils.runOnMain(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    String config = UCWebView.this.buildInPageRenderConfig(url);
                    // buildInPageRenderConfig never returns null, so the list is sent on the first
                    // qualifying load and whenever it differs from the last one sent; an identical
                    // list is skipped.
                    if (config == null || UCWebView.this.inPageRenderConfig == null || !TextUtils.equals(UCWebView.this.inPageRenderConfig, config)) {
                        RVLogger.d("AriverEngine:UCWebView", "loadUrl setInPageRenderConfig: " + config);
                        UCWebView.this.inPageRenderConfig = config;
                        UCSettings.updateBussinessInfo(1, 1, "crwp_hybrid_render_embed_view_enable_list", config);
                    }
                }
            });
        }
        this.webView.loadUrl(url);
    }

    /**
     * Starts from the fixed prefix "0^^" and appends each manifest embed type not in
     * excludedEmbedTypes with a leading comma; types map, input and video give "0^^,map,video", in
     * the order of the manifest map. No manifest or no embed views leaves just the prefix. The url
     * argument is not read.
     */
    private String buildInPageRenderConfig(String url) {
        Map<String, EmbedViewMetaInfo> embedViews;
        StringBuilder sb = new StringBuilder();
        sb.append("0^^");
        RVManifest projectManifest = RVInitializer.getProjectManifest();
        if (projectManifest != null && (embedViews = projectManifest.getEmbedViews()) != null) {
            for (String embedType : embedViews.keySet()) {
                if (!this.excludedEmbedTypes.contains(embedType)) {
                    sb.append(",");
                    sb.append(embedType);
                }
            }
        }
        String config = sb.toString();
        RVLogger.d("AriverEngine:UCWebView", "inPageRenderConfig:" + config);
        return config;
    }
}
