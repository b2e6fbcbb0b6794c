/*
 * Defines the callbacks an APWebView sends to its page handler. These cover navigation, load
 * timing, HTTP headers and status codes, errors, SSL and HTTP auth prompts, resource interception,
 * key events and favicons. Besides counterparts of platform WebViewClient callbacks, it adds hooks
 * such as onPageReady, onPostMessage, onReceivedStatusCode and the header methods. getPageUrl runs
 * the other way: the view asks the client for a URL.
 */
package com.mpaas.mriver.nebula.api.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebResourceResponse;

import java.util.HashMap;

public interface APWebViewClient {
    void onPostMessage(APWebView webView, int code, Object msg);

    void onPageReady(APWebView webView);

    boolean onReceivedStatusCode(APWebView webView, String url, int statusCode);

    void onHeadersLoaded(APWebView webView, HashMap<String, String> headers);

    boolean shouldOverrideHeaders(APWebView webView, HashMap<String, String> headers);

    boolean shouldOverrideUrl(APWebView webView, String url);

    void onPageStarted(APWebView webView, String url);

    void onPageStartTime(APWebView webView, String url, long startTime);

    void onPageFinishTime(APWebView webView, String url, long finishTime);

    void onDoUpdateVisitedHistory(APWebView webView, String url, boolean isReload);

    void onReceivedHttpAuthRequest(APWebView webView, APHttpAuthHandler handler, String host, String realm);

    /**
     * Carries the failing URL, while onReceivedError below reports only a code and a description.
     */
    void onReceivedLoadError(APWebView webView, int errorCode, String description, String failingUrl);

    void onReceivedError(APWebView webView, int errorCode, String description);

    void onReceivedSslError(APWebView webView, APSslErrorHandler handler, SslError error);

    void onScaleChanged(APWebView webView, float oldScale, float newScale);

    void onFormResubmit(APWebView webView, Message reject, Message resend);

    /**
     * Returning a WebResourceResponse supplies content for the URL; the request-based variant
     * below also exposes the method, headers and main-frame flag.
     */
    WebResourceResponse shouldInterceptUrl(APWebView webView, String url);

    WebResourceResponse shouldInterceptResourceRequest(APWebView webView, APWebResourceRequest request);

    String getPageUrl();

    void onUnhandledKeyEvent(APWebView webView, KeyEvent event);

    boolean shouldOverrideKeyEvent(APWebView webView, KeyEvent event);

    void onReceivedFavicon(APWebView webView, String url, Bitmap favicon);
}
