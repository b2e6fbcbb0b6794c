/*
 * Answers the synchronous getGlobalVariables call with a JSON string. ScriptInjector builds launch
 * parameters from the current app's start params and app config, and these are put under
 * _launchOption on the standard success response. Any other event name returns null.
 */
package com.syvonix.lib.applet.api.globalvariables

import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.service.buildLaunchParams
import org.json.JSONObject

class GlobalVariablesApi(
    private val host: Host
) : SyncApi(host.activity) {

    companion object {
        private const val EVENT = "getGlobalVariables"
    }

    override fun apis(): Array<String> {
        return arrayOf(EVENT)
    }

    override fun invoke(event: String?, param: JSONObject?): String? {
        return when (event) {
            EVENT -> {
                buildGlobalVariables(event)
            }
            else -> null
        }
    }

    private fun buildGlobalVariables(event: String?): String {
        val finAppInfo = host.finAppInfo
        // This is rebuilt on every call, so it reflects the host's start params and config at that
        // moment.
        val launchParams = buildLaunchParams(finAppInfo.startParams, host.appConfig)
        return getSuccessRes(event)
            .put("_launchOption", launchParams)
            .put("dataType", "String")
            .toString()
    }

}
