/*
 * Starts applets for the host app. A request names the applet (by id, QR code, decrypted info or
 * a local package); the manager finds the store it comes from, turns the request into the app
 * info the applet screen runs with and hands it to the IPC dispatcher, which opens the applet's
 * activity. Each applet's start callback is kept until the applet reports its outcome.
 */
package com.syvonix.lib.applet.client

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.AppletIpcDispatcher
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.store.FinAppletTypeInfoActivity
import com.syvonix.lib.applet.modules.store.FinStore
import com.syvonix.lib.applet.sdk.api.request.DecryptFinAppletRequest
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.api.request.QrCodeFinAppletRequest
import com.syvonix.lib.applet.sdk.api.request.RemoteFinAppletRequest
import com.syvonix.lib.applet.sdk.component.ComponentCallback
import com.syvonix.lib.applet.store.AppletStore
import com.syvonix.lib.applet.store.StoreManager

class FinAppManager(val application: Application, private val config: FinAppConfig) {

    /** The start callback of each applet being started, by applet id. */
    val appletCallbacks: MutableMap<String, FinCallback<*>> = mutableMapOf()

    val appletStore: AppletStore
        get() = StoreManager.getOrCreate(application).appletStore

    private val stores = mutableMapOf<String, FinStore>()

    /** The store whose server is apiServer; the first configured store when none matches. */
    fun getStore(apiServer: String?): FinStore? {
        val configs = config.finStoreConfigs ?: return null
        val storeConfig = configs.firstOrNull { it.apiServer == apiServer } ?: configs.firstOrNull() ?: return null
        return stores.getOrPut(storeConfig.apiServer ?: "") { FinStore(application, storeConfig) }
    }

    fun startApplet(context: Context, request: IFinAppletRequest, callback: FinCallback<*>?, componentCallback: ComponentCallback?) {
        when (request) {
            is RemoteFinAppletRequest -> dispatchToRemote(context, request, callback, componentCallback)
            is DecryptFinAppletRequest -> dispatchToDecrypt(context, request, callback, componentCallback)
            is QrCodeFinAppletRequest -> dispatchToQrCode(context, request, callback, componentCallback)
            else -> {
                val info = request.toFinAppInfo()
                info.finStoreConfig = getStore(null)?.getStoreConfig()
                AppletIpcDispatcher.startApplet(context, info, null, null, request.isSingleTask, request.isSingleProcess, callback, componentCallback)
            }
        }
    }

    fun dispatchToRemote(context: Context, request: RemoteFinAppletRequest, callback: FinCallback<*>?, componentCallback: ComponentCallback?) {
        val finStore = getStore(request.apiServer)
        if (finStore == null) {
            callback?.onError(10001, "no store for ${request.apiServer}")
            return
        }
        val info = request.toFinAppInfo()
        if (callback != null) appletCallbacks[request.appId] = callback
        info.finStoreConfig = finStore.getStoreConfig()
        AppletIpcDispatcher.startApplet(context, info, null, null, request.isSingleTask, request.isSingleProcess, callback, componentCallback)
    }

    fun dispatchToDecrypt(context: Context, request: DecryptFinAppletRequest, callback: FinCallback<*>?, componentCallback: ComponentCallback?) {
        val finStore = getStore(null)
        if (finStore == null) {
            callback?.onError(10001, "no store configured")
            return
        }
        DecryptedAppletLauncher(context, request, finStore, callback, componentCallback).invoke(true)
    }

    /** A QR code is started as the applet whose id the code's content names ("appId" query parameter). */
    fun dispatchToQrCode(context: Context, request: QrCodeFinAppletRequest, callback: FinCallback<*>?, componentCallback: ComponentCallback?) {
        val appId = try {
            android.net.Uri.parse(request.qrCode).getQueryParameter("appId")
        } catch (e: Exception) {
            null
        }
        if (appId.isNullOrEmpty()) {
            callback?.onError(10003, "qr code names no applet")
            return
        }
        val store = getStore(null)
        val remote = IFinAppletRequest.fromAppId(store?.getStoreConfig()?.apiServer ?: "", appId).apply {
            processMode = request.processMode
            taskMode = request.taskMode
            schemes = request.schemes
            from = request.from
            appTitle = request.appTitle
            appAvatar = request.appAvatar
            reLaunchMode = request.reLaunchMode
        }
        dispatchToRemote(context, remote, callback, componentCallback)
    }

    /** Tells the start callback of appId that it failed, and shows why when it cannot start at all. */
    fun doOnAppletStartFail(
        context: Context,
        appInfo: FinAppInfo?,
        appId: String,
        sequence: Int,
        appType: String,
        appVersion: String,
        errorCode: Int,
        @StringRes errorMessageStrId: Int,
        isSingleTask: Boolean,
        isSingleProcess: Boolean,
        callback: FinCallback<*>?,
        showError: Boolean
    ) {
        val message = context.getString(errorMessageStrId)
        FLog.e(TAG, "start of $appId ($appType $appVersion #$sequence) failed: $errorCode $message")
        callback?.onError(errorCode, message)
        if (showError) {
            FinAppletTypeInfoActivity.start(context, Error(errorCode, "", message))
        }
    }

    fun onAppletLoadFail(appId: String, errorCode: Int, message: String?) {
        appletCallbacks.remove(appId)?.onError(errorCode, message)
    }

    fun onAppletLoadSuccess(appId: String) {
        @Suppress("UNCHECKED_CAST")
        (appletCallbacks.remove(appId) as? FinCallback<Any?>)?.onSuccess(null)
    }

    companion object {
        private const val TAG = "FinAppManager"
    }
}
