/*
 * A request to start an applet, made by the host app: which applet (by id from a store, by QR
 * code, decrypted info, or from a local interface) and how to show it (task and process mode,
 * title, avatar, buttons, when to relaunch). toFinAppInfo turns it into the app info the applet
 * screen runs with.
 */
package com.syvonix.lib.applet.sdk.api.request

import com.syvonix.lib.applet.client.FinAppInfo

abstract class IFinAppletRequest {

    enum class Type {
        REMOTE, QR_CODE, DECRYPT, LOCAL_INTERFACE
    }

    /** When an applet that is already running is started again: relaunch it or just show it. */
    enum class ReLaunchMode {
        ALWAYS, NEVER, PARAMS_EXIST, ONLY_PARAMS_DIFF
    }

    enum class ProcessMode { SINGLE, MULTI }

    enum class TaskMode { SINGLE, MULTI }

    var processMode: ProcessMode = ProcessMode.MULTI
    var taskMode: TaskMode = TaskMode.MULTI
    var schemes: List<String>? = null
    var hideMiniProgramCloseButton: Boolean = false
    var hideMiniProgramMoreButton: Boolean = false
    var from: Int = 0
    var appTitle: String? = null
    var appAvatar: String? = null
    var reLaunchMode: ReLaunchMode = ReLaunchMode.PARAMS_EXIST
    var disableTbs: Boolean = false
    var _componentAllowLoadApplet: Boolean? = null

    val isSingleTask: Boolean
        get() = taskMode == TaskMode.SINGLE

    val isSingleProcess: Boolean
        get() = processMode == ProcessMode.SINGLE

    abstract fun getType(): Type

    /** The app info with the options common to every request. */
    open fun toFinAppInfo(): FinAppInfo = FinAppInfo().apply {
        requestType = getType().name
        appTitle = this@IFinAppletRequest.appTitle
        appAvatar = this@IFinAppletRequest.appAvatar
        customAppTitle = this@IFinAppletRequest.appTitle
        customAppAvatar = this@IFinAppletRequest.appAvatar
        from = this@IFinAppletRequest.from
        schemes = this@IFinAppletRequest.schemes
        reLaunchMode = this@IFinAppletRequest.reLaunchMode.name
        isDisableTbs = disableTbs
        _componentAllowLoadApplet = this@IFinAppletRequest._componentAllowLoadApplet
        launchTime = System.currentTimeMillis()
        startTime = launchTime
    }

    companion object {
        @JvmStatic
        fun fromAppId(apiServer: String, appId: String): RemoteFinAppletRequest = RemoteFinAppletRequest(apiServer, appId)

        @JvmStatic
        fun fromQrCode(qrCode: String): QrCodeFinAppletRequest = QrCodeFinAppletRequest(qrCode)

        @JvmStatic
        fun fromLocalInterface(apiServer: String, appId: String): LocalInterfaceFinAppletRequest =
            LocalInterfaceFinAppletRequest(apiServer, appId)
    }
}
