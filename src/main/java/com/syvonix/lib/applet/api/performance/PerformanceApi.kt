/*
 * Accepts performance records and webview preload requests from the applet. For addPerformance, a
 * JSON array is parsed into Performance objects with Gson, and each one is handed to the host's
 * performance manager. For preloadWebview, the host's webview manager is asked to preload for the
 * current app info. The callback is nullable and every reply uses a safe call, so a caller may
 * omit it.
 */
package com.syvonix.lib.applet.api.performance

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.getGSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.model.Performance
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class PerformanceApi(
    private val host: Host
) : BaseApi(host.activity) {

    companion object {
        private const val TAG = "PerformanceModule"
        private const val ADD_PERFORMANCE = "addPerformance"
        private const val PRELOAD_WEBVIEW = "preloadWebview"
    }

    override fun apis(): Array<String> {
        return arrayOf(
            ADD_PERFORMANCE,
            PRELOAD_WEBVIEW
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback?) {
        when (event) {
            ADD_PERFORMANCE -> {
                addPerformances(param, callback)
            }
            PRELOAD_WEBVIEW -> {
                preloadWebView(callback)
            }
        }
    }

    private fun addPerformances(param: JSONObject, callback: ICallback?) {
        // A missing key, or a value that is not an array, fails at once with no message.
        val performances = param.optJSONArray("performances")
        if (performances == null) {
            callback?.onFail()
            return
        }

        try {
            // A Gson error fails before any record is added, but an exception from addPerformance
            // leaves the earlier records of the list already added.
            val list = getGSon()
                .fromJson<List<Performance>>(
                    performances.toString(), object : TypeToken<List<Performance>>() {}.type)
            list.forEach { host.getManagerHolder().performanceManager.addPerformance(it) }
            callback?.onSuccess(null)
        } catch (e: Exception) {
            FLog.e(TAG, null, e)
            // A null exception message is sent as an empty string.
            callback?.fail(e.localizedMessage ?: "")
        }
    }

    private fun preloadWebView(callback: ICallback?) {
        // The preload is tagged "manual", and success is reported as soon as preload returns.
        host.getManagerHolder().webViewManager.preload(host.finAppInfo, "manual")
        callback?.onSuccess(null)
    }

}
