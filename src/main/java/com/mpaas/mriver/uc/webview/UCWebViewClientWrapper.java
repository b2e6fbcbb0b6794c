package com.mpaas.mriver.uc.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.resources.ResourceLoadPoint;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.UrlUtils;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mpaas.mriver.nebula.api.webview.APWebView;
import com.mpaas.mriver.nebula.api.webview.APWebViewClient;
import com.uc.webview.export.HttpAuthHandler;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;
import com.uc.webview.export.extension.RenderProcessGoneDetail;
import com.uc.webview.export.extension.UCCore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes UC WebViewClient callbacks to an APWebViewClient. Several land on differently named
 * client methods, so check each override before relying on a name.
 */
public class UCWebViewClientWrapper extends WebViewClient {

    private APWebView webView;

    private APWebViewClient client;

    private boolean requestOverrideEnabled;

    private Map precacheResources;

    private long pageStartTraffic;

    @Nullable
    private Page page;

    /**
     * Counts render-process crashes for this wrapper. It is never reset, so the reload limit
     * applies over the wrapper's whole life.
     */
    private int renderProcessGoneCount = 0;

    private boolean precacheEnabled = false;

    private volatile boolean precacheInjected = false;

    private ResourceLoadPoint resourceLoadPoint;

    UCWebViewClientWrapper(Page page, APWebView aPWebView, APWebViewClient aPWebViewClient) {
        this.page = page;
        this.webView = aPWebView;
        this.client = aPWebViewClient;
        // Read once, so a config change affects only wrappers created later.
        this.requestOverrideEnabled = isRequestOverrideEnabled();
        Page page2 = this.page;
        if (page2 != null && page2.getApp() != null && this.page.getApp().isTinyApp()) {
            String appId = this.page.getApp().getAppId();
            JSONArray configJSONArray = ((RVConfigService) RVProxy.get(RVConfigService.class)).getConfigJSONArray("ta_nebulax_uc_precache");
            // Precache applies to tiny apps only, when the config array holds the app id or the
            // wildcard "all".
            if (configJSONArray != null && (configJSONArray.contains(appId) || configJSONArray.contains("all"))) {
                this.precacheEnabled = true;
                this.resourceLoadPoint = (ResourceLoadPoint) ExtensionPoint.as(ResourceLoadPoint.class).node(page).create();
                this.precacheResources = new ConcurrentHashMap();
            }
            if (((RVConfigService) RVProxy.get(RVConfigService.class)).getConfigBoolean("ta_nebulax_uc_clear_precache", false)) {
                // Runs for any tiny app when the flag is on, whether or not precache is enabled
                // for it.
                UCCore.clearPrecacheResources(new String[]{"https://appx/af-appx.min.js"});
            }
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        APWebView aPWebView = this.webView;
        if (aPWebView != null) {
            this.client.onUnhandledKeyEvent(aPWebView, keyEvent);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        APWebViewClient aPWebViewClient = this.client;
        return aPWebViewClient != null && aPWebViewClient.shouldOverrideKeyEvent(this.webView, keyEvent);
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onScaleChanged(WebView webView, float f, float f2) {
        APWebViewClient aPWebViewClient = this.client;
        if (aPWebViewClient != null) {
            aPWebViewClient.onScaleChanged(this.webView, f, f2);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onFormResubmission(WebView webView, Message message, Message message2) {
        APWebViewClient aPWebViewClient = this.client;
        if (aPWebViewClient != null) {
            aPWebViewClient.onFormResubmit(this.webView, message, message2);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        APWebViewClient aPWebViewClient = this.client;
        if (aPWebViewClient != null) {
            aPWebViewClient.onDoUpdateVisitedHistory(this.webView, str, z);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        if (this.client != null) {
            // Traffic snapshot for the finish callback. The client's favicon method is what
            // receives the page-start event.
            this.pageStartTraffic = getTrafficFlow();
            this.client.onReceivedFavicon(this.webView, str, bitmap);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        // Precache is cleared on every page finish, before the traffic report.
        clearPrecache();
        if (this.client != null) {
            // Reports traffic used during the load: 5000 at start and 12000 at finish give 7000.
            this.client.onPageStartTime(this.webView, str, getTrafficFlow() - this.pageStartTraffic);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onLoadResource(WebView webView, String str) {
        APWebViewClient aPWebViewClient = this.client;
        if (aPWebViewClient != null) {
            // Each resource load is reported through the client's onPageStarted.
            aPWebViewClient.onPageStarted(this.webView, str);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        APWebViewClient aPWebViewClient = this.client;
        return aPWebViewClient != null && aPWebViewClient.shouldOverrideUrl(this.webView, str);
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        APWebViewClient aPWebViewClient = this.client;
        if (aPWebViewClient != null) {
            aPWebViewClient.onReceivedHttpAuthRequest(this.webView, new HttpAuthHandlerWrapper(httpAuthHandler), str, str2);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        APWebViewClient aPWebViewClient = this.client;
        if (aPWebViewClient != null) {
            aPWebViewClient.onReceivedLoadError(this.webView, i, str, str2);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        APWebViewClient aPWebViewClient = this.client;
        if (aPWebViewClient != null) {
            // A missing response reports status 0, and a missing request reports an empty URL.
            aPWebViewClient.onReceivedError(this.webView, webResourceResponse != null ? webResourceResponse.getStatusCode() : 0, webResourceRequest != null ? webResourceRequest.getUrl().toString() : "");
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        APWebViewClient aPWebViewClient = this.client;
        if (aPWebViewClient != null) {
            aPWebViewClient.onReceivedSslError(this.webView, new SslErrorHandlerWrapper(sslErrorHandler), sslError);
        }
    }

    /**
     * Returning true claims the crash as handled and schedules a reload 100 ms later on the main
     * thread. False leaves the crash to UC's default handling.
     */
    @Override // com.uc.webview.export.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        RVLogger.d("H5UCWebViewClient", "onRenderProcessGone");
        if (shouldRestoreRenderProcess() && this.webView != null) {
            RVLogger.d("H5UCWebViewClient", "MRUCWebViewClient onRenderProcessGone");
            ExecutorUtils.runOnMain(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    try {
                        if (UCWebViewClientWrapper.this.webView != null) {
                            UCWebViewClientWrapper.this.webView.reload();
                        }
                    } catch (Throwable th) {
                        RVLogger.w("H5UCWebViewClient", "uc webview reload failed!", th);
                    }
                }
            }, 100L);
            return true;
        }
        return false;
    }

    private long getTrafficFlow() {
        try {
            // Sum of both traffic counters. Any failure yields 0 instead of propagating.
            return ((Long) UCCore.getTraffic().first).longValue() + ((Long) UCCore.getTraffic().second).longValue();
        } catch (Throwable th) {
            RVLogger.e("H5UCWebViewClient", "exception detail ", th);
            return 0L;
        }
    }

    /**
     * Checks run in order: the global "all" switch, then the device list, then the SDK list, then
     * the crash count. The count is incremented only when no disable rule matched.
     */
    private boolean shouldRestoreRenderProcess() {
        JSONObject configJSONObject = ((RVConfigService) RVProxy.get(RVConfigService.class)).getConfigJSONObject("h5_ucDisableRenderProcessReload");
        if (JSONUtils.getBoolean(configJSONObject, "all", false)) {
            RVLogger.d("H5UCWebViewClient", "disableRenderProcessReload all");
            return false;
        }
        JSONArray jSONArray = JSONUtils.getJSONArray(configJSONObject, "deviceList", null);
        if (jSONArray != null && !jSONArray.isEmpty()) {
            // Device entries must match exactly, e.g. "MAKER#MODEL#29".
            String str = Build.MANUFACTURER + "#" + Build.MODEL + "#" + Build.VERSION.SDK_INT;
            for (int i = 0; i < jSONArray.size(); i++) {
                if (TextUtils.equals(str, jSONArray.getString(i))) {
                    RVLogger.d("H5UCWebViewClient", "disableRenderProcessReload device " + str);
                    return false;
                }
            }
        }
        JSONArray jSONArray2 = JSONUtils.getJSONArray(configJSONObject, "sdkIntList", null);
        if (jSONArray2 != null && !jSONArray2.isEmpty()) {
            for (int i2 = 0; i2 < jSONArray2.size(); i2++) {
                int i3 = Build.VERSION.SDK_INT;
                if (i3 == jSONArray2.getIntValue(i2)) {
                    RVLogger.d("H5UCWebViewClient", "disableRenderProcessReload sdkint" + i3);
                    return false;
                }
            }
        }
        // With the default limit of 3, the first three crashes reload and the fourth and later do
        // not.
        int i4 = JSONUtils.getInt(configJSONObject, "reloadTime", 3);
        int i5 = this.renderProcessGoneCount + 1;
        this.renderProcessGoneCount = i5;
        if (i5 > i4) {
            RVLogger.d("H5UCWebViewClient", "render process crash many times, do not restore");
            return false;
        }
        return true;
    }

    void clearPrecache() {
        Map map = this.precacheResources;
        if (map != null && !map.isEmpty()) {
            RVLogger.d("H5UCWebViewClient", "clear ucprecache");
            // The size 3 is only a hint; toArray allocates a larger array when there are more
            // keys.
            String[] strArr = new String[3];
            UCCore.clearPrecacheResources((String[]) this.precacheResources.keySet().toArray(strArr));
            this.precacheInjected = false;
            this.precacheResources.clear();
        }
    }

    /**
     * The two intercept overloads are exclusive: with request override on, URL-only requests go to
     * super and the request-object overload consults the client, and the reverse when off.
     */
    @Override // com.uc.webview.export.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        if (this.client != null && webView != null) {
            if (this.requestOverrideEnabled) {
                RVLogger.d("H5UCWebViewClient", "shouldInterceptRequest use new shouldInterceptRequest");
                return super.shouldInterceptRequest(webView, str);
            }
            return withCorsHeaders(this.client.shouldInterceptUrl(this.webView, str), str);
        }
        return null;
    }

    @Override // com.uc.webview.export.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (this.client == null || webView == null) {
            return null;
        }
        if (!this.requestOverrideEnabled) {
            RVLogger.d("H5UCWebViewClient", "shouldInterceptRequest not use new shouldInterceptRequest");
            return super.shouldInterceptRequest(webView, webResourceRequest);
        } else if (webResourceRequest != null) {
            Uri url = webResourceRequest.getUrl();
            if (url != null) {
                String uri = url.toString();
                // A request without a URL falls through to super instead of reaching the client.
                return withCorsHeaders(this.client.shouldInterceptResourceRequest(this.webView, new UCWebResourceRequest(webResourceRequest)), uri);
            }
            return super.shouldInterceptRequest(webView, webResourceRequest);
        } else {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }

    /**
     * Only MIME type, encoding and body are kept. Any headers on the client's response are
     * replaced by no-cache and, when a page is set, a CORS origin derived from the page URI.
     */
    @Nullable
    private WebResourceResponse withCorsHeaders(android.webkit.WebResourceResponse webResourceResponse, String str) {
        if (webResourceResponse != null) {
            WebResourceResponse webResourceResponse2 = new WebResourceResponse(webResourceResponse.getMimeType(), webResourceResponse.getEncoding(), webResourceResponse.getData());
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("Cache-Control", "no-cache");
            if (this.page != null) {
                hashMap.put("Access-Control-Allow-Origin", UrlUtils.getCORSUrl(this.page.getPageURI()));
            }
            webResourceResponse2.setResponseHeaders(hashMap);
            return webResourceResponse2;
        }
        return null;
    }

    private boolean isRequestOverrideEnabled() {
        String config = ((RVConfigService) RVProxy.get(RVConfigService.class)).getConfig("h5_ucRequestOverride", "no");
        // Only "yes", in any case, enables request override. A missing or empty config counts as
        // "no".
        return "yes".equalsIgnoreCase(!TextUtils.isEmpty(config) ? config : "no");
    }
}
