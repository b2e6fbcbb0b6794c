/*
 * Start the applet with this id from the store at apiServer. startParams may hold "path" (the
 * page to open) and "query" ("a=1&b=2"), like the scene and any further keys the applet reads.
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
            FinAppInfo.StartParams(params["path"], params["query"], params["scene"], null)
        }
    }
}
