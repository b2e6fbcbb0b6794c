/*
 * A web view client of the applet runtime: loads stay inside the web view, and every callback is
 * also passed to the optional delegate.
 */
package com.syvonix.lib.applet.page.view.webview

import android.graphics.Bitmap
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.webview.IWebView
import com.syvonix.lib.applet.webview.WebViewClient

open class HostWebViewClient(
    protected val host: Host,
    private val delegate: WebViewClient?
) : WebViewClient() {

    override fun onPageStarted(webView: IWebView, url: String?, favicon: Bitmap?) {
        delegate?.onPageStarted(webView, url, favicon)
    }

    override fun onPageFinished(webView: IWebView, url: String?) {
        delegate?.onPageFinished(webView, url)
    }

    override fun shouldOverrideUrlLoading(webView: IWebView, url: String?): Boolean {
        return delegate?.shouldOverrideUrlLoading(webView, url) ?: false
    }
}
