/*
 * Keeps one web view ready per applet so the first page (or a game's frame) does not wait for a
 * web view to be built: prepare/preload build it ahead on the main thread, obtainWebView hands it
 * out (or builds one when none is ready).
 */
package com.syvonix.lib.applet.page.view.webview

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.ThreadUtils

class WebViewManager(private val host: Host) {

    private var prepared: FinPageWebView? = null

    /** Builds the web view for info's applet ahead of its first use. */
    fun prepare(info: FinAppInfo) {
        preload(info, "prepare")
    }

    /** Builds a web view ahead unless one is ready already; reason is logged. */
    fun preload(info: FinAppInfo, reason: String) {
        ThreadUtils.mainHandler().post {
            if (prepared == null && !host.activity.isFinishing) {
                prepared = create(info)
                FLog.d(TAG, "preload web view for ${info.appId}: $reason")
            }
        }
    }

    /** The web view built ahead (once), else a new one. */
    fun obtainWebView(info: FinAppInfo): FinPageWebView {
        val webView = prepared ?: create(info)
        prepared = null
        return webView
    }

    private fun create(info: FinAppInfo): FinPageWebView =
        FinPageWebView(host.activity, host.finAppConfig, info.isDisableTbs)

    companion object {
        private const val TAG = "WebViewManager"
    }
}
