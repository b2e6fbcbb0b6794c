/*
 * Builds a launch request for an applet on a given API server. Callers chain the setters, each of
 * which stores one option and returns the same request. toFinAppInfo then copies every option onto
 * the info that the base class produces.
 */
package com.syvonix.lib.applet.sdk.api.request

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.model.DebugInfo
import com.syvonix.lib.applet.modules.store.FinAppletType

class LocalInterfaceFinAppletRequest(val apiServer: String, val appId: String) : IFinAppletRequest() {

    /**
     * Defaults to RELEASE. toFinAppInfo passes the enum's value rather than the enum itself.
     */
    var appType: FinAppletType = FinAppletType.RELEASE
        private set
    var startParams: FinAppInfo.StartParams? = null
        private set
    var forceUpdate = false
        private set
    var extraData: Map<String, Any?>? = null
        private set
    var debugInfo: DebugInfo? = null
        private set

    override fun getType(): Type {
        return Type.LOCAL_INTERFACE
    }

    override fun toFinAppInfo(): FinAppInfo {
        val request = this
        // Starts from the base class's info so its fields are kept, then overwrites these fields
        // with this request's options. The name request stands for the outer object because inside
        // apply, this is the info.
        return super.toFinAppInfo().apply {
            setAppId(request.appId)
            setRequestType(request.getType().name)
            setAppType(request.appType.value)
            setStartParams(request.startParams)
            setForceUpdate(request.forceUpdate)
            setExtraData(request.extraData)
            setDebugInfo(request.debugInfo)
        }
    }

    fun setAppType(appType: FinAppletType): LocalInterfaceFinAppletRequest {
        this.appType = appType
        return this
    }

    fun setStartParams(startParams: FinAppInfo.StartParams?): LocalInterfaceFinAppletRequest {
        this.startParams = startParams
        return this
    }

    fun setForceUpdate(forceUpdate: Boolean): LocalInterfaceFinAppletRequest {
        this.forceUpdate = forceUpdate
        return this
    }

    fun setExtraData(extraData: Map<String, Any?>?): LocalInterfaceFinAppletRequest {
        this.extraData = extraData
        return this
    }

    fun setDebugInfo(debugInfo: DebugInfo): LocalInterfaceFinAppletRequest {
        this.debugInfo = debugInfo
        return this
    }

}
