/*
 * A layer showing an ordinary web page for an applet (a page's <web-view>, or an offline web
 * applet): its web view calls the applet APIs through this layout as its JS bridge, answers come
 * back as FinChatJSBridge.invokeCallbackHandler calls, and title and history changes are told to
 * the listener.
 */
package com.syvonix.lib.applet.page.view.webview

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.ApiManager
import com.syvonix.lib.applet.jsbridge.IJSBridge
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.webview.IWebView
import com.syvonix.lib.applet.webview.WebChromeClient
import com.syvonix.lib.applet.webview.WebViewClient
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class FinHTMLWebLayout(
    private val host: Host,
    private val apisManager: ApiManager,
    /** The page whose <web-view> this is; null for an applet that is a web page itself. */
    private val pageCore: PageCore?,
    /** Extra handling of page loads (URL checks of the page), if any. */
    private val webViewClient: WebViewClient?,
    private val listener: WebLayoutListener?
) : FrameLayout(host.activity), IJSBridge {

    interface WebLayoutListener {
        /** The page went back/forward or loaded: canGoBack may have changed. */
        fun onNavigationStateChanged()

        fun onReceivedTitle(title: String)
    }

    @get:JvmName("webViewValue")
    private val webView: FinWebView by lazy {
        FinWebView(host.activity, host.finAppConfig, true, host.finAppInfo.isDisableTbs).also {
            it.setJSBridge(host, this)
            it.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: IWebView, title: String?) {
                    listener?.onReceivedTitle(title ?: "")
                }
            }
            it.webViewClient = object : HostWebViewClient(host, webViewClient) {
                override fun doUpdateVisitedHistory(webView: IWebView, url: String?, isReload: Boolean) {
                    super.doUpdateVisitedHistory(webView, url, isReload)
                    listener?.onNavigationStateChanged()
                }

                override fun onPageFinished(webView: IWebView, url: String?) {
                    super.onPageFinished(webView, url)
                    listener?.onNavigationStateChanged()
                }
            }
            addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun getWebView(): FinWebView = webView

    fun getViewId(): Int = webView.getViewId()

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    fun canGoBack(): Boolean = webView.canGoBack()

    fun goBack() {
        webView.goBack()
    }

    override fun getBridgeTag(): String = "FinHTMLWebLayout"

    override fun invokeSync(event: String?, params: String?): String? =
        apisManager.handleSync(Event(event, params))

    override fun invokeAsync(event: String?, params: String?, callbackId: String) {
        apisManager.handleAsync(Event(event, params, callbackId), this)
    }

    override fun webInvoke(event: String?, params: String?, callbackId: String) {
        invokeAsync(event, params, callbackId)
    }

    /** Page events for the web page's own script (FinChatJSBridge.subscribeHandler). */
    override fun publish(event: String?, params: String?, viewIds: String?) {
        sendCallback(event, params)
    }

    override fun sendCallback(event: String?, params: String?) {
        if (event.isNullOrEmpty()) return
        webView.executeJavaScript(
            "javascript:FinChatJSBridge.subscribeHandler(${JSONObject.quote(event)},${params ?: "{}"})", null
        )
    }

    /** Answers the web page's call callbackId (event) with params. */
    override fun reset(event: String?, params: String?) {
        if (event.isNullOrEmpty()) return
        webView.executeJavaScript(
            "javascript:FinChatJSBridge.invokeCallbackHandler(${JSONObject.quote(event)},${params ?: "{}"})", null
        )
    }
}
