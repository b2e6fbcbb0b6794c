/*
 * Wraps the platform WebView behind IWebView by forwarding almost every call to one lazily built
 * inner view. Platform callbacks are turned into the library's client, handler and error types,
 * with this wrapper passed in place of the platform view. Load and script entry points check a
 * destroyed flag that only setDestroyed writes, and they log and return rather than touch the
 * view. With hole rendering on, added views go behind the transparent web view and are remembered.
 * The touch path uses that list, touchHandled and webViewShouldBeTouched to decide which view gets
 * a gesture.
 */
package com.syvonix.lib.applet.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Picture
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.ConsoleMessage
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView

import androidx.annotation.RequiresApi

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.cover.Cover
import com.syvonix.lib.applet.view.hole.HoleViews
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.ThreadUtils

/**
 * finAppConfig is read only in addToInnerView, to choose between placing a view behind the web
 * view or inside it; every other member works on the inner webView or on the fields below.
 */
class WebKitWebView(context: Context, private val finAppConfig: FinAppConfig) : IWebView {

    /**
     * Built on first access, not in the constructor, and always as a TouchInterceptWebView, so the
     * scroll and touch overrides below apply to every page this wrapper shows; isDestroyed and the
     * touch flag accessors are the only calls that never create it.
     */
    override val webView: WebView by lazy {
        TouchInterceptWebView(context)
    }
    /**
     * The library clients are stored as given so the getters can return them, while the platform
     * view holds anonymous adapters that forward into these objects.
     */
    /**
     * Invoked by TouchInterceptWebView.onScrollChanged after the platform has updated its own
     * scroll state; null means scroll changes go unreported.
     */
    private var scrollListener: IWebView.OnScrollChangedListener? = null
    /**
     * Only setDestroyed writes this; loadUrl, loadDataWithBaseURL, addJavascriptInterface and
     * executeJavaScript read it through isDestroyed and become no-ops once it is true.
     */
    private var destroyed: Boolean = false
    /**
     * Reset to false at the start of every onTouchEvent and set to true only for an ACTION_DOWN
     * that lands on a visible cover, so its value never carries over from one event to the next.
     */
    private var touchHandled = false
    /**
     * While true, the inner view intercepts every touch aimed at its child views; ACTION_UP or
     * ACTION_CANCEL clears it, so one setWebViewShouldBeTouched(true) lasts at most until the
     * current gesture ends.
     */
    private var webViewShouldBeTouched = false

    /**
     * Always false, because this implementation is backed by the platform android.webkit.WebView
     * only.
     */
    override fun isUseX5Core(): Boolean {
        return false
    }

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

    override fun flingScroll(vx: Int, vy: Int) {
        webView.flingScroll(vx, vy)
    }

    override fun isTbsWebView(): Boolean {
        return false
    }

    /**
     * Checked before the lazy webView is used, so a call after setDestroyed(true) only logs a
     * warning and loads nothing.
     */
    override fun loadUrl(url: String) {
        if (isDestroyed) {
            FLog.w(TAG, "loadUrl return, webView destroyed")
            return
        }
        webView.loadUrl(url)
    }

    /**
     * Wraps the raw sizes in plain LayoutParams, so layout constants such as MATCH_PARENT (-1)
     * pass through unchanged to the overload below.
     */
    override fun addToInnerView(view: View, width: Int, height: Int) {
        addToInnerView(view, ViewGroup.LayoutParams(width, height))
    }

    /**
     * Chooses where the view lives: behind the web view when hole rendering is enabled and
     * HoleViews accepts the view, otherwise as a child drawn over the page.
     */
    override fun addToInnerView(view: View, params: ViewGroup.LayoutParams) {
        val holeRender = finAppConfig.isEnableHoleRender()
        if (holeRender && HoleViews.isSupportHoleRender(view)) {
            // hollow out the paint screen
            webView.setBackgroundColor(Color.TRANSPARENT)

            // Requires that the web view already sits in a ViewGroup; with no parent, or a parent
            // of another type, the cast throws.
            val parent = webView.parent as ViewGroup
            // Inserting at the web view's own index pushes the web view one slot later, so the new
            // view is drawn beneath it; with the web view at index 0, the view takes index 0 and
            // the web view moves to 1.
            parent.addView(view, parent.indexOfChild(webView), params)

            // Only ViewGroups are recorded, because isTouchInHoleView looks for Cover children
            // inside them; a plain View placed behind is drawn but never hit-tested.
            if (view is ViewGroup) {
                supportHoleRenderViews.add(view)
            }
        } else {
            // The view becomes a child of the web view itself and draws over the page content, so
            // it gets touches in the normal way unless webViewShouldBeTouched makes the web view
            // intercept them.
            webView.addView(view, params)
        }
    }

    /**
     * Guarded like loadUrl, so no interface is registered on a view that has been marked
     * destroyed.
     */
    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(obj: Any, interfaceName: String) {
        if (isDestroyed) {
            FLog.w(TAG, "addJavascriptInterface return, webView destroyed")
            return
        }
        webView.addJavascriptInterface(obj, interfaceName)
    }

    override fun canGoBack(): Boolean {
        return webView.canGoBack()
    }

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

    override fun copyBackForwardList(): WebBackForwardList {
        return webView.copyBackForwardList()
    }

    /**
     * Typed as Any? so the interface does not expose the platform print adapter type.
     */
    override fun createPrintDocumentAdapter(documentName: String): Any? {
        return webView.createPrintDocumentAdapter(documentName)
    }

    /**
     * Forwards to the platform view only and leaves the destroyed flag as it is; setDestroyed is
     * what makes the guarded methods stop.
     */
    override fun destroy() {
        webView.destroy()
    }

    override fun documentHasImages(response: Message) {
        webView.documentHasImages(response)
    }

    /**
     * Runs the script asynchronously and delivers the string result to callback; a null callback
     * means the result is dropped.
     */
    override fun executeJavaScript(script: String, callback: ValueCallback<String>?) {
        // Checked on the calling thread first, so nothing is posted to the UI thread for a view
        // already marked destroyed.
        if (isDestroyed) {
            FLog.w(TAG, "executeJavaScript return, webView destroyed, script=$script")
            return
        }
        ThreadUtils.runOnUiThread {
            // Checked again inside the posted block because setDestroyed(true) may run between
            // posting and execution, and evaluateJavascript must not reach a torn-down view.
            if (isDestroyed) {
                FLog.w(TAG, "executeJavaScript return, webView destroyed, script=$script")
                return@runOnUiThread
            }
            webView.evaluateJavascript(script) {
                callback?.onReceiveValue(it)
            }
        }
    }

    override fun freeMemory() {
        webView.freeMemory()
    }

    override var certificate: SslCertificate? get() {
        return webView.certificate
    }
        set(value) {
        webView.setCertificate(value)
    }

    override val contentHeight: Int get() {
        return webView.contentHeight
    }

    override val favicon: Bitmap? get() {
        return webView.favicon
    }

    /**
     * Copies the platform result's type and extra into the library's HitTestResult, so callers
     * never hold the platform object.
     */
    override fun hitTestResult(): HitTestResult {
        val hit = webView.hitTestResult
        return HitTestResult(hit.type, hit.extra)
    }

    override fun getHttpAuthUsernamePassword(host: String?, realm: String?): Array<String>? {
        return webView.getHttpAuthUsernamePassword(host, realm)
    }

    override fun getInnerView(): View {
        return webView
    }

    override val originalUrl: String? get() {
        return webView.originalUrl
    }

    override val progress: Int get() {
        return webView.progress
    }

    /**
     * On releases before Android O the platform call does not exist, so this reports false
     * instead.
     */
    override fun getRendererPriorityWaivedWhenNotVisible(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.rendererPriorityWaivedWhenNotVisible
        } else false
    }

    /**
     * Before Android O this reports 0 instead of reading the priority.
     */
    override fun getRendererRequestedPriority(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.rendererRequestedPriority
        } else 0
    }

    override val scale: Float get() {
        return webView.scale
    }

    override fun getSettings(): WebSettings {
        return webView.settings
    }

    override val title: String? get() {
        return webView.title
    }

    override val url: String? get() {
        return webView.url
    }

    /**
     * Always 0; this implementation has no title bar to measure.
     */
    override val visibleTitleHeight: Int get() {
        return 0
    }

    @Suppress("DEPRECATION")
    override fun getWebScrollX(): Int {
        return webView.scrollX
    }

    override fun getWebScrollY(): Int {
        return webView.scrollY
    }

    /**
     * Returns the same instance as getInnerView.
     */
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

    override var isDestroyed: Boolean get() = destroyed
        set(value) {
        this.destroyed = value
    }

    override val isPrivateBrowsingEnabled: Boolean get() {
        return webView.isPrivateBrowsingEnabled
    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        webView.loadData(data, mimeType, encoding)
    }

    /**
     * Guarded like loadUrl, logging and returning once the view is marked destroyed.
     */
    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        if (isDestroyed) {
            FLog.w(TAG, "loadDataWithBaseURL return, webView destroyed")
            return
        }
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    /**
     * Same destroyed guard as the single-argument loadUrl; the headers map is handed to the
     * platform unchanged.
     */
    override fun loadUrl(url: String, extraHeaders: MutableMap<String, String>) {
        if (isDestroyed) {
            FLog.w(TAG, "loadUrl return, webView destroyed")
            return
        }
        webView.loadUrl(url, extraHeaders)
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

    /**
     * The platform applies this to every WebView in the process, not only to this one.
     */
    override fun pauseTimers() {
        webView.pauseTimers()
    }

    override fun postUrl(url: String, postData: ByteArray) {
        webView.postUrl(url, postData)
    }

    override fun reload() {
        webView.reload()
    }

    override fun removeJavascriptInterface(interfaceName: String) {
        webView.removeJavascriptInterface(interfaceName)
    }

    override fun requestFocusNodeHref(message: Message?) {
        webView.requestFocusNodeHref(message)
    }

    override fun requestImageRef(message: Message) {
        webView.requestImageRef(message)
    }

    override fun resumeTimers() {
        webView.resumeTimers()
    }

    override fun restoreState(inState: Bundle): WebBackForwardList? {
        return webView.restoreState(inState)
    }

    override fun savePassword(host: String, username: String, password: String) {
        webView.savePassword(host, username, password)
    }

    override fun saveState(outState: Bundle): WebBackForwardList? {
        return webView.saveState(outState)
    }

    /**
     * The caller's callback is wrapped so the platform only ever sees a ValueCallbackWrapper,
     * which forwards the saved path or null.
     */
    override fun saveWebArchive(basename: String, autoname: Boolean, callback: ValueCallback<String>) {
        webView.saveWebArchive(basename, autoname, ValueCallbackWrapper(callback))
    }

    override fun saveWebArchive(filename: String) {
        webView.saveWebArchive(filename)
    }

    /**
     * A wrapper is installed even when listener is null; in that case download events reach the
     * wrapper and are dropped.
     */
    @Suppress("DEPRECATION")
    override fun setDownloadListener(listener: DownloadListener?) {
        webView.setDownloadListener(DownloadListenerWrapper(listener))
    }

    override fun setHorizontalScrollbarOverlay(overlay: Boolean) {
        webView.setHorizontalScrollbarOverlay(overlay)
    }

    override fun setHttpAuthUsernamePassword(
        host: String?,
        realm: String?,
        username: String?,
        password: String?
    ) {
        webView.setHttpAuthUsernamePassword(host, realm, username, password)
    }

    override fun setInitialScale(scaleInPercent: Int) {
        webView.setInitialScale(scaleInPercent)
    }

    override fun setMapTrackballToArrowKeys(enabled: Boolean) {
        webView.setMapTrackballToArrowKeys(enabled)
    }

    override fun setNetworkAvailable(available: Boolean) {
        webView.setNetworkAvailable(available)
    }

    /**
     * Only stored here; TouchInterceptWebView.onScrollChanged reads it on every scroll.
     */
    override fun setOnScrollListener(listener: IWebView.OnScrollChangedListener?) {
        scrollListener = listener
    }

    /**
     * Always installs a PictureListenerWrapper, which forwards to listener when it is non-null.
     */
    override fun setPictureListener(listener: WebView.PictureListener?) {
        webView.setPictureListener(PictureListenerWrapper(listener))
    }

    /**
     * A no-op before Android O, where the platform method does not exist.
     */
    override fun setRendererPriorityPolicy(rendererRequestedPriority: Int, waivedWhenNotVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.setRendererPriorityPolicy(rendererRequestedPriority, waivedWhenNotVisible)
        }
    }

    /**
     * Applies both flags in one call on the platform view.
     */
    override fun setScrollBarEnabled(horizontal: Boolean, vertical: Boolean) {
        webView.run {
            isHorizontalScrollBarEnabled = horizontal
            isVerticalScrollBarEnabled = vertical
        }
    }

    override fun setScrollBarStyle(style: Int) {
        webView.scrollBarStyle = style
    }

    override fun setVerticalScrollbarOverlay(overlay: Boolean) {
        webView.setVerticalScrollbarOverlay(overlay)
    }

    /**
     * Stores client for getWebChromeClient, then installs an adapter that forwards each platform
     * callback with this wrapper as the view argument; a null client removes the platform chrome
     * client.
     */
    @Suppress("DEPRECATION")
    override var webChromeClient: WebChromeClient? = null
        set(client) {
        field = client
        webView.setWebChromeClient(if (client != null) object : android.webkit.WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                client?.onProgressChanged(this@WebKitWebView, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                client?.onReceivedTitle(this@WebKitWebView, title)
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                client?.onReceivedIcon(this@WebKitWebView, icon)
            }

            override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
                client?.onReceivedTouchIconUrl(this@WebKitWebView, url, precomposed)
            }

            // Custom-view callbacks pass the platform View and CustomViewCallback through
            // unchanged, so the client must complete them directly.
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                client?.onShowCustomView(view, callback)
            }

            override fun onShowCustomView(
                view: View,
                requestedOrientation: Int,
                callback: CustomViewCallback
            ) {
                client?.onShowCustomView(view, requestedOrientation, callback)
            }

            override fun onHideCustomView() {
                client?.onHideCustomView()
            }

            override fun onRequestFocus(view: WebView?) {
                client?.onRequestFocus(this@WebKitWebView)
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                return client?.getDefaultVideoPoster()
            }

            override fun getVideoLoadingProgressView(): View? {
                return client?.getVideoLoadingProgressView()
            }

            override fun getVisitedHistory(callback: ValueCallback<Array<String>>) {
                client?.getVisitedHistory(callback)
            }

            // Hooks that return Boolean fall back to false when the client call yields no value.
            override fun onJsTimeout(): Boolean {
                return client?.onJsTimeout() ?: false
            }

            // This older overload has no level, so it is rebuilt as a ConsoleMessage at level TIP;
            // the constructor takes the source before the line number, hence that order.
            override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String?) {
                client?.onConsoleMessage(
                    ConsoleMessage(
                        message,
                        sourceID,
                        lineNumber,
                        ConsoleMessage.MessageLevel.TIP
                    )
                )
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                return client?.onConsoleMessage(consoleMessage) ?: false
            }

            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                return client?.onCreateWindow(
                    this@WebKitWebView,
                    isDialog,
                    isUserGesture,
                    resultMsg
                ) ?: false
            }

            override fun onCloseWindow(window: WebView?) {
                client?.onCloseWindow(this@WebKitWebView)
            }

            // The platform JsResult is converted by toJsResult before it reaches the client, and
            // the same conversion is used for confirm and before-unload; the dialog stays pending
            // until the client resolves that result.
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: android.webkit.JsResult
            ): Boolean {
                return client?.onJsAlert(
                    this@WebKitWebView,
                    url,
                    message,
                    result.toJsResult()
                ) ?: false
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: android.webkit.JsResult
            ): Boolean {
                return client?.onJsConfirm(
                    this@WebKitWebView,
                    url,
                    message,
                    result.toJsResult()
                ) ?: false
            }

            // The prompt result goes through toJsPromptResult, so the client answers the prompt
            // with the converted object instead of the platform one.
            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult
            ): Boolean {
                return client?.onJsPrompt(
                    this@WebKitWebView,
                    url,
                    message,
                    defaultValue,
                    result.toJsPromptResult()
                ) ?: false
            }

            override fun onJsBeforeUnload(
                view: WebView?,
                url: String?,
                message: String?,
                result: android.webkit.JsResult
            ): Boolean {
                return client?.onJsBeforeUnload(
                    this@WebKitWebView,
                    url,
                    message,
                    result.toJsResult()
                ) ?: false
            }

            // The platform QuotaUpdater is passed through, so the client grants or denies the new
            // quota on it directly.
            override fun onExceededDatabaseQuota(
                url: String?,
                databaseIdentifier: String?,
                quota: Long,
                estimatedDatabaseSize: Long,
                totalQuota: Long,
                quotaUpdater: WebStorage.QuotaUpdater
            ) {
                client?.onExceededDatabaseQuota(
                    url,
                    databaseIdentifier,
                    quota,
                    estimatedDatabaseSize,
                    totalQuota,
                    quotaUpdater
                )
            }

            override fun onGeolocationPermissionsHidePrompt() {
                client?.onGeolocationPermissionsHidePrompt()
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback
            ) {
                client?.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            // Permission requests are passed through unchanged; the client must grant or deny them
            // on the platform object.
            override fun onPermissionRequest(request: PermissionRequest) {
                client?.onPermissionRequest(request)
            }

            override fun onPermissionRequestCanceled(request: PermissionRequest) {
                client?.onPermissionRequestCanceled(request)
            }

            // Returns the client's answer on whether it will call filePathCallback, with this
            // wrapper in place of the platform view.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                return client?.onShowFileChooser(
                    this@WebKitWebView,
                    filePathCallback,
                    fileChooserParams
                ) ?: false
            }
        } else null)
    }

    /**
     * A null client clears the stored reference and puts back a plain platform client; a
     * non-null client gets a forwarding adapter installed before it is stored.
     */
    override var webViewClient: WebViewClient? = null
        set(client) {
        if (client == null) {
            webView.setWebViewClient(android.webkit.WebViewClient())
            field = client
            return
        }
        webView.setWebViewClient(object : android.webkit.WebViewClient() {

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                client.onPageCommitVisible(this@WebKitWebView, url)
            }

            override fun onTooManyRedirects(
                view: WebView?,
                cancelMsg: Message?,
                continueMsg: Message?
            ) {
                client.onTooManyRedirects(this@WebKitWebView, cancelMsg, continueMsg)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                client.onReceivedError(this@WebKitWebView, errorCode, description, failingUrl)
            }

            // This overload exists only from Android M, so the platform error is wrapped here;
            // older releases use the code and description overload above.
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest,
                error: android.webkit.WebResourceError
            ) {
                client.onReceivedError(this@WebKitWebView, request, WebResourceErrorWrapper(error))
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                client.onReceivedHttpError(this@WebKitWebView, request, errorResponse)
            }

            override fun onFormResubmission(
                view: WebView?,
                dontResend: Message,
                resend: Message?
            ) {
                client.onFormResubmission(this@WebKitWebView, dontResend, resend)
            }

            override fun doUpdateVisitedHistory(
                view: WebView?,
                url: String?,
                isReload: Boolean
            ) {
                client.doUpdateVisitedHistory(this@WebKitWebView, url, isReload)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: android.webkit.SslErrorHandler,
                error: SslError?
            ) {
                // The platform handler is wrapped, so the client resolves the SSL error by calling
                // proceed or cancel on SslErrorHandlerDelegate.
                client.onReceivedSslError(this@WebKitWebView, SslErrorHandlerDelegate(handler), error)
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onReceivedClientCertRequest(
                view: WebView?,
                request: ClientCertRequest
            ) {
                client.onReceivedClientCertRequest(this@WebKitWebView, request)
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: android.webkit.HttpAuthHandler,
                host: String?,
                realm: String?
            ) {
                // The auth handler is wrapped the same way, so proceed, cancel and the
                // saved-credential check all reach the platform handler.
                client.onReceivedHttpAuthRequest(
                    this@WebKitWebView,
                    HttpAuthHandlerWrapper(handler),
                    host,
                    realm
                )
            }

            override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
                return client.shouldOverrideKeyEvent(this@WebKitWebView, event)
            }

            override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
                client.onUnhandledKeyEvent(this@WebKitWebView, event)
            }

            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
                client.onScaleChanged(this@WebKitWebView, oldScale, newScale)
            }

            override fun onReceivedLoginRequest(
                view: WebView?,
                realm: String?,
                account: String?,
                args: String?
            ) {
                client.onReceivedLoginRequest(this@WebKitWebView, realm, account, args)
            }

            // The platform may pass a null detail; the wrapper answers false and 0 for it, so the
            // client never dereferences null.
            override fun onRenderProcessGone(
                view: WebView?,
                detail: android.webkit.RenderProcessGoneDetail?
            ): Boolean {
                return client.onRenderProcessGone(
                    this@WebKitWebView,
                    RenderProcessGoneDetailWrapper(detail)
                )
            }

            // Both URL-override overloads are forwarded so the client receives the call whichever
            // one the platform invokes.
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                return client.shouldOverrideUrlLoading(this@WebKitWebView, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return client.shouldOverrideUrlLoading(this@WebKitWebView, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                client.onPageFinished(this@WebKitWebView, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                client.onPageStarted(this@WebKitWebView, url, favicon)
            }

            // The client's WebResourceResponse is returned as is; null lets the WebView load the
            // resource itself.
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                return client.shouldInterceptRequest(this@WebKitWebView, request)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                return client.shouldInterceptRequest(this@WebKitWebView, url)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                client.onLoadResource(this@WebKitWebView, url)
            }

        })
        field = client
    }

    /**
     * Set by callers before a gesture; cleared automatically by onTouchEvent on ACTION_UP or
     * ACTION_CANCEL.
     */
    override var isWebViewShouldBeTouched: Boolean get() {
        return webViewShouldBeTouched
    }
        set(touched) {
        this.webViewShouldBeTouched = touched
    }

    override fun stopLoading() {
        webView.stopLoading()
    }

    override fun zoomIn(): Boolean {
        return webView.zoomIn()
    }

    override fun zoomOut(): Boolean {
        return webView.zoomOut()
    }

    /**
     * Declared inner so it can read the outer wrapper's scroll listener, touch flags and tracked
     * hole-render views.
     */
    private inner class TouchInterceptWebView(context: Context) : WebView(context) {

        /**
         * Returning true takes the gesture away from child views added through addToInnerView's
         * else branch and routes it to this view's own onTouchEvent.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
            if (isWebViewShouldBeTouched) {
                return true
            }
            return super.onInterceptTouchEvent(ev)
        }

        /**
         * The platform updates its state first, then the listener receives the new and old offsets
         * in the same l, t, oldl, oldt order.
         */
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            super.onScrollChanged(l, t, oldl, oldt)
            scrollListener?.onScrollChanged(l, t, oldl, oldt)
        }

        /**
         * For an ACTION_DOWN on a visible cover this returns false, so the web view declines the
         * whole gesture and the parent offers it to the views drawn beneath, which include the
         * hole-render views.
         */
        override fun onTouchEvent(event: MotionEvent?): Boolean {

            // Cleared on every event, so only the current event's check can make the web view
            // decline it.
            touchHandled = false

            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Example: a press at raw point (300, 500) inside a visible cover's screen
                    // rectangle sets this to true, and the gesture goes to the view beneath.
                    touchHandled = isTouchInHoleView(event)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Ends any forced interception once the gesture is over.
                    isWebViewShouldBeTouched = false
                }
                else -> {
                    // do nothing
                }
            }

            // Move events and any other action leave touchHandled false and reach the platform's
            // normal handling.
            return if (!touchHandled) {
                super.onTouchEvent(event)
            } else {
                false
            }
        }
    }

    // Whether the touch point lies on a visible cover view placed beneath the web view
    private fun isTouchInHoleView(event: MotionEvent?): Boolean {

        // Checks every tracked group's Cover descendants and returns on the first hit; an empty
        // list, hidden covers and zero-sized covers all lead to false.
        supportHoleRenderViews.forEach { view ->
            HoleViews.getAllChildViews(view, Cover::class.java).forEach { coverView ->
                if (coverView.visibility == View.VISIBLE
                    && coverView.width > 0
                    && coverView.height > 0
                ) {
                    // The raw event coordinates are screen-absolute, so they are compared against
                    // the cover's on-screen rectangle rather than its local bounds.
                    val globalVisibleRect = HoleViews.getRectOnScreen(coverView)
                    // Each raw coordinate is truncated to an Int, so 120.7 becomes 120, and then
                    // passed through orZero before the containment test.
                    if (globalVisibleRect.contains(
                            event?.rawX?.toInt().orZero(),
                            event?.rawY?.toInt().orZero()
                        )
                    ) {
                        // A non-local return from the inline forEach, which ends isTouchInHoleView
                        // at once.
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Created lazily on first use by addToInnerView or isTouchInHoleView; in this file entries are
     * only ever added.
     */
    private val supportHoleRenderViews: MutableList<ViewGroup> by lazy { mutableListOf<ViewGroup>() }

    /**
     * Forwards the archive path, or null, to the caller's callback unchanged.
     */
    private class ValueCallbackWrapper(private val callback: ValueCallback<String>): ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            callback.onReceiveValue(value)
        }
    }

    /**
     * The listener is nullable, so a download event with no listener set is simply dropped.
     */
    private class DownloadListenerWrapper(private val listener: DownloadListener?): DownloadListener {
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            listener?.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
        }

    }

    /**
     * The picture is handed on with a null view, so the listener never receives the platform
     * WebView.
     */
    private class PictureListenerWrapper(private val listener: WebView.PictureListener?): WebView.PictureListener {
        override fun onNewPicture(view: WebView?, picture: Picture?) {
            @Suppress("DEPRECATION")
            listener?.onNewPicture(null, picture)
        }
    }

    /**
     * Exposes the platform auth handler through the library's HttpAuthHandler, with each call
     * forwarded one to one.
     */
    private class HttpAuthHandlerWrapper(private val handler: android.webkit.HttpAuthHandler): HttpAuthHandler {
        override fun proceed(username: String, password: String) {
            handler.proceed(username, password)
        }

        override fun cancel() {
            handler.cancel()
        }

        override fun useHttpAuthUsernamePassword(): Boolean {
            return handler.useHttpAuthUsernamePassword()
        }

    }

    /**
     * Lets client code finish an SSL error through the library type; each call goes straight to
     * the platform handler.
     */
    private class SslErrorHandlerDelegate(private val handler: android.webkit.SslErrorHandler): SslErrorHandler {
        override fun proceed() {
            handler.proceed()
        }

        override fun cancel() {
            handler.cancel()
        }
    }

    /**
     * Created only from the Android M error callback, where the platform error's code and
     * description are available.
     */
    private class WebResourceErrorWrapper(private val error: android.webkit.WebResourceError): WebResourceError {
        override fun getErrorCode(): Int {
            return error.errorCode
        }

        override fun getDescription(): CharSequence? {
            return error.description
        }
    }

    /**
     * A null detail is reported as no crash with priority 0.
     */
    private class RenderProcessGoneDetailWrapper(
        private val detail: android.webkit.RenderProcessGoneDetail?
    ): RenderProcessGoneDetail {
        override fun didCrash(): Boolean {
            return detail?.didCrash() ?: false
        }

        override fun rendererPriorityAtExit(): Int {
            return detail?.rendererPriorityAtExit() ?: 0
        }
    }

    companion object {
        /**
         * Tag for the warnings logged when a guarded call is refused after the view is marked
         * destroyed.
         */
        private const val TAG = "WebKitWebView"
    }
}
