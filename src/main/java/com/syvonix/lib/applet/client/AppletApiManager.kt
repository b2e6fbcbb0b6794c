/*
 * What the host app can do with applets: start one (from a request), close one or all, finish a
 * running one, send it a custom event, and ask about running applets. It also keeps the handlers
 * the host app sets for applet requests and lifecycle.
 */
package com.syvonix.lib.applet.client

import android.content.Context
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.AppletIpcDispatcher
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import com.syvonix.lib.applet.sdk.api.IAppletLifecycleObserver
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.component.ComponentCallback
import com.syvonix.lib.applet.utils.HashUtils

class AppletApiManager {

    var appletHandler: IAppletHandler? = null
        private set

    var appletLifecycleObserver: IAppletLifecycleObserver? = null
        private set

    private var manager: FinAppManager? = null

    /** The manager for the configuration FinAppClient was initialised with. */
    fun getManager(): FinAppManager? {
        val app = FinAppClient.application ?: return null
        val config = FinAppClient.finAppConfig ?: return null
        return manager ?: FinAppManager(app, config).also { manager = it }
    }

    fun setAppletHandler(handler: IAppletHandler?) {
        appletHandler = handler
    }

    fun setAppletLifecycleObserver(observer: IAppletLifecycleObserver?) {
        appletLifecycleObserver = observer
    }

    @JvmOverloads
    fun startApplet(context: Context, request: IFinAppletRequest, callback: FinCallback<*>?, componentCallback: ComponentCallback? = null) {
        val m = getManager()
        if (m == null) {
            callback?.onError(10000, "FinAppClient is not initialised")
            return
        }
        m.startApplet(context, request, callback, componentCallback)
    }

    /** The id of the applet shown last, or null when none is running. */
    val currentAppletId: String?
        get() = AppletIpcDispatcher.instance.currentAppId()

    /** Closes the applet with this id (its screen moves to the back and is closed). */
    fun closeApplet(appId: String) {
        AppletIpcDispatcher.instance.dispatch(appId, { process ->
            AppletIpcDispatcher.instance.closeApplet(process)
        })
    }

    fun closeApplets() {
        AppletIpcDispatcher.instance.runningAppIds().forEach { closeApplet(it) }
    }

    /** Ends the applet with this id: its activity finishes. */
    fun finishRunningApplet(appId: String) {
        (FinAppEnv.getAppletActivity(appId) as? FinAppHomeActivity)?.finish()
        AppletIpcDispatcher.instance.onAppletFinished(appId)
    }

    /** Sends data to the running applet with this id as a "custom_event". */
    fun sendCustomEvent(appId: String, data: String) {
        AppletIpcDispatcher.instance.dispatch(appId, { process ->
            AppletIpcDispatcher.instance.sendEventToApp(process, "custom_event", data)
        })
    }

    /** Sends data to the applet shown last. */
    fun sendCustomEvent(data: String) {
        currentAppletId?.let { sendCustomEvent(it, data) }
    }

    /** The app info of the running applet with this id, or null. */
    fun getAppletInfoFromRunning(appId: String?): FinAppInfo? =
        appId?.let { AppletIpcDispatcher.instance.getAppInfo(it) }

    /** The user id as reported: its SHA-256 hash when the store encrypts user ids, else as it is. */
    fun generateTokenWithOriginText(text: String?): String? {
        if (text.isNullOrEmpty()) return text
        val encrypt = FinAppClient.finAppConfig?.finStoreConfigs?.firstOrNull()?.encryptUserId ?: false
        return if (encrypt) HashUtils.sha256(text) else text
    }
}
