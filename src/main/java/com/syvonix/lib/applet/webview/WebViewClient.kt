/*
 * Defines the base callback class that an IWebView engine calls for navigation, loading, error and
 * authentication events, and subclasses override its open methods. The defaults refuse anything
 * that needs a decision: auth, SSL and client-certificate requests are cancelled, and form
 * resubmission and too-many-redirects are declined. By default no URL is overridden and no request
 * is intercepted. The request-based overloads fall back to the URL-string ones, so overriding the
 * string versions covers both forms.
 */
package com.syvonix.lib.applet.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.annotation.RequiresApi

open class WebViewClient {
    /**
     * Returns null, meaning no response is supplied. Every request-based overload ends up here:
     * the Bundle version calls the request version, which calls this one with the URL string.
     */
    open fun shouldInterceptRequest(webView: IWebView, url: String?): WebResourceResponse? {
        return null
    }

    open fun doUpdateVisitedHistory(webView: IWebView, url: String?, isReload: Boolean) {}

    /**
     * Converts request.url to a string and defers to the string overload, so a subclass that
     * overrides only that overload also handles request-based calls.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    open fun shouldOverrideUrlLoading(webView: IWebView, request: WebResourceRequest): Boolean {
        return shouldOverrideUrlLoading(webView, request.url.toString())
    }

    /**
     * Not open, so subclasses cannot change it. It always sends cancelMsg when present and never
     * sends continueMsg.
     */
    @Deprecated("")
    fun onTooManyRedirects(webView: IWebView, cancelMsg: Message?, continueMsg: Message?) {
        cancelMsg?.sendToTarget()
    }

    open fun onReceivedError(
        webView: IWebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
    }

    /**
     * Not open, like several members here, so it always returns false whatever detail holds.
     */
    fun onRenderProcessGone(webView: IWebView, detail: RenderProcessGoneDetail2?): Boolean {
        return false
    }

    /**
     * An empty interface: nothing in this class reads from it.
     */
    interface RenderProcessGoneDetail2 {
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    open fun shouldInterceptRequest(webView: IWebView, request: WebResourceRequest): WebResourceResponse? {
        return shouldInterceptRequest(webView, request.url.toString())
    }

    open fun shouldOverrideUrlLoading(webView: IWebView, url: String?): Boolean {
        return false
    }

    /**
     * The Bundle is ignored by default, so a subclass that overrides only the string overload
     * still handles this form.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    open fun shouldInterceptRequest(
        webView: IWebView,
        request: WebResourceRequest,
        bundle: Bundle?
    ): WebResourceResponse? {
        return shouldInterceptRequest(webView, request)
    }

    fun onPageCommitVisible(webView: IWebView, url: String?) {
    }

    open fun onPageStarted(webView: IWebView, url: String?, favicon: Bitmap?) {}

    open fun onLoadResource(webView: IWebView, url: String?) { }

    open fun onPageFinished(webView: IWebView, url: String?) {}

    fun onScaleChanged(webView: IWebView, oldScale: Float, newScale: Float) {}

    /**
     * Cancels by default, so every auth challenge is refused unless a subclass overrides this.
     */
    open fun onReceivedHttpAuthRequest(
        webView: IWebView,
        handler: HttpAuthHandler,
        host: String?,
        realm: String?
    ) {
        handler.cancel()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    open fun onReceivedError(webView: IWebView, request: WebResourceRequest, error: WebResourceError) {}

    open fun onReceivedHttpError(
        webView: IWebView,
        request: WebResourceRequest,
        response: WebResourceResponse
    ) {
    }

    /**
     * The default rejects every SSL error, whatever error holds, including null.
     */
    open fun onReceivedSslError(webView: IWebView, handler: SslErrorHandler, error: SslError?) {
        handler.cancel()
    }

    fun onReceivedLoginRequest(
        webView: IWebView,
        realm: String?,
        account: String?,
        args: String?
    ) {
    }

    fun onUnhandledKeyEvent(webView: IWebView, event: KeyEvent?) {
    }

    /**
     * Sends dontResend, so the form is not posted again unless a subclass sends resend instead.
     */
    open fun onFormResubmission(webView: IWebView, dontResend: Message, resend: Message?) {
        dontResend.sendToTarget()
    }

    fun shouldOverrideKeyEvent(webView: IWebView, event: KeyEvent?): Boolean {
        return false
    }

    /**
     * Not open: every client-certificate request is cancelled.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun onReceivedClientCertRequest(webView: IWebView, request: ClientCertRequest) {
        request.cancel()
    }

    /**
     * Negative error codes from -1 to -16, each used once. ERROR_TIMEOUT (-8) is declared before
     * ERROR_IO (-7), so the order they appear in is not numeric order.
     */
    companion object {
        /**
         * The host lookup failed.
         */
        const val ERROR_HOST_LOOKUP = -2

        /**
         * An unsupported authentication scheme was requested.
         */
        const val ERROR_UNSUPPORTED_AUTH_SCHEME = -3

        /**
         * The user authentication failed on the server.
         */
        const val ERROR_AUTHENTICATION = -4

        /**
         * The user authentication failed on the proxy.
         */
        const val ERROR_PROXY_AUTHENTICATION = -5

        /**
         * The connection failed.
         */
        const val ERROR_CONNECT = -6

        /**
         * The connection timed out.
         */
        const val ERROR_TIMEOUT = -8

        /**
         * Reading from or writing to the server failed.
         */
        const val ERROR_IO = -7

        /**
         * Too many redirects.
         */
        const val ERROR_REDIRECT_LOOP = -9

        /**
         * Unsupported URI scheme.
         */
        const val ERROR_UNSUPPORTED_SCHEME = -10

        /**
         * The SSL handshake failed.
         */
        const val ERROR_FAILED_SSL_HANDSHAKE = -11

        /**
         * The URL is malformed.
         */
        const val ERROR_BAD_URL = -12

        /**
         * File error
         */
        const val ERROR_FILE = -13

        /**
         * File Not found
         */
        const val ERROR_FILE_NOT_FOUND = -14

        /**
         * Too many requests during this load
         */
        const val ERROR_TOO_MANY_REQUESTS = -15

        /**
         * 运营商劫持
         */
        const val INTERCEPT_BY_ISP = -16

        /**
         * Generic error
         */
        const val ERROR_UNKNOWN = -1
    }
}
