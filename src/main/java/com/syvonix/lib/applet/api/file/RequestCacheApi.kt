/*
 * Serves the applet bridge's request-cache calls: getRequestCache is answered synchronously with a
 * string, while the add, delete, bulk-delete and clear calls report through an ICallback. Every
 * operation goes to a single RequestCacheHandler built from the host. The handler is created only
 * when the first call arrives, and apis() lists the event names routed to these two invoke paths.
 */
package com.syvonix.lib.applet.api.file

import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

class RequestCacheApi(host: Host) : SyncApi(host.activity) {
    companion object {
        private const val TAG = "RequestCacheModule"

        private const val API_addRequestCache = "addRequestCache"
        private const val API_getRequestCache = "getRequestCache"
        private const val API_deleteRequestCache = "deleteRequestCache"
        private const val API_deleteRequestCaches = "deleteRequestCaches"
        private const val API_clearRequestCaches = "clearRequestCaches"
    }

    /**
     * Lazy, so building this api does not build the handler; the first call of either kind creates
     * the one instance shared by both paths.
     */
    private val requestCacheHandler: RequestCacheHandler by lazy {
        RequestCacheHandler(host)
    }

    override fun apis(): Array<String> {
        return arrayOf(
            API_addRequestCache,
            API_getRequestCache,
            API_deleteRequestCache,
            API_deleteRequestCaches,
            API_clearRequestCaches
        )
    }

    /**
     * The synchronous path only handles getRequestCache; any other event falls through and returns
     * an empty string.
     */
    override fun invoke(event: String, param: JSONObject): String {
        when (event) {
            API_getRequestCache -> {
                FLog.d(TAG, "invoke(sync): $event ; param: $param")
                return try {
                    requestCacheHandler.getCache(event, param)
                } catch (e: Exception) {
                    FLog.e(TAG, "invoke: ", e)
                    // The handler's exception becomes a serialized fail result with an empty
                    // message, so the caller still receives a string.
                    apiFail(event, "").toString()
                }
            }
        }
        return ""
    }

    /**
     * getRequestCache is not matched here, so asking for it asynchronously reaches the else branch
     * and fails.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke: $event ; param: $param")
        when (event) {
            API_addRequestCache -> requestCacheHandler.setCache(event, param, callback)
            API_deleteRequestCache -> requestCacheHandler.removeCache(param, callback)
            API_deleteRequestCaches -> requestCacheHandler.removeCaches(param, callback)
            API_clearRequestCaches -> requestCacheHandler.clearCache(callback)
            else -> callback.onFail()
        }
    }
}
