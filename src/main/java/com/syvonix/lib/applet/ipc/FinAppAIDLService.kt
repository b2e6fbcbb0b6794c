/*
 * The main process's service that applet hosts bind to. Its channel carries what an applet asks
 * of the host app: opening other applets, the host app's handlers (phone number, avatar, user
 * profile, JS-SDK config, contact, feedback, launching the app), the session check, and the
 * applet's lifecycle reports, which reach the host app's lifecycle observer.
 */
package com.syvonix.lib.applet.ipc

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.userprofile.IUserProfileHandler
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.api.request.RemoteFinAppletRequest
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONObject
import java.util.UUID

/**
 * Bound service of the main process, whose binder is the channel that applet hosts call.
 */
class FinAppAIDLService : Service() {

    /**
     * One channel per service instance; every onBind returns it, so all clients bound to this
     * instance share it.
     */
    private val channel = Channel()

    override fun onBind(intent: Intent?): IBinder = channel

    private inner class Channel : AppletIpcChannel.Stub() {

        /**
         * Read from FinAppClient on each access, so a handler set after binding is still used.
         */
        private val handler: IAppletHandler?
            get() = FinAppClient.appletHandler

        /**
         * Maps the host app's applet callback onto the IPC callback. Plain success sends null,
         * JSON success sends its text, failure becomes code -1 with "failure", and cancel passes
         * through; a null callback drops every answer.
         */
        private fun adapt(callback: IpcCallbackBase?): IAppletHandler.IAppletCallback = object : IAppletHandler.IAppletCallback {
            override fun onSuccess() {
                callback?.onSuccess(null)
            }

            override fun onSuccess(result: JSONObject?) {
                callback?.onSuccess(result?.toString())
            }

            override fun onFailure() {
                callback?.onError(-1, "failure")
            }

            override fun onCancel() {
                callback?.onCancel()
            }
        }

        override fun registerListener(listener: HostAidlInterface) {
            RunningAppletRegistry.register(listener)
        }

        override fun unregisterListener(listener: HostAidlInterface) {
            RunningAppletRegistry.unregister(listener)
        }

        /**
         * The applet is recorded before the observer hears onInitCompletion and then onOpen for
         * the same appId.
         */
        override fun onAppCreate(launchInfo: AppLaunchInfo) {
            RunningAppletRegistry.onAppCreate(launchInfo)
            FinAppClient.appletApiManager.appletLifecycleObserver?.onInitCompletion(launchInfo.appId)
            FinAppClient.appletApiManager.appletLifecycleObserver?.onOpen(launchInfo.appId)
        }

        override fun onActive(appId: String) {
            RunningAppletRegistry.onActive(appId)
            FinAppClient.appletApiManager.appletLifecycleObserver?.onActive(appId)
        }

        /**
         * Load failure goes to the manager first, then to the observer, which gets an empty string
         * for a null message.
         */
        override fun onAppFailure(appId: String, errorCode: Int, errorMsg: String?) {
            FinAppClient.appletApiManager.getManager()?.onAppletLoadFail(appId, errorCode, errorMsg)
            FinAppClient.appletApiManager.appletLifecycleObserver?.onOpenFailure(appId, errorMsg ?: "")
        }

        /**
         * Only logged; the registry is left unchanged.
         */
        override fun updateAppletId(codeId: String, appId: String) {
            FLog.d(TAG, "applet $codeId runs as $appId")
        }

        /**
         * Every call returns the same UUID, created lazily once per process.
         */
        override fun getSessionId(): String = FinAppAIDLService.sessionId

        override fun notifySessionConflict(appId: String) {
            // Only logs; the applet is removed later, by confirmSessionConflict.
            FLog.w(TAG, "applet $appId belongs to an earlier session")
        }

        override fun confirmSessionConflict(appId: String) {
            // Removed from the registry before the observer hears onDestroy.
            RunningAppletRegistry.remove(appId)
            FinAppClient.appletApiManager.appletLifecycleObserver?.onDestroy(appId)
        }

        override fun onNavigationBarCloseButtonClicked(appId: String) {
            // The observer hears onClose even when no applet handler is set.
            handler?.onNavigationBarCloseButtonClicked(appId)
            FinAppClient.appletApiManager.appletLifecycleObserver?.onClose(appId)
        }

        /** No custom transition animations are set: each is 0 (the default). */
        override fun getActivityTransitionAnim(): Map<String, Any> = mapOf(
            "toFrontEnterAnim" to 0,
            "toFrontExitAnim" to 0,
            "toBackEnterAnim" to 0,
            "toBackExitAnim" to 0
        )

        /**
         * Shared by all navigate calls: it builds a remote request and starts it, answering 10000
         * when the client has no application.
         */
        private fun startApplet(apiServer: String?, appId: String, startParams: String?, callback: IpcCallbackBase?) {
            val app = FinAppClient.application
            if (app == null) {
                callback?.onError(10000, "FinAppClient is not initialised")
                return
            }
            // Server order: the given apiServer, else the first configured store's server, else an
            // empty string.
            val server = apiServer ?: FinAppClient.finAppConfig?.finStoreConfigs?.firstOrNull()?.apiServer ?: ""
            val request: RemoteFinAppletRequest = IFinAppletRequest.fromAppId(server, appId)
            // Malformed startParams JSON is dropped, so the applet still starts, just without
            // start params.
            val params = try {
                startParams?.let { gSon.fromJson(it, FinAppInfo.StartParams::class.java) }
            } catch (e: Exception) {
                null
            }
            if (params != null) {
                // Only non-null fields are copied: pageURL to "path", launchParams to "query",
                // scene to "scene". For example, pageURL "p" and scene "s" give {path=p, scene=s}
                // with no query.
                request.startParams = mutableMapOf<String, String>().apply {
                    params.pageURL?.let { put("path", it) }
                    params.launchParams?.let { put("query", it) }
                    params.scene?.let { put("scene", it) }
                }
            }
            // The start is posted to the UI thread, so this binder call returns before the start
            // finishes and the callback answers later.
            ThreadUtils.runOnUiThread {
                FinAppClient.appletApiManager.startApplet(app, request, object : com.syvonix.lib.applet.interfaces.FinCallback<String?> {
                    override fun onSuccess(result: String?) {
                        // Success reports {"appId": appId} built from the requested id; the result
                        // string is ignored.
                        callback?.onSuccess(JSONObject().put("appId", appId).toString())
                    }

                    override fun onError(code: Int, message: String?) {
                        callback?.onError(code, message)
                    }

                    // Progress is not forwarded.
                    override fun onProgress(progress: Int, message: String?) {
                    }
                })
            }
        }

        /**
         * requestType, extraData, transparent and silent are not passed on.
         */
        override fun navigateToApp(
            requestType: String?, appId: String, startParams: String?, extraData: Map<String, Any>?,
            transparent: Boolean, silent: Boolean, callback: IpcCallbackBase?
        ) = startApplet(null, appId, startParams, callback)

        /**
         * The same as navigateToApp with the given server; hostAppId is not used.
         */
        override fun navigateToAppWithServer(
            requestType: String?, apiServer: String?, appId: String, startParams: String?, hostAppId: String?,
            extraData: Map<String, Any>?, transparent: Boolean, silent: Boolean, callback: IpcCallbackBase?
        ) = startApplet(apiServer, appId, startParams, callback)

        /** The applet appId returns to fromAppId: fromAppId's host gets extraData, appId ends. */
        override fun navigateBackApp(appId: String, extraData: String?, fromAppId: String?) {
            // The caller gets the result only when fromAppId is given and still registered; a null
            // extraData is sent as "{}".
            if (fromAppId != null) {
                val from = RunningAppletRegistry.getAppLaunchInfo(fromAppId)
                if (from != null) {
                    RunningAppletRegistry.getListener(fromAppId)?.sendAppResult(from, appId, extraData ?: "{}")
                }
            }
            // appId finishes whether or not a result was delivered.
            FinAppClient.appletApiManager.finishRunningApplet(appId)
        }

        override fun navigateToMiniProgram(appId: String, info: String?, transparent: Boolean, silent: Boolean) {
            // info is read as start-params JSON, and with no callback a failed start is not
            // reported.
            startApplet(null, appId, info, null)
        }

        override fun navigateToAppByQrCode(qrCode: String, transparent: Boolean, silent: Boolean) {
            // Without an application the call returns silently.
            val app = FinAppClient.application ?: return
            ThreadUtils.runOnUiThread {
                FinAppClient.appletApiManager.startApplet(app, IFinAppletRequest.fromQrCode(qrCode), null)
            }
        }

        override fun finishRunningApplet(appId: String) {
            // Finishing is posted to the UI thread.
            ThreadUtils.runOnUiThread { FinAppClient.appletApiManager.finishRunningApplet(appId) }
        }

        override fun requestJssdkConfig(params: String?, callback: IpcCallbackBase?) {
            val h = handler
            if (h == null) {
                callback?.onError(-1, "no applet handler")
                return
            }
            // Null or empty params become an empty object; any other text must be valid JSON or
            // the JSONObject constructor throws.
            h.getJSSDKConfig(if (params.isNullOrEmpty()) JSONObject() else JSONObject(params), adapt(callback))
        }

        /** Asks the host app's user-profile handler (FinAppConfig.getUserProfileHandlerClass). */
        override fun getUserProfile(appId: String, finAppInfo: String?, callback: IpcCallbackBase?) {
            val profileHandler = IUserProfileHandler.getInstance(FinAppClient.finAppConfig?.getUserProfileHandlerClass)
            // finAppInfo is parsed with Gson, and a missing handler or null info both answer -1.
            val info = finAppInfo?.let { gSon.fromJson(it, FinAppInfo::class.java) }
            if (profileHandler == null || info == null) {
                callback?.onError(-1, "no user profile handler")
                return
            }
            // The service itself is the context passed to the profile handler.
            profileHandler.getUserProfileWithAppletInfo(this@FinAppAIDLService, info, object : IUserProfileHandler.UserProfileCallback {
                override fun onSuccess(userProfile: JSONObject?) {
                    callback?.onSuccess(userProfile?.toString())
                }

                override fun onError(errMsg: String?) {
                    callback?.onError(-1, errMsg)
                }
            })
        }

        override fun getPhoneNumber(callback: IpcCallbackBase?) {
            val h = handler
            // With no applet handler, the callback gets -1 instead of a result.
            if (h == null) callback?.onError(-1, "no applet handler") else h.getPhoneNumber(adapt(callback))
        }

        override fun chooseAvatar(callback: IpcCallbackBase?) {
            val h = handler
            if (h == null) callback?.onError(-1, "no applet handler") else h.chooseAvatar(adapt(callback))
        }

        /**
         * With no applet handler, each of these boolean calls answers false.
         */
        override fun launchApp(appParameter: String?): Boolean = handler?.launchApp(appParameter) ?: false

        override fun feedback(bundle: Bundle): Boolean = handler?.feedback(bundle) ?: false

        /**
         * Empty params become an empty JSON object before they reach the handler.
         */
        override fun contact(params: String?): Boolean =
            handler?.contact(if (params.isNullOrEmpty()) JSONObject() else JSONObject(params)) ?: false

        /** Requests the host app has no handler for are answered as failed. */
        override fun request(params: String?, callback: IpcCallbackBase?) {
            // Every request fails with -1, whatever the params are.
            callback?.onError(-1, "the host app handles no request")
        }

        override fun send(event: String?, params: String?, callback: IpcCallbackBase?) {
            // Only a "performance" event whose JSON has a non-empty appId and a "performance"
            // object succeeds. For example, {"appId":"a","performance":{}} is forwarded as "a"
            // with "{}"; anything else, malformed JSON included, falls through to the error.
            if (event == "performance" && params != null) {
                // {"appId": ..., "performance": {...}} from the applet's PerformanceManagerImpl
                val json = try { JSONObject(params) } catch (e: Exception) { null }
                // optString gives an empty string for a missing appId, which is then rejected.
                val appId = json?.optString("appId").orEmpty()
                val performance = json?.optJSONObject("performance")
                if (appId.isNotEmpty() && performance != null) {
                    com.syvonix.lib.applet.performance.AppPerformanceManager
                        .onAppletPerformance(appId, performance.toString())
                    callback?.onSuccess(null)
                    return
                }
            }
            callback?.onError(-1, "the host app handles no event $event")
        }
    }

    companion object {
        private const val TAG = "FinAppAIDLService"

        /** This main process's session: applets started in another session are stale. */
        @JvmStatic
        val sessionId: String by lazy { UUID.randomUUID().toString() }
    }
}
