/*
 * Exposes two reporting APIs, reportApmMonitor and reportEvent, which invoke routes by name. Both
 * check the JSON parameters and fill in a timestamp when the caller gave none. Both then pass the
 * current applet's identity from host.finAppInfo, plus the store's apiServer, to the shared
 * eventRecorder. reportApmMonitor records only the "ErrorType" event type and adds the current
 * page path and network name to its payload; other types are accepted but not recorded.
 */
package com.syvonix.lib.applet.api.applet

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.ext.isEmpty
import com.syvonix.lib.applet.modules.ext.removeHtmlSuffix
import com.syvonix.lib.applet.modules.ext.stripQuery
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
internal class ReportModuleHandler(private val host: Host) : BaseApi(host.activity) {

    private fun reportApmMonitor(param: JSONObject, callback: ICallback) {
        if (param.isEmpty()) {
            callback.onFail()
            return
        }
        val eventType = param.optString("eventType")
        if (eventType.isNullOrBlank()) {
            callback.onFail()
            return
        }
        when (eventType) {
            "ErrorType" -> {
                val eventName = param.optString("eventName")
                if (eventName.isNullOrBlank()) {
                    callback.onFail()
                    return
                }
                // optLong gives 0 for a missing or non-numeric value, so anything below 1 is
                // replaced by the current time. For example, a caller passing 0 or -5 gets
                // System.currentTimeMillis().
                val timestamp = param.optLong("timestamp").let {
                    if (it < 1) {
                        System.currentTimeMillis()
                    } else {
                        it
                    }
                }
                val payload = param.optJSONObject("payload") ?: JSONObject()
                val appInfo = host.finAppInfo
                // The page path goes through stripQuery and removeHtmlSuffix before it is added.
                // With no current page, the payload gets no path key.
                host.currentPage?.pagePath?.also {
                    payload.put("path", it.stripQuery().removeHtmlSuffix())
                }
                // The network name is lower-cased and becomes "none" when NetworkUtils returns
                // null.
                val netName = NetworkUtils.getNetworkName(context)?.lowercase() ?: "none"
                payload.put("net_name", netName)
                // Missing app fields are sent as empty strings, and the event is filed under
                // "js_error" with the caller's eventName.
                eventRecorder.recordApmEvent(
                        appInfo.appId ?: "",
                        appInfo.appVersion ?: "",
                        appInfo.sequence,
                        appInfo.isGrayVersion,
                        appInfo.frameworkVersion ?: "",
                        appInfo.groupId ?: "",
                        host.finStoreConfig.apiServer,
                        "js_error",
                        eventName,
                        timestamp,
                        payload.toString() ?: "")
                callback.onSuccess(JSONObject())
            }
            else -> {
                // ignore
            }
        }
    }

    /**
     * Records a custom event. The data object gets event_name set to eventId and is recorded as
     * JSON text, and its own timestamp field sets the event time when that value is at least 1.
     */
    private fun reportEvent(param: JSONObject, callback: ICallback) {
        if (param.isEmpty()) {
            callback.onFail()
            return
        }
        val eventId = param.optString("eventId")
        if (eventId.isNullOrBlank()) {
            callback.onFail()
            return
        }

        // A missing or non-object data becomes a new empty object, so the event still carries
        // event_name.
        val customData = param.optJSONObject("data") ?: JSONObject()
        customData.put("event_name", eventId)
        val timestamp = customData.optLong("timestamp").let {
            if (it < 1) {
                System.currentTimeMillis()
            } else {
                it
            }
        }

        val appInfo = host.finAppInfo
        // scene becomes an empty string when start params or their scene are missing.
        val scene = appInfo.startParams?.scene ?: ""
        ExtDataEventInfo.createExtInfo(
            context,
            host.currentPage?.pageCore,
                scene = scene)

        eventRecorder.recordEvent(
            appInfo.appId ?: "",
            appInfo.appVersion ?: "",
            appInfo.sequence,
            appInfo.isGrayVersion,
            appInfo.frameworkVersion ?: "",
            appInfo.groupId ?: "",
            host.finStoreConfig.apiServer,
            timestamp,
            customData.toString()
        )
        callback.onSuccess(JSONObject())
    }

    override fun apis(): Array<String> {
        return arrayOf(
            "reportApmMonitor",
            "reportEvent"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "reportApmMonitor" -> reportApmMonitor(param, callback)
            "reportEvent" -> reportEvent(param, callback)
        }
    }

}
