/*
 * Answers a mini-program's system, device, window, app-info and renderer user-agent queries, and
 * opens system settings pages. Both `invoke` overloads share the lazily built `systemInfoHandler`.
 * The callback overload covers the events that report through `ICallback`: system info, the user
 * agent and the two settings screens. The returning overload serves the synchronous events. Each
 * of its helpers takes the handler's `JSONObject`, adds an `errMsg` of the form `<event>:ok`, and
 * serializes it.
 */
package com.syvonix.lib.applet.api.device

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import org.json.JSONObject

class SystemInfoApi(host: Host) : SyncApi(host.activity) {

    /**
     * Built on first access by passing the `SystemInfoHandlerInitializer` instance to `lazy` as
     * its initializer, so nothing is created until an event actually needs system data.
     */
    private val systemInfoHandler: SystemInfoHandler by lazy(SystemInfoHandlerInitializer(host))

    /**
     * A null user agent is reported through `onFail`, while a null system info in `sendSystemInfo`
     * goes through `cancelAsFail`, so callers see two different failure paths.
     */
    private fun sendRendererUserAgent(iCallback: ICallback) {
        val ua = systemInfoHandler.getRendererUserAgent()
        if (ua == null) {
            iCallback.onFail()
        } else {
            iCallback.onSuccess(ua)
        }
    }

    /**
     * Unlike `systemInfoSyncJson`, this path passes the handler's object as is, without adding an
     * `errMsg` field.
     */
    private fun sendSystemInfo(iCallback: ICallback) {
        val systemInfo = systemInfoHandler.getSystemInfo()
        if (systemInfo == null) {
            iCallback.cancelAsFail()
        } else {
            iCallback.onSuccess(systemInfo)
        }
    }

    /**
     * Lists the names served by both `invoke` overloads. `getRendererUserAgent` has a branch in
     * each, so it can be asked for with or without a callback.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            "getSystemInfo",
            "getSystemInfoSync",
            "getSystemSetting",
            "getDeviceInfo",
            "getAppBaseInfo",
            "getRendererUserAgent",
            "getWindowInfo",
            "openAppAuthorizeSetting",
            "openSystemBluetoothSetting",
            "getAppAuthorizeSetting"
        )
    }

    /**
     * Events that are not matched here get no callback from this method.
     */
    override fun invoke(event: String, param: JSONObject, iCallback: ICallback) {
        when (event) {
            "getSystemInfo" -> {
                sendSystemInfo(iCallback)
            }

            "getRendererUserAgent" -> {
                sendRendererUserAgent(iCallback)
            }
            "openAppAuthorizeSetting" -> {
                openAppAuthorizeSetting(iCallback)
            }

            "openSystemBluetoothSetting" -> {
                openBluetoothSetting(iCallback)
            }
        }
    }

    /**
     * Exceptions, including Errors, are caught and logged, so the caller gets null in place of a
     * crash. The other sync helpers follow the same pattern.
     */
    private fun appAuthorizeSettingJson(): String? {
        var json: String? = null
        try {
            json = systemInfoHandler.getAppAuthorizeSetting()?.put("errMsg", "getAppAuthorizeSetting:ok")?.toString()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return json
    }

    private fun openAppAuthorizeSetting(iCallback: ICallback) {
        try {
            // `FLAG_ACTIVITY_NEW_TASK` is added so the settings screen can start in its own task.
            iCallback.startActivity(Intent().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a URI like `package:<this app's package name>`, which points the details
                // screen at the host app itself.
                data = Uri.fromParts("package", context.packageName, null)
            })
        } catch (e: Exception) {
            // The early return keeps a failed launch from also reporting success below.
            iCallback.onFail()
            return
        }
        iCallback.onSuccess(null)
    }

    private fun openBluetoothSetting(iCallback: ICallback) {
        // The launch is not wrapped in try/catch, and success is reported straight after the start
        // request.
        iCallback.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        iCallback.onSuccess(null)
    }


    /**
     * Returns the serialized JSON for a sync event, or null for any name it does not match.
     */
    override fun invoke(event: String, param: JSONObject): String? {
        return when (event) {
            "getSystemInfoSync" -> {
                systemInfoSyncJson()
            }

            "getSystemSetting" -> {
                systemSettingJson()
            }

            "getDeviceInfo" -> {
                deviceInfoJson()
            }

            "getAppBaseInfo" -> {
                appBaseInfoJson()
            }

            "getRendererUserAgent" -> {
                rendererUserAgentJson()
            }

            "getWindowInfo" -> {
                windowInfoJson()
            }

            "getAppAuthorizeSetting" -> {
                appAuthorizeSettingJson()
            }

            else -> null
        }
    }

    /**
     * Only `Exception` is caught here, so an `Error` thrown by the handler propagates, unlike the
     * sibling helpers that catch `Throwable`.
     */
    private fun systemInfoSyncJson(): String? {
        var json: String? = null
        try {
            json = systemInfoHandler.getSystemInfo()?.put("errMsg", "getSystemInfoSync:ok")?.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }

    private fun systemSettingJson(): String? {
        var json: String? = null
        try {
            json = systemInfoHandler.getSystemSetting()?.put("errMsg", "getSystemSetting:ok")?.toString()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return json
    }

    private fun deviceInfoJson(): String? {
        var json: String? = null
        try {
            json = systemInfoHandler.getDeviceInfo()?.put("errMsg", "getDeviceInfo:ok")?.toString()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return json
    }

    private fun appBaseInfoJson(): String? {
        var json: String? = null
        try {
            json = systemInfoHandler.getAppBaseInfo()?.put("errMsg", "getAppBaseInfo:ok")?.toString()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return json
    }

    private fun rendererUserAgentJson(): String? {
        var json: String? = null
        try {
            json = systemInfoHandler.getRendererUserAgent()?.put("errMsg", "getRendererUserAgent:ok")?.toString()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return json
    }

    private fun windowInfoJson(): String? {
        var json: String? = null
        try {
            json = systemInfoHandler.getWindowInfo()?.put("errMsg", "getWindowInfo:ok")?.toString()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return json
    }
}
