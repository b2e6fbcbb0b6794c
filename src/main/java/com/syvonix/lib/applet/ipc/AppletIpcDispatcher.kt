/*
 * The main process's side of running applets: it opens an applet's activity with the app info
 * and configuration, and reaches a running applet's host through the listener it registered.
 */
package com.syvonix.lib.applet.ipc

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.component.ComponentCallback

class AppletIpcDispatcher private constructor() {

    /** Runs action with the launch info of the running applet appId, or onMissing when it is not running. */
    fun dispatch(appId: String, action: (AppLaunchInfo) -> Unit, onMissing: (() -> Unit)? = null) {
        val info = RunningAppletRegistry.getAppLaunchInfo(appId)
        if (info == null) {
            onMissing?.invoke()
        } else {
            action(info)
        }
    }

    /** Hands a performance record (event "start", "end" or "" for one entry) to the applet's host. */
    fun send(process: AppLaunchInfo, event: String, json: String) {
        RunningAppletRegistry.getListener(process.appId)?.tracePerformance(event, json)
    }

    fun requestPerformanceList(process: AppLaunchInfo, callback: IpcCallbackBase) {
        val listener = RunningAppletRegistry.getListener(process.appId)
        if (listener == null) {
            callback.onError(-1, "applet ${process.appId} has no host")
        } else {
            listener.getPerformanceList(callback)
        }
    }

    fun sendEventToApp(process: AppLaunchInfo, event: String, data: String) {
        RunningAppletRegistry.getListener(process.appId)?.sendEventToApp(process, event, data)
    }

    fun closeApplet(process: AppLaunchInfo) {
        RunningAppletRegistry.getListener(process.appId)?.closeApplet(process)
    }

    fun onAppletFinished(appId: String) {
        RunningAppletRegistry.remove(appId)
    }

    fun currentAppId(): String? = RunningAppletRegistry.currentAppId()

    fun runningAppIds(): List<String> = RunningAppletRegistry.runningAppIds()

    fun getAppInfo(appId: String): FinAppInfo? = RunningAppletRegistry.getAppInfo(appId)

    companion object {
        private const val TAG = "AppletIpcDispatcher"

        @JvmStatic
        val instance: AppletIpcDispatcher by lazy { AppletIpcDispatcher() }

        /** Sends an event to the service (JS side) of the running applet process. */
        @JvmStatic
        fun sendToService(process: AppLaunchInfo, event: String, params: String?, viewId: Int, callback: IpcCallbackBase?) {
            val listener = RunningAppletRegistry.getListener(process.appId)
            if (listener == null) {
                callback?.onError(-1, "applet ${process.appId} has no host")
            } else {
                listener.sendToServiceJSBridge(process, event, params, viewId, callback)
            }
        }

        /**
         * Opens the applet's activity with finAppInfo and the host app's configuration as JSON
         * extras, plus the main process's session id. The start callback learns that the
         * activity was asked to start.
         */
        @JvmStatic
        fun startApplet(
            context: Context,
            finAppInfo: FinAppInfo,
            apiWhiteList: List<*>?,
            fromAppId: String?,
            isSingleTask: Boolean,
            isSingleProcess: Boolean,
            callback: FinCallback<*>?,
            componentCallback: ComponentCallback?
        ) {
            if (fromAppId != null) finAppInfo.fromAppId = fromAppId
            val intent = Intent(context, FinAppHomeActivity::class.java)
                .putExtra("finAppInfo", gSon.toJson(finAppInfo))
                .putExtra("finAppConfig", gSon.toJson(FinAppClient.finAppConfig))
                .putExtra("sessionId", FinAppAIDLService.sessionId)
                .putExtra("isSingleTask", isSingleTask)
                .putExtra("isSingleProcess", isSingleProcess)
            apiWhiteList?.let { list ->
                intent.putStringArrayListExtra("extensionApiWhiteList", ArrayList(list.map { it.toString() }))
            }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            FLog.d(TAG, "startApplet ${finAppInfo.appId}")
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                FLog.e(TAG, "startApplet", e)
                callback?.onError(10002, e.message)
                return
            }
            @Suppress("UNCHECKED_CAST")
            (callback as? FinCallback<Any?>)?.onSuccess(null)
        }
    }
}
