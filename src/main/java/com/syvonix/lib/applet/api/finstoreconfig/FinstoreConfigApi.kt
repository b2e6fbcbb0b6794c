/*
 * Answers the single getFinstoreConfig bridge call by reading a config string from the host,
 * parsing it as a JSON object and passing that to onSuccess. An empty string, or one that fails to
 * parse, goes to onFail instead.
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
            // An empty string is rejected here rather than sent to the JSONObject constructor.
            if (config.isEmpty()) {
                callback.onFail()
                return
            }
            val result = JSONObject(config)
            callback.onSuccess(result)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }
}
