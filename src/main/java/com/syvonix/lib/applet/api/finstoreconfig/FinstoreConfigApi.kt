/*
 * Answers the single getFinstoreConfig bridge call with the public settings of the store the
 * applet came from (the host's FinStoreConfig without its secret); a failure to read them goes to
 * onFail.
 */
package com.syvonix.lib.applet.api.finstoreconfig

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import org.json.JSONObject

class FinstoreConfigApi(host: Host) : BaseApi(host.activity) {

    companion object {
        private const val API_GET_FINSTORE_CONFIG = "getFinstoreConfig"
    }

    private val host: Host = host

    override fun apis(): Array<String> {
        return arrayOf(
                API_GET_FINSTORE_CONFIG
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Any other event leaves the callback uncalled.
        when (event) {
            API_GET_FINSTORE_CONFIG -> respondWithConfig(callback)
        }
    }

    private fun respondWithConfig(callback: ICallback) {
        try {
            val config = host.getFinstoreConfig()
            // The store's public settings; sdkSecret stays in the runtime.
            val result = JSONObject()
                .put("sdkKey", config.sdkKey)
                .put("apiServer", config.apiServer)
                .put("apmServer", config.apmServer)
                .put("apiPrefix", config.apiPrefix)
                .put("storeName", config.storeName)
                .put("cryptType", config.cryptType)
                .put("encryptServerData", config.encryptServerData)
                .put("isOffline", config.isOffline)
            callback.onSuccess(result)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }
}
