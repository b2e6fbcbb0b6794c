/*
 * Declares one web view API, modelled on android.webkit.WebView, that callers program against
 * instead of a concrete view. Besides navigation, loading, zoom, scrolling, history and state
 * calls, it adds isUseX5Core and isTbsWebView so callers can ask which core backs it. It also adds
 * addToInnerView and getInnerView for placing views inside the web view, and JS bridge event
 * sending inherited from IJSBridgeEventSender. Callbacks use this package's WebViewClient and
 * WebChromeClient rather than the android.webkit ones.
 */
package com.syvonix.lib.applet.webview

import android.graphics.Bitmap
import android.graphics.Picture
import android.net.http.SslCertificate
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebSettings
import com.syvonix.lib.applet.jsbridge.IJSBridgeEventSender

interface IWebView : IJSBridgeEventSender {
    /**
     * The default returns the implementing object's own hashCode(), so implementations need not
     * override it.
     */
    fun hashCodeOf(): Int = hashCode()

    /**
     * 获取 IWebView 的唯一标识
     */
    fun getViewId(): Int

    val webView: View

    fun flingScroll(vx: Int, vy: Int)

    val visibleTitleHeight: Int

    /**
     * Declared as var, so callers can replace the SSL certificate as well as read it.
     */
    var certificate: SslCertificate?

    fun setHorizontalScrollbarOverlay(overlay: Boolean)

    fun setVerticalScrollbarOverlay(overlay: Boolean)

    fun overlayHorizontalScrollbar(): Boolean

    fun overlayVerticalScrollbar(): Boolean

    val scale: Float

    fun setInitialScale(scaleInPercent: Int)

    fun invokeZoomPicker()

    fun hitTestResult(): HitTestResult

    fun requestFocusNodeHref(hrefMsg: Message?)

    fun requestImageRef(msg: Message)

    val url: String?

    val originalUrl: String?

    val title: String?

    val favicon: Bitmap?

    val progress: Int

    val contentHeight: Int

    fun pauseTimers()

    fun resumeTimers()

    fun onPause()

    fun onResume()

    fun freeMemory()

    fun clearCache(includeDiskFiles: Boolean)

    fun clearFormData()

    fun clearHistory()

    fun clearSslPreferences()

    fun copyBackForwardList(): WebBackForwardList

    val isPrivateBrowsingEnabled: Boolean

    fun setPictureListener(listener: android.webkit.WebView.PictureListener?)

    fun addJavascriptInterface(`object`: Any, name: String)

    fun removeJavascriptInterface(name: String)

    /**
     * The return type is Any?, so the interface does not depend on a print adapter type, and
     * callers must cast the result.
     */
    fun createPrintDocumentAdapter(documentName: String): Any?

    fun saveWebArchive(filename: String)

    fun saveWebArchive(basename: String, autoname: Boolean, callback: ValueCallback<String>)

    fun stopLoading()

    fun reload()

    fun zoomIn(): Boolean

    fun zoomOut(): Boolean

    fun goBack()

    fun goForward()

    fun goBackOrForward(steps: Int)

    fun canGoBack(): Boolean

    fun canGoForward(): Boolean

    fun canGoBackOrForward(steps: Int): Boolean

    fun pageUp(top: Boolean): Boolean

    fun pageDown(bottom: Boolean): Boolean

    fun clearView()

    fun capturePicture(): Picture?

    fun documentHasImages(response: Message)

    fun setScrollBarStyle(style: Int)

    fun postUrl(url: String, postData: ByteArray)

    fun loadData(data: String, mimeType: String?, encoding: String?)

    /**
     * Returns a nullable array, so callers must handle the case where no stored credentials are
     * returned.
     */
    fun getHttpAuthUsernamePassword(host: String?, realm: String?): Array<String>?

    fun setHttpAuthUsernamePassword(
            host: String?,
            realm: String?,
            username: String?,
            password: String?
    )

    fun destroy()

    /**
     * A mutable flag, separate from destroy(), which lets callers read or set the destroyed state
     * directly.
     */
    var isDestroyed: Boolean

    fun setNetworkAvailable(networkUp: Boolean)

    /**
     * saveState and restoreState both take a Bundle and return a nullable back-forward list, so
     * callers must check for null.
     */
    fun saveState(outState: Bundle): WebBackForwardList?

    fun isUseX5Core(): Boolean

    fun isTbsWebView(): Boolean

    fun setMapTrackballToArrowKeys(setMap: Boolean)

    fun restoreState(inState: Bundle): WebBackForwardList?

    fun loadUrl(url: String)

    fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>)

    fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?)

    fun savePassword(host: String, username: String, password: String)

    fun setScrollBarEnabled(horizontal: Boolean, vertical: Boolean)

    fun getWebScrollX(): Int

    fun getWebScrollY(): Int

    fun setOnScrollListener(listener: OnScrollChangedListener?)

    fun canZoomOut(): Boolean

    fun canZoomIn(): Boolean

    fun getSettings(): WebSettings

    fun setDownloadListener(listener: DownloadListener?)

    /**
     * Both clients are nullable vars, so a client can be cleared by assigning null.
     */
    var webViewClient: WebViewClient?

    var webChromeClient: WebChromeClient?

    fun getRendererPriorityWaivedWhenNotVisible(): Boolean

    fun setRendererPriorityPolicy(rendererRequestedPriority: Int, waivedWhenNotVisible: Boolean)

    fun getRendererRequestedPriority(): Int

    var isWebViewShouldBeTouched: Boolean

    /**
     * Two overloads place a view inside the web view, either with int width and height or with
     * full LayoutParams.
     */
    fun addToInnerView(viewRoot: View, width: Int, height: Int)

    fun addToInnerView(viewRoot: View, layoutParams: ViewGroup.LayoutParams)

    fun getInnerView(): View

    interface OnScrollChangedListener {
        /**
         * l and t are the new scroll offsets, and oldl and oldt are the previous ones.
         */
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
