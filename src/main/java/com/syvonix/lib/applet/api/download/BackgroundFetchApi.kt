/*
 * Exposes three background-fetch events to the applet and hands each one, with its param and
 * callback unchanged, to a BackgroundFetchHandler built from the host's activity application.
 */
package com.syvonix.lib.applet.api.download

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

class BackgroundFetchApi(host: Host) : BaseApi(host.activity) {

    /**
     * Built on first use, so no handler exists until an event is invoked.
     */
    private val handler: BackgroundFetchHandler by lazy {
        BackgroundFetchHandler(host.activity.application, host)
    }

    override fun apis(): Array<String> {
        return arrayOf(
            "setBackgroundFetchToken", "getBackgroundFetchToken",
            "getBackgroundFetchData"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke: $event ; param: $param")
        // The event name picks the handler method of the same name.
        when (event) {
            "setBackgroundFetchToken" -> {
                handler.setBackgroundFetchToken(event, param, callback)
            }
            "getBackgroundFetchToken" -> {
                handler.getBackgroundFetchToken(event, param, callback)
            }
            "getBackgroundFetchData" -> {
                handler.getBackgroundFetchData(event, param, callback)
            }
            else -> callback.onFail()
        }
    }

    companion object {
        private const val TAG = "BackgroundFetchModule"
    }
}
