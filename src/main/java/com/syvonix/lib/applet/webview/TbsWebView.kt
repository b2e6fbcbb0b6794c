/*
 * Implements the program's IWebView interface on top of the X5 WebView from the com.tencent.smtt
 * SDK, so callers work with platform android.webkit types while the X5 engine renders. Most
 * methods forward straight to a lazily built InnerTbsWebView. setWebChromeClient and
 * setWebViewClient install X5 client objects that turn every X5 callback argument into a platform
 * type through the adapter classes. Those objects pass this wrapper, never the X5 view, as the
 * view argument. Shared state is small: the destroyed flag that guards JavaScript execution, the
 * scroll listener and touch flag read by the inner view, and the two client references kept for
 * the getters.
 */
package com.syvonix.lib.applet.webview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Picture
import android.net.Uri
import android.net.http.SslCertificate
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebSettings

import androidx.annotation.RequiresApi

import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.ThreadUtils
import com.tencent.smtt.export.external.interfaces.ClientCertRequest
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebView

/**
 * One instance owns exactly one X5 view, and that view is built the first time any member touches
 * webView, including getWebView.
 */
@Suppress("DEPRECATION", "OverridingDeprecatedMember", "CanBeParameter")
class TbsWebView(context: Context) : IWebView {

    /**
     * Built by InnerWebViewFactory on first access; every later access returns that same
     * InnerTbsWebView.
     */
    override val webView: WebView by lazy { InnerWebViewFactory(context).invoke(context) }
    /**
     * Read by executeJavaScript to drop scripts once set.
     */
    private var destroyed = false
    /**
     * Notified by InnerTbsWebView.onScrollChanged after the X5 view has handled each scroll; null
     * means nobody is notified.
     */
    private var scrollListener: IWebView.OnScrollChangedListener? = null
    /**
     * Lasts one gesture: while true the inner view intercepts touches from its children and also
     * feeds them to its own view, and onTouchEvent resets it to false on ACTION_UP or
     * ACTION_CANCEL.
     */
    private var webViewShouldBeTouched = false
    /**
     * Kept only so getWebChromeClient can return what was set, because the X5 view holds a wrapper
     * around it, not this object.
     */
    /**
     * Kept only for getWebViewClient; the X5 view holds the wrapper built in setWebViewClient.
     */

    /**
     * The X5 view's inner view is what addToInnerView adds children to; the cast there throws
     * ClassCastException if it is not a ViewGroup.
     */
    override fun getInnerView(): View {
        return webView.view
    }

    override fun addToInnerView(view: View, width: Int, height: Int) {
        val ll = getInnerView() as ViewGroup
        ll.addView(view, width, height)
    }

    override fun addToInnerView(view: View, params: ViewGroup.LayoutParams) {
        val ll = getInnerView() as ViewGroup
        ll.addView(view, params)
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        webView.loadUrl(url, additionalHttpHeaders)
    }

    override fun addJavascriptInterface(`object`: Any, name: String) {
        webView.addJavascriptInterface(`object`, name)
    }

    override fun removeJavascriptInterface(name: String) {
        webView.removeJavascriptInterface(name)
    }

    override fun postUrl(url: String, postData: ByteArray) {
        webView.postUrl(url, postData)
    }

    /**
     * True exactly when the X5 view exposes an extension object, which is also the condition
     * setScrollBarEnabled checks before touching X5 scroll bars.
     */
    /** This wrapper's id (WebViewIds: one per wrapper, in creation order). */
    private val wrapperViewId = WebViewIds.next()

    override fun getViewId(): Int = wrapperViewId

    override fun sendToPageJSBridge(event: String?, params: String?, viewId: Int?, callback: ValueCallback<String>?) {
        executeJavaScript(bridgeScript("PageJSBridge", event, params, viewId ?: wrapperViewId), callback)
    }

    override fun sendToServiceJSBridge(event: String?, params: String?, viewId: Int?, callback: ValueCallback<String>?) {
        executeJavaScript(bridgeScript("ServiceJSBridge", event, params, viewId ?: wrapperViewId), callback)
    }

    override fun sendToWebJSBridge(event: String?, params: String?, viewId: Int?, callback: ValueCallback<String>?) {
        executeJavaScript(bridgeScript("FinChatJSBridge", event, params, viewId ?: wrapperViewId), callback)
    }

    override fun isUseX5Core(): Boolean {
        return null != webView.x5WebViewExtension
    }

    override fun createPrintDocumentAdapter(documentName: String): Any? {
        return webView.createPrintDocumentAdapter(documentName)
    }

    override fun documentHasImages(response: Message) {
        webView.documentHasImages(response)
    }

    /**
     * Scripts are dropped with a warning once the destroyed flag is set. Otherwise the script runs
     * now on the main thread or is posted to the main handler, and either way the result reaches
     * resultCallback when it is not null.
     */
    override fun executeJavaScript(script: String, resultCallback: ValueCallback<String>?) {
        if (isDestroyed) {
            FLog.w(TAG, "executeJavaScript return, webView destroyed, script=$script")
            return
        }
        // evaluateJavascript is only ever called on the main thread; calls from other threads take
        // the posted branch.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            webView.evaluateJavascript(script, ValueCallbackAdapter(resultCallback))
        } else {
            ThreadUtils.getMainHandler().post {
                // Checked again because setDestroyed(true) may run between posting and the
                // runnable executing.
                if (isDestroyed) {
                    FLog.w(TAG, "executeJavaScript return, webView destroyed, script=$script")
                    return@post
                }
                // Same forwarding as ValueCallbackAdapter, written inline: a null resultCallback
                // simply drops the value.
                webView.evaluateJavascript(script, object : com.tencent.smtt.sdk.ValueCallback<String> {

                    override fun onReceiveValue(value: String?) {
                        resultCallback?.onReceiveValue(value)
                    }
                })
            }
        }
    }

    /**
     * Copies type and extra into the program's own HitTestResult, so callers never hold the X5
     * result object.
     */
    override fun hitTestResult(): HitTestResult {
        val result = webView.hitTestResult
        return HitTestResult(result.type, result.extra)
    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        webView.loadData(data, mimeType, encoding)
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun requestImageRef(message: Message) {
        webView.requestImageRef(message)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun restoreState(inState: Bundle): WebBackForwardList? {
        // The restored X5 history is converted into the platform list type by
        // toWebBackForwardList.
        return webView.restoreState(inState)?.toWebBackForwardList()
    }

    /**
     * Stores the client for the getter and installs an X5 chrome client that forwards every
     * callback to it; null removes the X5 client too. Each forwarded call passes this TbsWebView
     * as the view and swaps X5 argument types for platform ones through the adapters.
     */
    override var webChromeClient: WebChromeClient? = null
        set(client) {
        field = client
        webView.setWebChromeClient(if (client == null) null else object : com.tencent.smtt.sdk.WebChromeClient() {

            @Suppress("OverridingDeprecatedMember")
            override fun getVisitedHistory(callback: com.tencent.smtt.sdk.ValueCallback<Array<String>>) {
                // The client answers through a platform callback, which HistoryCallbackAdapter
                // hands on to the X5 callback.
                client.getVisitedHistory(HistoryCallbackAdapter(callback))
            }

            override fun onConsoleMessage(msg: ConsoleMessage): Boolean {
                // A platform ConsoleMessage is rebuilt from the X5 text, source and line, and the
                // client's Boolean goes back to X5 unchanged.
                return client.onConsoleMessage(android.webkit.ConsoleMessage(
                        msg.message(),
                        msg.sourceId(),
                        msg.lineNumber(),
                        when (msg.messageLevel()) {
                            ConsoleMessage.MessageLevel.WARNING -> android.webkit.ConsoleMessage.MessageLevel.WARNING
                            ConsoleMessage.MessageLevel.TIP -> android.webkit.ConsoleMessage.MessageLevel.TIP
                            ConsoleMessage.MessageLevel.LOG -> android.webkit.ConsoleMessage.MessageLevel.LOG
                            ConsoleMessage.MessageLevel.DEBUG -> android.webkit.ConsoleMessage.MessageLevel.DEBUG
                            ConsoleMessage.MessageLevel.ERROR -> android.webkit.ConsoleMessage.MessageLevel.ERROR
                        }
                ))
            }

            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                // The X5 view argument is ignored; resultMsg goes to the client untouched.
                return client.onCreateWindow(this@TbsWebView, isDialog, isUserGesture, resultMsg)
            }

            override fun onExceededDatabaseQuota(url: String?, databaseIdentifier: String?, quota: Long, estimatedDatabaseSize: Long, totalQuota: Long, quotaUpdater: WebStorage.QuotaUpdater) {
                // The new quota the client chooses reaches X5 through QuotaUpdaterAdapter, and the
                // four numbers pass through as given.
                client.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, QuotaUpdaterAdapter(quotaUpdater))
            }

            override fun onGeolocationPermissionsHidePrompt() {
                client.onGeolocationPermissionsHidePrompt()
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback) {
                // The allow and retain answer from the client flows back to X5 through
                // GeolocationCallbackAdapter.
                client.onGeolocationPermissionsShowPrompt(origin, GeolocationCallbackAdapter(callback))
            }

            override fun onHideCustomView() {
                client.onHideCustomView()
            }

            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
                // toJsResult turns the X5 result into a platform JsResult. The client's Boolean
                // tells X5 whether the client is handling the dialog itself.
                return client.onJsAlert(this@TbsWebView, url, message, result.toJsResult())
            }

            override fun onJsBeforeUnload(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
                return client.onJsBeforeUnload(this@TbsWebView, url, message, result.toJsResult())
            }

            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
                return client.onJsConfirm(this@TbsWebView, url, message, result.toJsResult())
            }

            override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
                // Same pattern as the alert, confirm and before-unload dialogs, with defaultValue
                // passed through and a prompt result that carries the typed text.
                return client.onJsPrompt(this@TbsWebView, url, message, defaultValue, result.toJsPromptResult())
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // Grant and deny calls made by the client on the adapter go straight back to the
                // X5 request.
                client.onPermissionRequest(PermissionRequestAdapter(request))
            }

            override fun onPermissionRequestCanceled(request: PermissionRequest) {
                // Cancellation gets its own adapter type, but it forwards the same four members to
                // the X5 request.
                client.onPermissionRequestCanceled(PermissionRequestCanceledAdapter(request))
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                client.onProgressChanged(this@TbsWebView, newProgress)
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap) {
                client.onReceivedIcon(this@TbsWebView, icon)
            }

            override fun onReceivedTitle(view: WebView?, title: String) {
                client.onReceivedTitle(this@TbsWebView, title)
            }

            override fun onReceivedTouchIconUrl(view: WebView?, url: String, precomposed: Boolean) {
                client.onReceivedTouchIconUrl(this@TbsWebView, url, precomposed)
            }

            override fun onRequestFocus(view: WebView?) {
                client.onRequestFocus(this@TbsWebView)
            }

            override fun onShowCustomView(view: View, requestedOrientation: Int, callback: IX5WebChromeClient.CustomViewCallback) {
                // The overload with an orientation uses CustomViewWithIdCallbackAdapter and the
                // one below uses CustomViewCallbackAdapter; both only forward onCustomViewHidden.
                client.onShowCustomView(view, requestedOrientation, CustomViewWithIdCallbackAdapter(callback))
            }

            override fun onCloseWindow(view: WebView?) {
                client.onCloseWindow(this@TbsWebView)
            }

            override fun onJsTimeout(): Boolean {
                return client.onJsTimeout()
            }


            override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
                client.onShowCustomView(view, CustomViewCallbackAdapter(callback))
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>, fileChooserParams: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams): Boolean {
                // Both the X5 callback and the X5 parameters are wrapped, so the files the client
                // picks go back to X5 through FileChooserCallbackAdapter.
                return client.onShowFileChooser(this@TbsWebView, FileChooserCallbackAdapter(filePathCallback), FileChooserParamsAdapter(fileChooserParams))
            }

            @Suppress("DEPRECATION", "OverridingDeprecatedMember")
            override fun openFileChooser(uploadFile: com.tencent.smtt.sdk.ValueCallback<Uri>, acceptType: String, capture: String) {
                // Single-file chooser path: the chosen Uri goes back through UriCallbackAdapter,
                // and acceptType and capture pass as plain strings.
                client.openFileChooser(UriCallbackAdapter(uploadFile), acceptType, capture)
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                // Read from the client each time X5 asks, so whatever the client returns at that
                // moment is used.
                return client.getDefaultVideoPoster()
            }

            override fun getVideoLoadingProgressView(): View? {
                return client.getVideoLoadingProgressView()
            }
        })
    }

    /**
     * A null client clears both the X5 client and the stored field. Otherwise the wrapper is
     * installed first and the field is set after it, so getWebViewClient returns the new client
     * only once X5 holds its wrapper.
     */
    override var webViewClient: WebViewClient? = null
        set(client) {
        if (client == null) {
            webView.setWebViewClient(null)
            field = null
            return
        }
        webView.setWebViewClient(object : com.tencent.smtt.sdk.WebViewClient() {

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                client.doUpdateVisitedHistory(this@TbsWebView, url, isReload)
            }

            override fun onFormResubmission(view: WebView?, dontResend: Message, resend: Message?) {
                client.onFormResubmission(this@TbsWebView, dontResend, resend)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                client.onLoadResource(this@TbsWebView, url)
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest) {
                client.onReceivedClientCertRequest(this@TbsWebView, ClientCertRequestAdapter(request))
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                client.onReceivedError(this@TbsWebView, errorCode, description, failingUrl)
            }

            override fun onReceivedHttpAuthRequest(view: WebView?, handler: com.tencent.smtt.export.external.interfaces.HttpAuthHandler?, host: String?, realm: String?) {
                // handler may be null; HttpAuthHandlerAdapter then turns cancel and proceed into
                // no-ops and reports false for stored credentials.
                client.onReceivedHttpAuthRequest(this@TbsWebView, HttpAuthHandlerAdapter(handler), host, realm)
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                // Any exception from converting the request or response, or thrown by the client,
                // is printed and swallowed, so it never propagates into the X5 engine.
                try {
                    client.onReceivedHttpError(this@TbsWebView, request.toWebResourceRequest(), errorResponse.toWebResourceResponse())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: com.tencent.smtt.export.external.interfaces.SslErrorHandler?, error: SslError) {
                // Only the primary error goes into the platform SslError constructor, so the
                // client sees that one code along with the certificate and URL.
                val primaryError = error.primaryError
                val certificate = error.certificate
                val url = error.url
                client.onReceivedSslError(this@TbsWebView, SslErrorHandlerAdapter(handler), android.net.http.SslError(primaryError, certificate, url))
            }

            override fun onRenderProcessGone(view: WebView?, detail: com.tencent.smtt.sdk.WebViewClient.RenderProcessGoneDetail?): Boolean {
                // detail may be null and is still wrapped; the client's Boolean goes back to X5
                // unchanged.
                return client.onRenderProcessGone(this@TbsWebView, RenderProcessGoneDetailAdapter(detail))
            }

            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
                client.onScaleChanged(this@TbsWebView, oldScale, newScale)
            }

            override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
                client.onTooManyRedirects(this@TbsWebView, cancelMsg, continueMsg)
            }

            override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
                client.onUnhandledKeyEvent(this@TbsWebView, event)
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                client.onPageCommitVisible(this@TbsWebView, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                client.onPageFinished(this@TbsWebView, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                client.onPageStarted(this@TbsWebView, url, favicon)
            }

            @Suppress("DEPRECATION")
            override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) {
                client.onReceivedLoginRequest(this@TbsWebView, realm, account, args)
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                // A null from the client stays null through the safe call, so X5 loads the
                // resource itself; any other response is converted back to the X5 type.
                return client.shouldInterceptRequest(this@TbsWebView, request.toWebResourceRequest())?.toWebResourceResponse()
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                // The request and URL overloads each reach the matching client overload, and
                // neither falls back to the other.
                return client.shouldOverrideUrlLoading(this@TbsWebView, request.toWebResourceRequest())
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                // URL-only form of interception, with the same null handling as the request form
                // above.
                return client.shouldInterceptRequest(this@TbsWebView, url)?.toWebResourceResponse()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return client.shouldOverrideUrlLoading(this@TbsWebView, url)
            }

            override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
                return client.shouldOverrideKeyEvent(this@TbsWebView, event)
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: com.tencent.smtt.export.external.interfaces.WebResourceError?) {
                // The X5 error may be null and is wrapped as it is, alongside the converted
                // request.
                client.onReceivedError(this@TbsWebView, request.toWebResourceRequest(), WebResourceErrorAdapter(error))
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest, extraInfo: Bundle?): WebResourceResponse? {
                // extraInfo passes through untouched, and a null response again leaves the load to
                // X5.
                return client.shouldInterceptRequest(this@TbsWebView, request.toWebResourceRequest(), extraInfo)?.toWebResourceResponse()
            }
        })
        field = client
    }

    @Suppress("OverridingDeprecatedMember")
    override fun saveWebArchive(filename: String) {
        webView.saveWebArchive(filename)
    }

    override fun saveWebArchive(basename: String, autoname: Boolean, callback: ValueCallback<String>) {
        // The string X5 reports for the archive reaches the platform callback through
        // SaveArchiveCallbackAdapter.
        webView.saveWebArchive(basename, autoname, SaveArchiveCallbackAdapter(callback))
    }

    override fun canGoBack(): Boolean {
        return webView.canGoBack()
    }

    /**
     * steps counts history entries, so -2 asks about going two pages back and 1 asks about going
     * one page forward.
     */
    override fun canGoBackOrForward(steps: Int): Boolean {
        return webView.canGoBackOrForward(steps)
    }

    override fun canGoForward(): Boolean {
        return webView.canGoForward()
    }

    override fun canZoomIn(): Boolean {
        return webView.canZoomIn()
    }

    override fun canZoomOut(): Boolean {
        return webView.canZoomOut()
    }

    override fun capturePicture(): Picture? {
        return webView.capturePicture()
    }

    override fun clearCache(includeDiskFiles: Boolean) {
        webView.clearCache(includeDiskFiles)
    }

    @Suppress("DEPRECATION")
    override fun clearFormData() {
        webView.clearFormData()
    }

    override fun clearHistory() {
        webView.clearHistory()
    }

    override fun clearSslPreferences() {
        webView.clearSslPreferences()
    }

    override fun clearView() {
        webView.clearView()
    }

    @Suppress("OverridingDeprecatedMember")
    override fun copyBackForwardList(): WebBackForwardList {
        // X5's history copy is converted into the platform WebBackForwardList by
        // toWebBackForwardList.
        return webView.copyBackForwardList().toWebBackForwardList()
    }

    /**
     * Destroys the X5 view only; isDestroyed keeps reporting whatever was last passed to
     * setDestroyed.
     */
    override fun destroy() {
        webView.destroy()
    }

    override fun flingScroll(vx: Int, vy: Int) {
        webView.flingScroll(vx, vy)
    }

    override fun freeMemory() {
        webView.freeMemory()
    }

    @Suppress("DEPRECATION")
    override var certificate: SslCertificate? get() {
        return webView.certificate
    }
        set(certificate) {
        webView.certificate = certificate
    }

    override val contentHeight: Int get() {
        return webView.contentHeight
    }

    override val favicon: Bitmap? get() {
        return webView.favicon
    }

    override fun getHttpAuthUsernamePassword(host: String?, realm: String?): Array<String>? {
        return webView.getHttpAuthUsernamePassword(host, realm)
    }

    override val originalUrl: String? get() {
        return webView.originalUrl
    }

    override val progress: Int get() {
        return webView.progress
    }

    override fun getRendererPriorityWaivedWhenNotVisible(): Boolean {
        return webView.getRendererPriorityWaivedWhenNotVisible()
    }

    override fun getRendererRequestedPriority(): Int {
        return webView.getRendererRequestedPriority()
    }

    override val scale: Float get() {
        @Suppress("DEPRECATION")
        return webView.scale
    }

    override fun getSettings(): WebSettings {
        // The X5 settings are converted by toWebSettings, which is also given the X5 view.
        return webView.settings.toWebSettings(webView)
    }

    override val title: String? get() {
        return webView.title
    }

    override val url: String? get() {
        return webView.url
    }

    @Suppress("DEPRECATION")
    override val visibleTitleHeight: Int get() {
        return webView.visibleTitleHeight
    }

    @Suppress("DEPRECATION")
    override fun getWebScrollX(): Int {
        return webView.webScrollX
    }

    override fun getWebScrollY(): Int {
        return webView.webScrollY
    }

    override fun goBack() {
        webView.goBack()
    }

    override fun goBackOrForward(steps: Int) {
        webView.goBackOrForward(steps)
    }

    override fun goForward() {
        webView.goForward()
    }

    override fun invokeZoomPicker() {
        webView.invokeZoomPicker()
    }

    override var isDestroyed: Boolean get() {
        return destroyed
    }
        set(destroyed) {
        this.destroyed = destroyed
    }

    override val isPrivateBrowsingEnabled: Boolean get() {
        return webView.isPrivateBrowsingEnabled
    }

    /**
     * Always true for this implementation.
     */
    override fun isTbsWebView(): Boolean {
        return true
    }

    override fun onPause() {
        webView.onPause()
    }

    override fun onResume() {
        webView.onResume()
    }

    override fun overlayHorizontalScrollbar(): Boolean {
        return webView.overlayHorizontalScrollbar()
    }

    override fun overlayVerticalScrollbar(): Boolean {
        return webView.overlayVerticalScrollbar()
    }

    override fun pageDown(bottom: Boolean): Boolean {
        return webView.pageDown(bottom)
    }

    override fun pageUp(top: Boolean): Boolean {
        return webView.pageUp(top)
    }

    override fun pauseTimers() {
        webView.pauseTimers()
    }

    override fun reload() {
        webView.reload()
    }

    override fun requestFocusNodeHref(hrefMsg: Message?) {
        webView.requestFocusNodeHref(hrefMsg)
    }

    override fun resumeTimers() {
        webView.resumeTimers()
    }

    override fun savePassword(host: String, username: String, password: String) {
        webView.savePassword(host, username, password)
    }

    override fun saveState(outState: Bundle): WebBackForwardList? {
        // The saved X5 history is converted to the platform list type, just as in restoreState.
        return webView.saveState(outState)?.toWebBackForwardList()
    }

    /**
     * The only writer of the flag that executeJavaScript checks.
     */
    override fun setDownloadListener(listener: DownloadListener?) {
        // A null listener is still wrapped, so X5 always holds an adapter, and with no listener
        // inside, its download events go nowhere.
        webView.setDownloadListener(DownloadListenerAdapter(listener))
    }

    /**
     * The flags are applied to the outer view first. When the X5 extension exists they are applied
     * there too and both track drawables are set to null; without it only a debug line is logged.
     */
    override fun setScrollBarEnabled(horizontalEnabled: Boolean, verticalEnabled: Boolean) {
        val view = webView
        view.isHorizontalScrollBarEnabled = horizontalEnabled
        view.isVerticalScrollBarEnabled = verticalEnabled
        // The X5 core draws its own scroll bars, so they are configured on the extension as well
        val ix5WebViewExtension = webView.x5WebViewExtension
        if (webView.x5WebViewExtension == null) {
            FLog.d(TAG, "setScrollBarEnabled ix5WebViewExtension is null")
        } else {
            ix5WebViewExtension.setHorizontalScrollBarEnabled(horizontalEnabled)
            ix5WebViewExtension.setVerticalScrollBarEnabled(verticalEnabled)
            ix5WebViewExtension.setHorizontalTrackDrawable(null)
            ix5WebViewExtension.setVerticalTrackDrawable(null)
        }
    }

    override fun setHorizontalScrollbarOverlay(overlay: Boolean) {
        webView.setHorizontalScrollbarOverlay(overlay)
    }

    override fun setHttpAuthUsernamePassword(host: String?, realm: String?, username: String?, password: String?) {
        webView.setHttpAuthUsernamePassword(host, realm, username, password)
    }

    override fun setInitialScale(scaleInPercent: Int) {
        webView.setInitialScale(scaleInPercent)
    }

    override fun setMapTrackballToArrowKeys(setMap: Boolean) {
        webView.setMapTrackballToArrowKeys(setMap)
    }

    override fun setNetworkAvailable(networkUp: Boolean) {
        webView.setNetworkAvailable(networkUp)
    }

    override fun setOnScrollListener(l: IWebView.OnScrollChangedListener?) {
        scrollListener = l
    }

    override fun setPictureListener(listener: android.webkit.WebView.PictureListener?) {
        // Like setDownloadListener, a null listener still installs an adapter that ignores every
        // picture.
        webView.setPictureListener(PictureListenerAdapter(listener))
    }

    override fun setRendererPriorityPolicy(rendererRequestedPriority: Int, waivedWhenNotVisible: Boolean) {
        webView.setRendererPriorityPolicy(rendererRequestedPriority, waivedWhenNotVisible)
    }

    override fun setScrollBarStyle(style: Int) {
        webView.scrollBarStyle = style
    }

    override fun setVerticalScrollbarOverlay(overlay: Boolean) {
        webView.setVerticalScrollbarOverlay(overlay)
    }

    /**
     * Arms the touch flag for the gesture now in progress; InnerTbsWebView clears it when that
     * gesture ends.
     */
    override fun stopLoading() {
        webView.stopLoading()
    }

    override fun zoomIn(): Boolean {
        return webView.zoomIn()
    }

    override fun zoomOut(): Boolean {
        return webView.zoomOut()
    }

    override var isWebViewShouldBeTouched: Boolean get() {
        return webViewShouldBeTouched
    }
        set(touched) {
        webViewShouldBeTouched = touched
    }

    /**
     * The X5 view this wrapper creates; as an inner class it reads its TbsWebView's touch flag and
     * scroll listener directly.
     */
    inner class InnerTbsWebView(context: Context) : WebView(context) {
        override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
            // While the flag is set, returning true claims the rest of the gesture for this view,
            // so its children stop receiving it.
            return if (isWebViewShouldBeTouched) {
                true
            } else {
                super.onInterceptTouchEvent(ev)
            }
        }

        public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            // super runs first, then the listener gets the new and old offsets; after scrolling
            // down 40 pixels from 80 it receives (0, 120, 0, 80).
            super.onScrollChanged(l, t, oldl, oldt)
            scrollListener?.onScrollChanged(l, t, oldl, oldt)
        }

        override fun onTouchEvent(event: MotionEvent?): Boolean {
            // While the flag is set, each event is also fed to getView() before the normal
            // handling, and super.onTouchEvent always runs and supplies the result.
            if (isWebViewShouldBeTouched) {
                getView().onTouchEvent(event)
            }
            // A null event skips this block, so the flag stays set until an ACTION_UP or
            // ACTION_CANCEL arrives.
            event?.apply {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    isWebViewShouldBeTouched = false
                }
            }
            return super.onTouchEvent(event)
        }
    }

    /**
     * A function object from Context to InnerTbsWebView, invoked once by the lazy webView
     * property.
     */
    inner class InnerWebViewFactory(private val context: Context) : (Context) -> InnerTbsWebView {
        // The view is always built with the context captured at creation, not the argument
        override fun invoke(it: Context): InnerTbsWebView {
            return InnerTbsWebView(context)
        }
    }

    companion object {
        private const val TAG = "TbsWebView"
    }
}
