/*
 * Translates UC WebViewClient callbacks into calls on an APWebViewClient, passing the owning
 * APWebView instead of the UC view. Most callbacks forward only when a client is present. Resource
 * interception picks one of two routes by the h5_ucRequestOverride config, read once in the
 * constructor, and rebuilds each returned response with no-cache and CORS headers. It also
 * measures UC traffic between page start and finish, decides from config whether to reload after
 * the render process dies, and for configured tiny apps prepares a precache map that clearPrecache
 * empties on page finish and from UCWebView.destroy.
 */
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

public class UCWebViewClientWrapper extends WebViewClient {

    private APWebView webView;

    private APWebViewClient client;

    /**
     * Read once at construction; a later config change does not affect an existing wrapper.
     */
    private boolean requestOverrideEnabled;

    private Map precacheResources;

    /**
     * UC traffic total sampled at the last onPageStarted, subtracted in onPageFinished.
     */
    private long pageStartTraffic;

    @Nullable
    private Page page;

    /**
     * Counts render process deaths that reach the limit check in shouldRestoreRenderProcess; it is
     * never reset, so the limit spans every page this wrapper serves.
     */
    private int renderProcessGoneCount = 0;

    private boolean precacheEnabled = false;

    private volatile boolean precacheInjected = false;

    private ResourceLoadPoint resourceLoadPoint;

    UCWebViewClientWrapper(Page page, APWebView webView, APWebViewClient client) {
        this.page = page;
        this.webView = webView;
        this.client = client;
        this.requestOverrideEnabled = isRequestOverrideEnabled();
        // Precache setup applies only to tiny apps: it is enabled when config
        // ta_nebulax_uc_precache lists the app id or "all", which also creates the resource load
        // extension and a concurrent map; otherwise both stay null.
        if (this.page != null && this.page.getApp() != null && this.page.getApp().isTinyApp()) {
            String appId = this.page.getApp().getAppId();
            JSONArray precacheAppIds = RVProxy.get(RVConfigService.class).getConfigJSONArray("ta_nebulax_uc_precache");
            if (precacheAppIds != null && (precacheAppIds.contains(appId) || precacheAppIds.contains("all"))) {
                this.precacheEnabled = true;
                this.resourceLoadPoint = ExtensionPoint.as(ResourceLoadPoint.class).node(page).create();
                this.precacheResources = new ConcurrentHashMap();
            }
            // Independently of the precache list, a boolean config clears one fixed script URL
            // from UC's precache each time a tiny-app wrapper is created.
            if (RVProxy.get(RVConfigService.class).getConfigBoolean("ta_nebulax_uc_clear_precache", false)) {
                UCCore.clearPrecacheResources(new String[]{"https://appx/af-appx.min.js"});
            }
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onUnhandledKeyEvent(WebView webView, KeyEvent event) {
        if (this.webView != null) {
            this.client.onUnhandledKeyEvent(this.webView, event);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent event) {
        // Without a client, key events are never overridden.
        return this.client != null && this.client.shouldOverrideKeyEvent(this.webView, event);
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        if (this.client != null) {
            this.client.onScaleChanged(this.webView, oldScale, newScale);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        if (this.client != null) {
            this.client.onFormResubmit(this.webView, dontResend, resend);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        if (this.client != null) {
            this.client.onDoUpdateVisitedHistory(this.webView, url, isReload);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (this.client != null) {
            // Traffic is sampled here so onPageFinished can report the difference; the favicon is
            // passed on through the client's onReceivedFavicon.
            this.pageStartTraffic = getTrafficFlow();
            this.client.onReceivedFavicon(this.webView, url, favicon);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        // Precache is cleared on every finished page, before the client is notified, even when no
        // client is set.
        clearPrecache();
        if (this.client != null) {
            // Reports the traffic used since onPageStarted: totals of 5,000 then 12,000 give
            // 7,000. If sampling failed at start, 0 was stored and the full total is reported.
            this.client.onPageStartTime(this.webView, url, getTrafficFlow() - this.pageStartTraffic);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onLoadResource(WebView webView, String url) {
        if (this.client != null) {
            this.client.onPageStarted(this.webView, url);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return this.client != null && this.client.shouldOverrideUrl(this.webView, url);
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler handler, String host, String realm) {
        if (this.client != null) {
            this.client.onReceivedHttpAuthRequest(this.webView, new HttpAuthHandlerWrapper(handler), host, realm);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        if (this.client != null) {
            this.client.onReceivedLoadError(this.webView, errorCode, description, failingUrl);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
        if (this.client != null) {
            // A missing response gives status 0 and a missing request gives an empty URL, so the
            // client receives neither as null.
            this.client.onReceivedError(this.webView, response != null ? response.getStatusCode() : 0, request != null ? request.getUrl().toString() : "");
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        if (this.client != null) {
            this.client.onReceivedSslError(this.webView, new SslErrorHandlerWrapper(handler), error);
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        RVLogger.d("H5UCWebViewClient", "onRenderProcessGone");
        // When reload is allowed, returns true so UC treats the crash as handled, and the page is
        // reloaded on the main thread after 100 ms; otherwise false leaves the crash to UC.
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
            // Sums the two parts of UC's traffic pair; any failure, including a null pair, is
            // logged and yields 0.
            return UCCore.getTraffic().first.longValue() + UCCore.getTraffic().second.longValue();
        } catch (Throwable th) {
            RVLogger.e("H5UCWebViewClient", "exception detail ", th);
            return 0L;
        }
    }

    private boolean shouldRestoreRenderProcess() {
        // Checks run in order and any match blocks reload: "all" set true, this device as
        // manufacturer#model#sdk in deviceList, or this SDK level in sdkIntList. The counter is
        // incremented only after those checks pass.
        JSONObject config = RVProxy.get(RVConfigService.class).getConfigJSONObject("h5_ucDisableRenderProcessReload");
        if (JSONUtils.getBoolean(config, "all", false)) {
            RVLogger.d("H5UCWebViewClient", "disableRenderProcessReload all");
            return false;
        }
        JSONArray deviceList = JSONUtils.getJSONArray(config, "deviceList", null);
        if (deviceList != null && !deviceList.isEmpty()) {
            String device = Build.MANUFACTURER + "#" + Build.MODEL + "#" + Build.VERSION.SDK_INT;
            for (int i = 0; i < deviceList.size(); i++) {
                if (TextUtils.equals(device, deviceList.getString(i))) {
                    RVLogger.d("H5UCWebViewClient", "disableRenderProcessReload device " + device);
                    return false;
                }
            }
        }
        JSONArray sdkIntList = JSONUtils.getJSONArray(config, "sdkIntList", null);
        if (sdkIntList != null && !sdkIntList.isEmpty()) {
            for (int i = 0; i < sdkIntList.size(); i++) {
                if (Build.VERSION.SDK_INT == sdkIntList.getIntValue(i)) {
                    RVLogger.d("H5UCWebViewClient", "disableRenderProcessReload sdkint" + Build.VERSION.SDK_INT);
                    return false;
                }
            }
        }
        // With the default limit of 3, the first three deaths return true and the fourth and later
        // return false, since the count is incremented before the comparison.
        int reloadLimit = JSONUtils.getInt(config, "reloadTime", 3);
        if (++this.renderProcessGoneCount > reloadLimit) {
            RVLogger.d("H5UCWebViewClient", "render process crash many times, do not restore");
            return false;
        }
        return true;
    }

    void clearPrecache() {
        // Clears UC's precache for every key in the map, then resets the injected flag and empties
        // the map; it does nothing when precache is off or no entry is recorded.
        if (this.precacheResources != null && !this.precacheResources.isEmpty()) {
            RVLogger.d("H5UCWebViewClient", "clear ucprecache");
            String[] strArr = new String[3];
            UCCore.clearPrecacheResources((String[]) this.precacheResources.keySet().toArray(strArr));
            this.precacheInjected = false;
            this.precacheResources.clear();
        }
    }

    @Override // com.uc.webview.export.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        if (this.client != null && webView != null) {
            // With request override on, this URL-only overload defers to UC's default and the
            // WebResourceRequest overload below asks the client; with it off, the client's
            // shouldInterceptUrl answers here.
            if (this.requestOverrideEnabled) {
                RVLogger.d("H5UCWebViewClient", "shouldInterceptRequest use new shouldInterceptRequest");
                return super.shouldInterceptRequest(webView, url);
            }
            return withCorsHeaders(this.client.shouldInterceptUrl(this.webView, url), url);
        }
        return null;
    }

    @Override // com.uc.webview.export.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        if (this.client == null || webView == null) {
            return null;
        }
        // Mirror of the URL overload: with override off, this one defers to UC's default. A null
        // request or a null URL also falls back to the default.
        if (!this.requestOverrideEnabled) {
            RVLogger.d("H5UCWebViewClient", "shouldInterceptRequest not use new shouldInterceptRequest");
            return super.shouldInterceptRequest(webView, request);
        } else if (request != null) {
            Uri uri = request.getUrl();
            if (uri != null) {
                String url = uri.toString();
                return withCorsHeaders(this.client.shouldInterceptResourceRequest(this.webView, new UCWebResourceRequest(request)), url);
            }
            return super.shouldInterceptRequest(webView, request);
        } else {
            return super.shouldInterceptRequest(webView, request);
        }
    }

    /**
     * Only MIME type, encoding and body are kept. Any headers on the client's response are
     * replaced by no-cache and, when a page is set, a CORS origin derived from the page URI.
     */
    @Nullable
    private WebResourceResponse withCorsHeaders(android.webkit.WebResourceResponse response, String url) {
        if (response != null) {
            WebResourceResponse corsResponse = new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
            Map<String, String> headers = new HashMap<>();
            headers.put("Cache-Control", "no-cache");
            if (this.page != null) {
                headers.put("Access-Control-Allow-Origin", UrlUtils.getCORSUrl(this.page.getPageURI()));
            }
            corsResponse.setResponseHeaders(headers);
            return corsResponse;
        }
        return null;
    }

    private boolean isRequestOverrideEnabled() {
        // Only a value equal to yes ignoring case enables it; a missing or empty value counts as
        // no.
        String config = RVProxy.get(RVConfigService.class).getConfig("h5_ucRequestOverride", "no");
        return "yes".equalsIgnoreCase(!TextUtils.isEmpty(config) ? config : "no");
    }
}
