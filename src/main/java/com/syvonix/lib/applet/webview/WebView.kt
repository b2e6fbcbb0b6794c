/*
 * Wraps one IWebView engine inside a FrameLayout and exposes it through the same IWebView
 * interface. A factory picks the engine at construction and is told whether the X5 (TBS) core may
 * be used. Construction adds the engine's view as a full-size child and, in debug mode, turns on
 * web-contents debugging. Almost every method forwards unchanged to that inner engine, so
 * behaviour, threading and null handling come from whichever engine was chosen. The companion
 * holds static helpers that choose between X5 and the system WebView for process-wide settings,
 * and it remembers the last debugging flag it applied.
 */
package com.syvonix.lib.applet.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Picture
import android.net.http.SslCertificate
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebSettings
import android.widget.FrameLayout

import androidx.annotation.RequiresApi

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.modules.log.FLog

import android.webkit.WebView as SysWebView
import com.tencent.smtt.sdk.WebView as X5WebView

/**
 * The lint suppression covers the missing XML-inflation constructors: this view needs a
 * FinAppConfig, so it can only be built from code. innerWebView is a default argument, so the
 * factory and TbsChecker.canUseTbsWithX5 run only when a caller passes no engine of its own. An
 * engine that is passed in is used as is, and then isDisableTbs and disableTbsFromRequest have no
 * effect on it.
 */
@SuppressLint("ViewConstructor")
abstract class WebView(
    context: Context,
    finAppConfig: FinAppConfig,
    disableTbsFromRequest: Boolean?,
    private val innerWebView: IWebView = WebViewFactoryHolder
        .Factory
        .createWebView(
            context,
            TbsChecker.canUseTbsWithX5(context, finAppConfig.isDisableTbs, disableTbsFromRequest),
            finAppConfig
        )
) : FrameLayout(context), IWebView {

    /**
     * Runs after the FrameLayout super constructor and after innerWebView is assigned, so the
     * engine already exists when its view is attached. Debugging is only ever switched on here,
     * never off, and the companion flag is static, so a later instance without debug mode does not
     * turn it back off.
     */
    init {
        initWebView()
        if (finAppConfig.isDebugMode) {
            setDebuggingEnabled(true)
        }
    }

    /**
     * Attaches the engine's own view from getWebView, not getInnerView, stretched to MATCH_PARENT
     * both ways, so the wrapper's size and position decide the engine's.
     */
    private fun initWebView() {
        addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    override fun addJavascriptInterface(obj: Any, interfaceName: String) {
        innerWebView.addJavascriptInterface(obj, interfaceName)
    }

    /**
     * Both overloads hand the view to the engine's addToInnerView rather than calling this
     * FrameLayout's addView, so the view ends up wherever the engine places it.
     */
    override fun addToInnerView(view: View, width: Int, height: Int) {
        innerWebView.addToInnerView(view, width, height)
    }

    override fun addToInnerView(view: View, params: ViewGroup.LayoutParams) {
        innerWebView.addToInnerView(view, params)
    }

    override fun canGoBack(): Boolean {
        return innerWebView.canGoBack()
    }

    override fun canGoBackOrForward(steps: Int): Boolean {
        return innerWebView.canGoBackOrForward(steps)
    }

    override fun canGoForward(): Boolean {
        return innerWebView.canGoForward()
    }

    override fun canZoomIn(): Boolean {
        return innerWebView.canZoomIn()
    }

    override fun canZoomOut(): Boolean {
        return innerWebView.canZoomOut()
    }

    override fun capturePicture(): Picture? {
        return innerWebView.capturePicture()
    }

    override fun clearCache(disk: Boolean) {
        innerWebView.clearCache(disk)
    }

    override fun clearFormData() {
        innerWebView.clearFormData()
    }

    override fun clearHistory() {
        innerWebView.clearHistory()
    }

    override fun clearSslPreferences() {
        innerWebView.clearSslPreferences()
    }

    override fun clearView() {
        innerWebView.clearView()
    }

    override fun copyBackForwardList(): WebBackForwardList {
        return innerWebView.copyBackForwardList()
    }

    override fun createPrintDocumentAdapter(documentName: String): Any? {
        return innerWebView.createPrintDocumentAdapter(documentName)
    }

    /**
     * Only forwards: this class never sets the destroyed flag itself, so isDestroyed reports what
     * the engine records or what a caller last passed to setDestroyed.
     */
    override fun destroy() {
        innerWebView.destroy()
    }

    override fun documentHasImages(response: Message) {
        innerWebView.documentHasImages(response)
    }

    /**
     * The callback may be null and is passed through untouched; any result delivery is up to the
     * engine.
     */
    override fun executeJavaScript(script: String, callback: ValueCallback<String>?) {
        innerWebView.executeJavaScript(script, callback)
    }

    override fun flingScroll(vx: Int, vy: Int) {
        innerWebView.flingScroll(vx, vy)
    }

    override fun freeMemory() {
        innerWebView.freeMemory()
    }

    /**
     * Getters like this read Kotlin properties on innerWebView, which map to the engine's getter
     * methods. Each call therefore reflects the engine's current state, and the wrapper caches
     * nothing.
     */
    override var certificate: SslCertificate? get() {
        return innerWebView.certificate
    }
        set(certificate) {
        innerWebView.certificate = certificate;
    }

    override val contentHeight: Int get() {
        return innerWebView.contentHeight
    }

    override val favicon: Bitmap? get() {
        return innerWebView.favicon
    }

    override fun getHttpAuthUsernamePassword(host: String?, realm: String?): Array<String>? {
        return innerWebView.getHttpAuthUsernamePassword(host, realm)
    }

    override fun getInnerView(): View {
        return innerWebView.getInnerView()
    }

    override val originalUrl: String? get() {
        return innerWebView.originalUrl
    }

    override val progress: Int get() {
        return innerWebView.progress
    }

    override fun getRendererPriorityWaivedWhenNotVisible(): Boolean {
        return innerWebView.getRendererPriorityWaivedWhenNotVisible()
    }

    override fun getRendererRequestedPriority(): Int {
        return innerWebView.getRendererRequestedPriority()
    }

    override val scale: Float get() {
        return innerWebView.scale
    }

    /**
     * Returns android.webkit.WebSettings whichever engine is wrapped, so callers configure either
     * engine through one type.
     */
    override fun getSettings(): WebSettings {
      return innerWebView.getSettings()
    }

    override val title: String? get() {
        return innerWebView.title
    }

    override val url: String? get() {
        return innerWebView.url
    }

    override fun getViewId(): Int {
        return innerWebView.getViewId()
    }

    override val visibleTitleHeight: Int get() {
        return innerWebView.visibleTitleHeight
    }

    /**
     * The client types here and in getWebViewClient are this package's classes, whose callbacks
     * receive an IWebView rather than an android.webkit view.
     */
    override var webChromeClient: WebChromeClient? get() {
        return innerWebView.webChromeClient
    }
        set(client) {
        innerWebView.webChromeClient = client
    }

    override fun getWebScrollX(): Int {
        return innerWebView.getWebScrollX()
    }

    override fun getWebScrollY(): Int {
        return innerWebView.getWebScrollY()
    }

    /**
     * initWebView relies on this value, so the view returned here is the one attached as this
     * layout's child.
     */
    override val webView: View get() {
        return innerWebView.webView
    }

    override var webViewClient: WebViewClient? get() {
        return innerWebView.webViewClient
    }
        set(client) {
        innerWebView.webViewClient = client
    }

    override fun goBack() {
        innerWebView.goBack()
    }

    override fun goBackOrForward(steps: Int) {
        innerWebView.goBackOrForward(steps)
    }

    override fun goForward() {
        innerWebView.goForward()
    }

    /**
     * Returns this package's HitTestResult, which holds a type and an optional extra string and
     * compares by both.
     */
    override fun hitTestResult(): HitTestResult {
        return innerWebView.hitTestResult()
    }

    override fun invokeZoomPicker() {
        innerWebView.invokeZoomPicker()
    }

    override var isDestroyed: Boolean get() {
        return innerWebView.isDestroyed
    }
        set(destroyed) {
        innerWebView.isDestroyed = destroyed
    }

    override val isPrivateBrowsingEnabled: Boolean get() {
        return innerWebView.isPrivateBrowsingEnabled
    }

    /**
     * isTbsWebView and isUseX5Core are separate queries answered by the engine, and this wrapper
     * derives neither from the other.
     */
    override fun isTbsWebView(): Boolean {
        return innerWebView.isTbsWebView()
    }

    override fun isUseX5Core(): Boolean {
        return innerWebView.isUseX5Core()
    }

    override var isWebViewShouldBeTouched: Boolean get() {
        return innerWebView.isWebViewShouldBeTouched
    }
        set(isTouched) {
        innerWebView.isWebViewShouldBeTouched = isTouched
    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        innerWebView.loadData(data, mimeType, encoding)
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        innerWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    override fun loadUrl(url: String) {
        innerWebView.loadUrl(url)
    }

    override fun loadUrl(url: String, extraHeaders: MutableMap<String, String>) {
        innerWebView.loadUrl(url, extraHeaders)
    }

    override fun onPause() {
        innerWebView.onPause()
    }

    override fun onResume() {
        innerWebView.onResume()
    }

    override fun overlayHorizontalScrollbar(): Boolean {
        return innerWebView.overlayHorizontalScrollbar()
    }

    override fun overlayVerticalScrollbar(): Boolean {
        return innerWebView.overlayVerticalScrollbar()
    }

    override fun pageDown(bottom: Boolean): Boolean {
        return innerWebView.pageDown(bottom)
    }

    override fun pageUp(top: Boolean): Boolean {
        return innerWebView.pageUp(top)
    }

    override fun pauseTimers() {
        innerWebView.pauseTimers()
    }

    override fun postUrl(url: String, postData: ByteArray) {
        innerWebView.postUrl(url, postData)
    }

    override fun reload() {
        innerWebView.reload()
    }

    override fun removeJavascriptInterface(interfaceName: String) {
        innerWebView.removeJavascriptInterface(interfaceName)
    }

    override fun requestFocusNodeHref(message: Message?) {
        innerWebView.requestFocusNodeHref(message)
    }

    override fun requestImageRef(message: Message) {
        innerWebView.requestImageRef(message)
    }

    override fun restoreState(inState: Bundle): WebBackForwardList? {
        return innerWebView.restoreState(inState)
    }

    override fun resumeTimers() {
        innerWebView.resumeTimers()
    }

    override fun savePassword(host: String, username: String, password: String) {
        innerWebView.savePassword(host, username, password)
    }

    override fun saveState(outState: Bundle): WebBackForwardList? {
        return innerWebView.saveState(outState)
    }

    override fun saveWebArchive(filename: String) {
        innerWebView.saveWebArchive(filename)
    }

    override fun saveWebArchive(basename: String, autoname: Boolean, callback: ValueCallback<String>) {
        innerWebView.saveWebArchive(basename, autoname, callback)
    }

    /**
     * All three bridge methods pass event, params, viewId and callback through unchanged, nulls
     * included. The engine decides where each message goes.
     */
    override fun sendToPageJSBridge(
        event: String?,
        params: String?,
        viewId: Int?,
        callback: ValueCallback<String>?
    ) {
        innerWebView.sendToPageJSBridge(event, params, viewId, callback)
    }

    override fun sendToServiceJSBridge(
        event: String?,
        params: String?,
        viewId: Int?,
        callback: ValueCallback<String>?
    ) {
        innerWebView.sendToServiceJSBridge(event, params, viewId, callback)
    }

    override fun sendToWebJSBridge(
        event: String?,
        params: String?,
        viewId: Int?,
        callback: ValueCallback<String>?
    ) {
        innerWebView.sendToWebJSBridge(event, params, viewId, callback)
    }


    /**
     * Writes through the engine's certificate property, so getCertificate then returns whatever
     * the engine keeps.
     */
    override fun setDownloadListener(listener: DownloadListener?) {
        innerWebView.setDownloadListener(listener)
    }

    override fun setHorizontalScrollbarOverlay(overlay: Boolean) {
        innerWebView.setHorizontalScrollbarOverlay(overlay)
    }

    override fun setHttpAuthUsernamePassword(host: String?, realm: String?, username: String?, password: String?) {
        innerWebView.setHttpAuthUsernamePassword(host, realm, username, password)
    }

    override fun setInitialScale(scaleInPercent: Int) {
        innerWebView.setInitialScale(scaleInPercent)
    }

    override fun setMapTrackballToArrowKeys(setMap: Boolean) {
        innerWebView.setMapTrackballToArrowKeys(setMap)
    }

    override fun setNetworkAvailable(networkUp: Boolean) {
        innerWebView.setNetworkAvailable(networkUp)
    }

    override fun setOnScrollListener(listener: IWebView.OnScrollChangedListener?) {
        innerWebView.setOnScrollListener(listener)
    }

    override fun setPictureListener(listener: SysWebView.PictureListener?) {
        innerWebView.setPictureListener(listener)
    }

    override fun setRendererPriorityPolicy(rendererRequestedPriority: Int, waivedWhenNotVisible: Boolean) {
        innerWebView.setRendererPriorityPolicy(rendererRequestedPriority, waivedWhenNotVisible)
    }

    override fun setScrollBarEnabled(horizontal: Boolean, vertical: Boolean) {
        innerWebView.setScrollBarEnabled(horizontal, vertical)
    }

    override fun setScrollBarStyle(style: Int) {
        innerWebView.setScrollBarStyle(style)
    }

    override fun setVerticalScrollbarOverlay(overlay: Boolean) {
        innerWebView.setVerticalScrollbarOverlay(overlay)
    }

    /**
     * Stores the client on the engine, not on the wrapper. Passing null clears it, as far as the
     * engine allows.
     */
    /**
     * The touch flag lives on the engine, so isWebViewShouldBeTouched reads back the engine's
     * stored value.
     */
    override fun stopLoading() {
        innerWebView.stopLoading()
    }

    override fun zoomIn(): Boolean {
        return innerWebView.zoomIn()
    }

    override fun zoomOut(): Boolean {
        return innerWebView.zoomOut()
    }

    /**
     * Lets callers mark the engine destroyed or not, independently of destroy.
     */
    companion object {

        /**
         * Uses the X5 core when allowed and available, otherwise (or if it fails) the system WebView.
         */
        @RequiresApi(Build.VERSION_CODES.P)
        fun setDataDirectorySuffix(disableTbsFromRequest: Boolean, suffix: String) {
            // hasSet stays false when disableTbsFromRequest is true, when TBS is unavailable, or
            // when the X5 call throws. Example: disable false, TBS available, X5 throws, so a
            // warning is logged and the system WebView gets the suffix. Only the X5 call is
            // guarded, so an exception from the system call reaches the caller.
            var hasSet = false
            if (!disableTbsFromRequest) {
                if (TbsChecker.isTbsWebViewAvailable()) {
                    try {
                        X5WebView.setDataDirectorySuffix(suffix)
                        hasSet = true
                    } catch (e: Exception) {
                        FLog.w("WebView", "setDataDirectorySuffix error", e)
                    }
                }
            }
            if (!hasSet) {
                SysWebView.setDataDirectorySuffix(suffix)
            }
        }

        /**
         * Null until the first call, so the first call always reaches an engine whatever its
         * value. After that it holds the last value applied and is shared by every instance in the
         * process.
         */
        private var lastDebuggingEnabled: Boolean? = null

        fun setDebuggingEnabled(enabled: Boolean) {
            // Skips repeats: true then true calls the engine once, while true then false calls it
            // twice. Null never equals a Boolean, so the first call passes.
            if (lastDebuggingEnabled == enabled) {
                return
            }
            lastDebuggingEnabled = enabled
            // The engine is chosen by TbsChecker.isTbsWebViewAvailable alone. Neither isDisableTbs
            // nor a per-request disable flag plays any part here.
            if (TbsChecker.isTbsWebViewAvailable()) {
                X5WebView.setWebContentsDebuggingEnabled(enabled)
            } else {
                SysWebView.setWebContentsDebuggingEnabled(enabled)
            }
        }
    }
}
