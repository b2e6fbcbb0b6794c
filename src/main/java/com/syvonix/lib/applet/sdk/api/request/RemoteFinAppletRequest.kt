/*
 * Start the applet with this id from the store at apiServer. startParams may hold "path" (the
 * page to open) and "query" ("a=1&b=2"), like the scene and any further keys the applet reads:
 * these join the query as more key=value pairs.
 */
package com.syvonix.lib.applet.sdk.api.request

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.store.FinAppletType

class RemoteFinAppletRequest(val apiServer: String, val appId: String) : IFinAppletRequest() {

    var startParams: MutableMap<String, String>? = null
    var appType: FinAppletType = FinAppletType.RELEASE
    var sequence: Int? = null
    var offlineAppletPath: String? = null
    var offlineFrameworkPath: String? = null

    override fun getType(): Type = Type.REMOTE

    override fun toFinAppInfo(): FinAppInfo = super.toFinAppInfo().apply {
        appId = this@RemoteFinAppletRequest.appId
        appType = this@RemoteFinAppletRequest.appType.value
        sequence = this@RemoteFinAppletRequest.sequence ?: 0
        startParams = this@RemoteFinAppletRequest.startParams?.let { params ->
            val extra = params.filterKeys { it != "path" && it != "query" && it != "scene" }.entries.joinToString("&") { "${it.key}=${it.value}" }
            val query = if (extra.isEmpty()) params["query"] else listOfNotNull(params["query"]?.ifEmpty { null }, extra).joinToString("&")
            FinAppInfo.StartParams(params["path"], query, params["scene"], null)
        }
    }
}
