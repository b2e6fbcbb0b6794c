/*
 * Serves the "request" call through one lazily created RequestModuleHandler. The caller can ask to
 * force cellular data, but this applies only when the host config yields no delegate handler. If
 * the device is already on cellular, the request is sent normally. If a cellular network exists,
 * one is requested and the request is sent over its socket factory. Otherwise
 * forceCellularNetworkError is reported. abortRequest and onDestroy cancel tasks through the same
 * handler instance.
 */
package com.syvonix.lib.applet.api.download

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.forceCellularNetworkError
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.NetworkUtils
import org.json.JSONObject

class RequestApi(
        private val host: Host
) : BaseApi(host.activity) {

    /**
     * A single shared handler is needed so that cancel and cancelAll can reach the tasks it
     * started.
     */
    private val requestModuleHandler by lazy {
        RequestModuleHandler(host)
    }

    override fun apis(): Array<String> {
        return arrayOf("request")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "request" -> {
                val forceCellularNetwork = param.optBoolean("forceCellularNetwork", false)
                // If a delegate handler is found, the forceCellularNetwork flag has no effect.
                val delegateHandler = requestModuleHandler.findDelegateHandler(event, host.finAppConfig)
                if (forceCellularNetwork && delegateHandler == null) {
                    when {
                        NetworkUtils.isUsingCellularNetwork(context) -> {
                            // A null socket factory leaves the request on the current default
                            // network, which here is already cellular.
                            requestModuleHandler.sendRequest(event, param, callback, null)
                        }
                        NetworkUtils.hasCellularNetwork(context) -> {
                            requestViaCellular(event, param, callback)
                        }
                        else -> {
                            forceCellularNetworkError(callback)
                        }
                    }
                } else {
                    requestModuleHandler.sendRequest(event, param, callback, null)
                }
            }
            else -> {
                // Unknown events fail, whereas LocalIpAddressApi stays silent for them.
                callback.onFail()
            }
        }
    }

    private fun requestViaCellular(event: String, param: JSONObject, callback: ICallback) {
        // The result arrives in a callback, and a null network is reported as the cellular error.
        NetworkUtils.requestCellularNetwork(context) { network ->
            if (network != null) {
                requestModuleHandler.sendRequest(event, param, callback, network.socketFactory)
            } else {
                forceCellularNetworkError(callback)
            }
        }
    }

    fun abortRequest(taskId: String) {
        requestModuleHandler.cancel(taskId)
    }

    override fun onDestroy() {
        requestModuleHandler.cancelAll()
    }
}
