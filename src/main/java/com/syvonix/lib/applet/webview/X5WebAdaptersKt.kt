/*
 * Adapts objects from the com.tencent.smtt web SDK to the android.webkit types and to this
 * package's JsResult and WebPromptResult interfaces, so code written against the platform API can
 * drive either engine. Most adapters are anonymous objects that keep the SDK object as their
 * receiver and forward every call when it is made, so each read shows the SDK's current state
 * rather than a copy taken when the adapter was built. The settings adapter also translates enum
 * values between the two APIs, with fallbacks for null or unmatched values, and answers a few
 * members with fixed values or ignores them. Resource responses are the exception: they are
 * converted in both directions by building a new response object from the source's fields.
 */
package com.syvonix.lib.applet.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebBackForwardList
import android.webkit.WebHistoryItem
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import androidx.annotation.RequiresApi

/**
 * Wraps the SDK back/forward list as a platform WebBackForwardList, and each getter delegates to
 * the wrapped list at call time. clone() does not copy any history; it just builds another wrapper
 * over the same SDK list, so the clone and the original always report the same entries.
 */
fun com.tencent.smtt.sdk.WebBackForwardList.toWebBackForwardList(): WebBackForwardList = object : WebBackForwardList() {
    override fun clone(): WebBackForwardList {
        return this@toWebBackForwardList.toWebBackForwardList()
    }

    override fun getCurrentIndex(): Int {
        return this@toWebBackForwardList.currentIndex
    }

    // The SDK's current item is wrapped on every call, so callers get a new wrapper object each
    // time, even when the item has not changed.
    override fun getCurrentItem(): WebHistoryItem? {
        return this@toWebBackForwardList.currentItem?.toWebHistoryItem()
    }

    // Each call builds a fresh WebHistoryItem wrapper, so two calls with the same index return
    // distinct objects over the same SDK item; compare them by URL or title, not by identity.
    override fun getItemAtIndex(index: Int): WebHistoryItem? {
        return this@toWebBackForwardList.getItemAtIndex(index)?.toWebHistoryItem()
    }

    override fun getSize(): Int {
        return this@toWebBackForwardList.size
    }
}

/**
 * Wraps one SDK history entry as a platform WebHistoryItem, reading every field from the entry
 * when asked. As with the list adapter, clone() only builds a second wrapper around the same
 * entry.
 */
fun com.tencent.smtt.sdk.WebHistoryItem.toWebHistoryItem(): WebHistoryItem = object : WebHistoryItem() {
    // hidden platform member (abstract in android-all); the platform's own items answer -1
    override fun getId(): Int = -1

    override fun clone(): WebHistoryItem {
        return this@toWebHistoryItem.toWebHistoryItem()
    }

    override fun getFavicon(): Bitmap? {
        return this@toWebHistoryItem.favicon
    }

    override fun getOriginalUrl(): String {
        return this@toWebHistoryItem.originalUrl
    }

    override fun getTitle(): String {
        return this@toWebHistoryItem.title
    }

    override fun getUrl(): String {
        return this@toWebHistoryItem.url
    }
}

/**
 * The webView parameter is captured only for setForceDark, which needs the view's
 * settingsExtension; every other member forwards to the receiver settings object.
 */
fun com.tencent.smtt.sdk.WebSettings.toWebSettings(webView: com.tencent.smtt.sdk.WebView) = object : WebSettings() {
    // hidden platform members (abstract in android-all, absent from the SDK settings): not kept
    override fun setNavDump(p0: Boolean) {}
    override fun getNavDump(): Boolean = false
    override fun setUseWebViewBackgroundForOverscrollBackground(p0: Boolean) {}
    override fun getUseWebViewBackgroundForOverscrollBackground(): Boolean = false
    override fun setAcceptThirdPartyCookies(p0: Boolean) {}
    override fun getAcceptThirdPartyCookies(): Boolean = false
    override fun setUserAgent(p0: Int) {}
    override fun getUserAgent(): Int = 0
    override fun setPluginsEnabled(p0: Boolean) {}
    override fun getPluginsEnabled(): Boolean = false
    override fun setVideoOverlayForEmbeddedEncryptedVideoEnabled(p0: Boolean) {}
    override fun getVideoOverlayForEmbeddedEncryptedVideoEnabled(): Boolean = false

    override fun enableSmoothTransition(): Boolean {
        return this@toWebSettings.enableSmoothTransition()
    }

    override fun getAllowContentAccess(): Boolean {
        return this@toWebSettings.allowContentAccess
    }

    override fun getAllowFileAccess(): Boolean {
        return this@toWebSettings.allowFileAccess
    }

    // Always answers false; the value passed to setAllowFileAccessFromFileURLs is forwarded to the
    // SDK but is never read back through this getter.
    override fun getAllowFileAccessFromFileURLs(): Boolean {
        return false
    }

    // Always answers false, independent of what setAllowUniversalAccessFromFileURLs forwarded to
    // the SDK.
    override fun getAllowUniversalAccessFromFileURLs(): Boolean {
        return false
    }

    override fun getBlockNetworkImage(): Boolean {
        return this@toWebSettings.blockNetworkImage
    }

    override fun getBlockNetworkLoads(): Boolean {
        return this@toWebSettings.blockNetworkLoads
    }

    override fun getBuiltInZoomControls(): Boolean {
        return this@toWebSettings.builtInZoomControls
    }

    override fun getCacheMode(): Int {
        return this@toWebSettings.cacheMode
    }

    override fun getCursiveFontFamily(): String {
        return this@toWebSettings.cursiveFontFamily
    }

    override fun getDatabaseEnabled(): Boolean {
        return this@toWebSettings.databaseEnabled
    }

    override fun getDatabasePath(): String {
        return this@toWebSettings.databasePath
    }

    override fun getDefaultFixedFontSize(): Int {
        return this@toWebSettings.defaultFixedFontSize
    }

    override fun getDefaultFontSize(): Int {
        return this@toWebSettings.defaultFontSize
    }

    override fun getDefaultTextEncodingName(): String {
        return this@toWebSettings.defaultTextEncodingName
    }

    // Translates the SDK zoom density to the platform enum by constant name. A null value or any
    // constant not listed falls back to MEDIUM.
    override fun getDefaultZoom(): ZoomDensity {
        return when (this@toWebSettings.defaultZoom) {
            com.tencent.smtt.sdk.WebSettings.ZoomDensity.FAR -> ZoomDensity.FAR
            com.tencent.smtt.sdk.WebSettings.ZoomDensity.MEDIUM -> ZoomDensity.MEDIUM
            com.tencent.smtt.sdk.WebSettings.ZoomDensity.CLOSE -> ZoomDensity.CLOSE
            else -> ZoomDensity.MEDIUM
        }
    }

    // Always 0, and setDisabledActionModeMenuItems below stores nothing, so a value written there
    // never reads back.
    override fun getDisabledActionModeMenuItems(): Int {
        return 0
    }

    override fun getDisplayZoomControls(): Boolean {
        return this@toWebSettings.displayZoomControls
    }

    override fun getDomStorageEnabled(): Boolean {
        return this@toWebSettings.domStorageEnabled
    }

    override fun getFantasyFontFamily(): String {
        return this@toWebSettings.fantasyFontFamily
    }

    override fun getFixedFontFamily(): String {
        return this@toWebSettings.fixedFontFamily
    }

    override fun getJavaScriptCanOpenWindowsAutomatically(): Boolean {
        return this@toWebSettings.javaScriptCanOpenWindowsAutomatically
    }

    override fun getJavaScriptEnabled(): Boolean {
        return this@toWebSettings.javaScriptEnabled
    }

    // Maps the SDK layout algorithm by name, and null or any other constant reads as NORMAL.
    // TEXT_AUTOSIZING is never returned: setLayoutAlgorithm(TEXT_AUTOSIZING) stores NORMAL in the
    // SDK, so this getter then reports NORMAL.
    override fun getLayoutAlgorithm(): LayoutAlgorithm {
        return when (this@toWebSettings.layoutAlgorithm) {
            com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NORMAL -> LayoutAlgorithm.NORMAL
            com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS -> LayoutAlgorithm.NARROW_COLUMNS
            com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN -> LayoutAlgorithm.SINGLE_COLUMN
            else -> LayoutAlgorithm.NORMAL
        }
    }

    override fun getLightTouchEnabled(): Boolean {
        return this@toWebSettings.lightTouchEnabled
    }

    override fun getLoadWithOverviewMode(): Boolean {
        return this@toWebSettings.loadWithOverviewMode
    }

    override fun getLoadsImagesAutomatically(): Boolean {
        return this@toWebSettings.loadsImagesAutomatically
    }

    override fun getMediaPlaybackRequiresUserGesture(): Boolean {
        return this@toWebSettings.mediaPlaybackRequiresUserGesture
    }

    override fun getMinimumFontSize(): Int {
        return this@toWebSettings.minimumFontSize
    }

    override fun getMinimumLogicalFontSize(): Int {
        return this@toWebSettings.minimumLogicalFontSize
    }

    override fun getMixedContentMode(): Int {
        return this@toWebSettings.mixedContentMode
    }

    // Fixed at false; setOffscreenPreRaster below is a no-op, so there is no state to report.
    override fun getOffscreenPreRaster(): Boolean {
        return false
    }

    // This when covers null plus every SDK constant with no else branch, so it is exhaustive only
    // while the SDK enum keeps exactly these three values. A null state from the SDK reads as OFF.
    override fun getPluginState(): PluginState {
        return when (this@toWebSettings.pluginState) {
            null -> PluginState.OFF
            com.tencent.smtt.sdk.WebSettings.PluginState.ON -> PluginState.ON
            com.tencent.smtt.sdk.WebSettings.PluginState.OFF -> PluginState.OFF
            com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND -> PluginState.ON_DEMAND
        }
    }

    override fun getSafeBrowsingEnabled(): Boolean {
        return this@toWebSettings.safeBrowsingEnabled
    }

    override fun getSansSerifFontFamily(): String {
        return this@toWebSettings.sansSerifFontFamily
    }

    override fun getSaveFormData(): Boolean {
        return this@toWebSettings.saveFormData
    }

    override fun getSavePassword(): Boolean {
        return this@toWebSettings.savePassword
    }

    override fun getSerifFontFamily(): String {
        return this@toWebSettings.serifFontFamily
    }

    override fun getStandardFontFamily(): String {
        return this@toWebSettings.standardFontFamily
    }

    override fun getTextZoom(): Int {
        return this@toWebSettings.textZoom
    }

    override fun getUseWideViewPort(): Boolean {
        return this@toWebSettings.useWideViewPort
    }

    override fun getUserAgentString(): String {
        return this@toWebSettings.userAgentString
    }

    override fun setAllowContentAccess(allow: Boolean) {
        this@toWebSettings.setAllowContentAccess(allow)
    }

    override fun setAllowFileAccess(allow: Boolean) {
        this@toWebSettings.setAllowFileAccess(allow)
    }

    override fun setAllowFileAccessFromFileURLs(allow: Boolean) {
        this@toWebSettings.setAllowFileAccessFromFileURLs(allow)
    }

    override fun setAllowUniversalAccessFromFileURLs(allow: Boolean) {
        this@toWebSettings.setAllowUniversalAccessFromFileURLs(allow)
    }

    override fun setBlockNetworkImage(flag: Boolean) {
        this@toWebSettings.blockNetworkImage = flag
    }

    override fun setBlockNetworkLoads(flag: Boolean) {
        this@toWebSettings.blockNetworkLoads = flag
    }

    override fun setBuiltInZoomControls(enabled: Boolean) {
        this@toWebSettings.builtInZoomControls = enabled
    }

    override fun setCacheMode(mode: Int) {
        this@toWebSettings.cacheMode = mode
    }

    override fun setCursiveFontFamily(font: String?) {
        this@toWebSettings.cursiveFontFamily = font
    }

    override fun setDatabaseEnabled(flag: Boolean) {
        this@toWebSettings.databaseEnabled = flag
    }

    override fun setDatabasePath(databasePath: String?) {
        this@toWebSettings.databasePath = databasePath
    }

    override fun setDefaultFixedFontSize(size: Int) {
        this@toWebSettings.defaultFixedFontSize = size
    }

    override fun setDefaultFontSize(size: Int) {
        this@toWebSettings.defaultFontSize = size
    }

    override fun setDefaultTextEncodingName(encoding: String?) {
        this@toWebSettings.defaultTextEncodingName = encoding
    }

    // Names map one to one. A null zoom, or any platform constant not listed, is passed to the SDK
    // as null rather than as a default density.
    override fun setDefaultZoom(zoom: ZoomDensity?) {
        this@toWebSettings.defaultZoom = when (zoom) {
            ZoomDensity.FAR -> com.tencent.smtt.sdk.WebSettings.ZoomDensity.FAR
            ZoomDensity.MEDIUM -> com.tencent.smtt.sdk.WebSettings.ZoomDensity.MEDIUM
            ZoomDensity.CLOSE -> com.tencent.smtt.sdk.WebSettings.ZoomDensity.CLOSE
            else -> null
        }
    }

    // Accepted and dropped; the SDK settings get no matching call.
    override fun setDisabledActionModeMenuItems(menuItems: Int) {}

    override fun setDisplayZoomControls(enabled: Boolean) {
        this@toWebSettings.displayZoomControls = enabled
    }

    override fun setDomStorageEnabled(flag: Boolean) {
        this@toWebSettings.domStorageEnabled = flag
    }

    override fun setEnableSmoothTransition(enable: Boolean) {
        this@toWebSettings.setEnableSmoothTransition(enable)
    }

    override fun setFantasyFontFamily(font: String?) {
        this@toWebSettings.fantasyFontFamily = font
    }

    override fun setFixedFontFamily(font: String?) {
        this@toWebSettings.fixedFontFamily = font
    }

    // Force dark is mapped onto the X5 day/night switch; other modes are ignored.
    override fun setForceDark(forceDark: Int) {
        // Passes true to setDayOrNight for FORCE_DARK_OFF and false for FORCE_DARK_ON, so true
        // selects the non-dark mode. If the view has no settingsExtension, the safe call skips the
        // change and nothing is set.
        when (forceDark) {
            FORCE_DARK_OFF -> webView.settingsExtension?.setDayOrNight(true)
            FORCE_DARK_ON -> webView.settingsExtension?.setDayOrNight(false)
        }
    }

    override fun setGeolocationDatabasePath(databasePath: String?) {
        this@toWebSettings.setGeolocationDatabasePath(databasePath)
    }

    override fun setGeolocationEnabled(flag: Boolean) {
        this@toWebSettings.setGeolocationEnabled(flag)
    }

    override fun setJavaScriptCanOpenWindowsAutomatically(flag: Boolean) {
        this@toWebSettings.javaScriptCanOpenWindowsAutomatically = flag
    }

    override fun setJavaScriptEnabled(flag: Boolean) {
        this@toWebSettings.javaScriptEnabled = flag
    }

    // TEXT_AUTOSIZING, null and any other value are stored as the SDK's NORMAL. That makes this
    // mapping lossy: TEXT_AUTOSIZING reads back as NORMAL through getLayoutAlgorithm.
    override fun setLayoutAlgorithm(l: LayoutAlgorithm?) {
        this@toWebSettings.layoutAlgorithm = when (l) {
            LayoutAlgorithm.NORMAL -> com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NORMAL
            LayoutAlgorithm.TEXT_AUTOSIZING -> com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NORMAL
            LayoutAlgorithm.NARROW_COLUMNS -> com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            LayoutAlgorithm.SINGLE_COLUMN -> com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            else -> com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NORMAL
        }
    }

    override fun setLightTouchEnabled(enabled: Boolean) {
        this@toWebSettings.setLightTouchEnabled(enabled)
    }

    override fun setLoadWithOverviewMode(overview: Boolean) {
        this@toWebSettings.loadWithOverviewMode = overview
    }

    override fun setLoadsImagesAutomatically(flag: Boolean) {
        this@toWebSettings.loadsImagesAutomatically = flag
    }

    override fun setMediaPlaybackRequiresUserGesture(require: Boolean) {
        this@toWebSettings.mediaPlaybackRequiresUserGesture = require
    }

    override fun setMinimumFontSize(size: Int) {
        this@toWebSettings.minimumFontSize = size
    }

    override fun setMinimumLogicalFontSize(size: Int) {
        this@toWebSettings.minimumLogicalFontSize = size
    }

    override fun setMixedContentMode(mode: Int) {
        this@toWebSettings.mixedContentMode = mode
    }

    override fun setNeedInitialFocus(flag: Boolean) {
        this@toWebSettings.setNeedInitialFocus(flag)
    }

    // Accepted and dropped, which matches getOffscreenPreRaster always answering false.
    override fun setOffscreenPreRaster(enabled: Boolean) {}

    // Exhaustive over null and the three platform constants. Null is passed straight through to
    // the SDK instead of being turned into OFF, even though getPluginState reports an SDK null as
    // OFF.
    override fun setPluginState(state: PluginState?) {
        this@toWebSettings.pluginState = when (state) {
            null -> null
            PluginState.ON -> com.tencent.smtt.sdk.WebSettings.PluginState.ON
            PluginState.OFF -> com.tencent.smtt.sdk.WebSettings.PluginState.OFF
            PluginState.ON_DEMAND -> com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND
        }
    }

    // Each platform priority is mapped to the SDK constant of the same name, and null or any
    // unlisted value is passed as null.
    override fun setRenderPriority(priority: RenderPriority?) {
        this@toWebSettings.setRenderPriority(
            when (priority) {
                RenderPriority.NORMAL -> com.tencent.smtt.sdk.WebSettings.RenderPriority.NORMAL
                RenderPriority.HIGH -> com.tencent.smtt.sdk.WebSettings.RenderPriority.HIGH
                RenderPriority.LOW -> com.tencent.smtt.sdk.WebSettings.RenderPriority.LOW
                else -> null
            }
        )
    }

    override fun setSafeBrowsingEnabled(enabled: Boolean) {
        this@toWebSettings.safeBrowsingEnabled = enabled
    }

    override fun setSansSerifFontFamily(font: String?) {
        this@toWebSettings.sansSerifFontFamily = font
    }

    override fun setSaveFormData(save: Boolean) {
        this@toWebSettings.saveFormData = save
    }

    override fun setSavePassword(save: Boolean) {
        this@toWebSettings.savePassword = save
    }

    override fun setSerifFontFamily(font: String?) {
        this@toWebSettings.serifFontFamily = font
    }

    override fun setStandardFontFamily(font: String?) {
        this@toWebSettings.standardFontFamily = font
    }

    override fun setSupportMultipleWindows(support: Boolean) {
        this@toWebSettings.setSupportMultipleWindows(support)
    }

    override fun setSupportZoom(support: Boolean) {
        this@toWebSettings.setSupportZoom(support)
    }

    override fun setTextZoom(textZoom: Int) {
        this@toWebSettings.textZoom = textZoom
    }

    override fun setUseWideViewPort(use: Boolean) {
        this@toWebSettings.useWideViewPort = use
    }

    override fun setUserAgentString(ua: String?) {
        this@toWebSettings.userAgentString = ua
    }

    override fun supportMultipleWindows(): Boolean {
        return this@toWebSettings.supportMultipleWindows()
    }

    override fun supportZoom(): Boolean {
        return this@toWebSettings.supportZoom()
    }
}

/**
 * The platform WebResourceRequest interface exists only from Lollipop on, hence the annotation.
 * Every member reads the SDK request when called, so the wrapper holds no state of its own.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun com.tencent.smtt.export.external.interfaces.WebResourceRequest.toWebResourceRequest(): WebResourceRequest {
    return object : WebResourceRequest {
        override fun getMethod(): String {
            return this@toWebResourceRequest.method
        }

        override fun getRequestHeaders(): MutableMap<String, String> {
            return this@toWebResourceRequest.requestHeaders
        }

        override fun getUrl(): Uri {
            return this@toWebResourceRequest.url
        }

        override fun hasGesture(): Boolean {
            return this@toWebResourceRequest.hasGesture()
        }

        override fun isForMainFrame(): Boolean {
            return this@toWebResourceRequest.isForMainFrame
        }

        override fun isRedirect(): Boolean {
            return this@toWebResourceRequest.isRedirect
        }
    }
}

/**
 * Copies the SDK response into a new platform WebResourceResponse, built first from mime type,
 * encoding and data stream alone. Status and headers are then applied in separate try blocks. If
 * the platform rejects the status code or reason phrase, the exception is printed and the headers
 * are still applied, so the caller always gets a response, possibly without the SDK's status.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun com.tencent.smtt.export.external.interfaces.WebResourceResponse.toWebResourceResponse(): WebResourceResponse {
    val res = WebResourceResponse(mimeType, encoding, data)
    try {
        res.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Headers are set on their own so a failure in the status step above cannot prevent them from
    // being copied.
    try {
        res.responseHeaders = responseHeaders
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return res
}

/**
 * Converts in the other direction, from a platform response to a new SDK response, passing all six
 * fields to its constructor in one call. There is no try block here, so anything the constructor
 * throws reaches the caller. Kotlin picks this overload or the one above by the receiver's type.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun WebResourceResponse.toWebResourceResponse(): com.tencent.smtt.export.external.interfaces.WebResourceResponse {
    return com.tencent.smtt.export.external.interfaces.WebResourceResponse(
        this.mimeType,
        this.encoding,
        this.statusCode,
        this.reasonPhrase,
        this.responseHeaders,
        this.data
    )
}

/**
 * Wraps the SDK JsResult in this package's JsResult, and both cancel and confirm forward directly
 * to it.
 */
fun com.tencent.smtt.export.external.interfaces.JsResult.toJsResult() = object : JsResult {
    override fun cancel() {
        this@toJsResult.cancel()
    }

    override fun confirm() {
        this@toJsResult.confirm()
    }
}

/**
 * Only the no-argument cancel and confirm are forwarded, so confirming through this wrapper calls
 * the SDK's confirm() without any prompt text.
 */
fun com.tencent.smtt.export.external.interfaces.JsPromptResult.toJsPromptResult() = object : WebPromptResult {
    override fun cancel() {
        this@toJsPromptResult.cancel()
    }

    override fun confirm() {
        this@toJsPromptResult.confirm()
    }

}
