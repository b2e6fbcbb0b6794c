/*
 * Serves page UI and navigation events through a sync-capable API. Asynchronous calls are
 * forwarded unchanged to the JS bridge, while the synchronous path answers only getWebViewUrlSync.
 * That answer is computed on the main thread and handed back to the calling thread through a
 * one-shot latch. The caller therefore blocks until the current page has been inspected.
 */
package com.syvonix.lib.applet.api.view

import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.jsbridge.JsBridge
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.utils.ThreadUtils
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

internal class WebViewUrlSyncApi(private val host: Host, private val jsEventListener: JsBridge
): SyncApi(host.activity) {

    /**
     * Component hosts get the same list as full hosts minus the five navigation events: switchTab,
     * navigateTo, redirectTo, reLaunch and navigateBack.
     */
    override fun apis() = if (host.isComponent) {
        arrayOf(
            "showToast",
            "hideToast",
            "showLoading",
            "hideLoading",
            "setNavigationBarTitle",
            "setNavigationBarColor",
            "showNavigationBarLoading",
            "hideNavigationBarLoading",
            "startPullDownRefresh",
            "stopPullDownRefresh",
            "setBackgroundTextStyle",
            "setBackgroundColor",
            "hideHomeButton",
            "setPageOrientation",
            "getWebViewUrlSync"
        )
    } else {
        arrayOf(
            "switchTab", "navigateTo", "redirectTo", "reLaunch", "navigateBack",
            "showToast",
            "hideToast",
            "showLoading",
            "hideLoading",
            "setNavigationBarTitle",
            "setNavigationBarColor",
            "showNavigationBarLoading",
            "hideNavigationBarLoading",
            "startPullDownRefresh",
            "stopPullDownRefresh",
            "setBackgroundTextStyle",
            "setBackgroundColor",
            "hideHomeButton",
            "setPageOrientation",
            "getWebViewUrlSync"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // The parameters are serialized back to a JSON string because dispatch takes text.
        jsEventListener.dispatch(event, param.toString(), callback)
    }

    /**
     * Returning null for any other event leaves that event to the asynchronous path.
     */
    override fun invoke(event: String, param: JSONObject): String? = when (event) {
        GET_WEB_VIEW_URL_SYNC -> {
            fetchWebViewUrl(event)
        }
        else -> null
    }

    private fun fetchWebViewUrl(event: String): String {
        // Each branch of the posted block sets a result and counts down exactly once, so await
        // returns after exactly one of the three outcomes has been written.
        val doneSignal = CountDownLatch(1)
        var result = ""
        ThreadUtils.mainHandler().post {
            val page = host.currentPage()
            if (page == null) {
                result = getFailureRes(event, "page error")
                doneSignal.countDown()
            } else {
                val core = page.pageCore
                if (!core.isHtmlWebVisible()) {
                    result = getFailureRes(event, "not web-view page")
                    doneSignal.countDown()
                } else {
                    // A visible web-view with no URL still yields success, with an empty "data"
                    // string.
                    val url = core.htmlWebViewUrl ?: ""
                    result = getSuccessRes(event).put("data", url).toString()
                    doneSignal.countDown()
                }
            }
        }

        try {
            // If the wait is interrupted, a failure result replaces anything the main thread may
            // have written.
            doneSignal.await()
        } catch (t: Throwable) {
            result = getFailureRes(event, t.localizedMessage)
        }

        return result
    }

    companion object {
        private const val GET_WEB_VIEW_URL_SYNC = "getWebViewUrlSync"
    }
}
