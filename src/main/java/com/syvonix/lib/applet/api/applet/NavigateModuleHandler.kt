/*
 * Handles the applet-level navigation calls: opening another mini program by app id, by an info
 * string or by QR code, returning to the applet that opened this one, and closing the current
 * applet. Each public method first checks its JSON parameters against the current host's app id.
 * It then hands the real work to host.invokeAidlServerApi, whose receiver exposes the remote
 * navigation calls. Results go back through the caller's ICallback. The callback-based remote
 * calls post success or failure to the UI thread, the others report as soon as the remote call
 * returns, and a RemoteException is reported as "fail to navigate".
 */
package com.syvonix.lib.applet.api.applet

import android.app.Activity
import android.content.Intent
import android.os.RemoteException
import android.text.TextUtils
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.ipc.IpcCallbackBase
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.isEmpty
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.json.JSONObject

internal class NavigateModuleHandler(
        private val host: Host
) {

    /**
     * Created on first use and shared by the extraData parsing and the StartParams serialization
     * below.
     */
    private val gSon: Gson by lazy { Gson() }

    /**
     * Builds StartParams from the requested path, query and extraData and asks the remote side to
     * open appId. Which remote call is used depends on whether the current applet's store config
     * names an apiServer.
     */
    fun navigateToMiniProgram(param: JSONObject, callback: ICallback) {
        FLog.d(TAG, String.format("invoke event:%s, param:%s", "navigateToMiniProgram", param))
        if (param.isEmpty()) {
            fail(callback, "param is null")
            return
        }
        val appId = param.optString("appId")
        if (appId.isEmpty()) {
            fail(callback, "invalid appId")
            return
        }

        val hostAppId = host.appId
        // A request to open the applet that is already running is refused before any remote work.
        if (appId == hostAppId) {
            fail(callback, "can not navigate to  myself")
            return
        }

        val pathWithQuery = param.optString("path").let {
            // optString turns a JSON null into the text "null", so that text is treated as no
            // path.
            if (it == "null") {
                ""
            } else {
                it
            }
        }
        val pathAndQuery = HashMap<String, String?>()
        // Example: "pages/a?x=1&y=2" gives path "pages/a" and query "x=1&y=2". Without a "?" the
        // whole string is the path and no query key is stored, so pathAndQuery["query"] later
        // yields null.
        pathAndQuery["path"] = pathWithQuery.substringBefore("?", pathWithQuery)
        val query = pathWithQuery.substringAfter("?", "")
        if (query.isNotEmpty()) {
            pathAndQuery["query"] = query
        }

        // The target applet receives the caller's app id next to any extraData. extraData is
        // turned from its org.json text into a Gson JsonElement so it can nest inside this
        // JsonObject.
        val extraDataElem = JsonObject().apply {
            add("appId", JsonPrimitive(hostAppId))
            param.opt("extraData")?.also { extraData ->
                add("extraData", gSon.fromJson(extraData.toString(), JsonElement::class.java))
            }
        }

        // The third argument is left null, and the whole object is serialized with Gson before it
        // is handed to the remote call.
        val startParams = FinAppInfo.StartParams(
                pathAndQuery["path"], pathAndQuery["query"], null, extraDataElem
        )

        host.invokeAidlServerApi("navigateToApp") {
            try {
                host.finAppInfo.let { info ->
                    val apiServer = info.finStoreConfig.apiServer
                    // With no apiServer configured, navigateToApp is used; otherwise
                    // navigateToAppWithServer also carries the server address and the host app id.
                    if (TextUtils.isEmpty(apiServer)) {
                        this.navigateToApp(
                                info.requestType,
                                appId,
                                gSon.toJson(startParams),
                                info.extraData,
                                host.isTransparent,
                                host.isSilent,
                                object : IpcCallbackBase.IpcResultCallback() {
                                    // A cancel from the remote side calls neither success nor
                                    // failure on callback.
                                    override fun onCancel() {
                                    }

                                    // The remote result arrives as text. A null or unparsable
                                    // result is passed on as a null JSONObject rather than as a
                                    // failure, and delivery is moved to the UI thread.
                                    override fun onSuccess(result: String?) {
                                        ThreadUtils.runOnUiThread {
                                            callback.onSuccess(try {
                                                JSONObject(result
                                                        ?: "")
                                            } catch (e: Exception) {
                                                null
                                            })
                                        }
                                    }

                                    override fun onFail(code: Int, msg: String?) {
                                        ThreadUtils.runOnUiThread { fail(callback, msg ?: "") }
                                    }
                                })
                    } else {
                        this.navigateToAppWithServer(
                                info.requestType,
                                apiServer,
                                appId,
                                gSon.toJson(startParams),
                                hostAppId,
                                info.extraData,
                                host.isTransparent,
                                host.isSilent,
                                object : IpcCallbackBase.IpcResultCallback() {
                                    override fun onCancel() {
                                    }

                                    override fun onSuccess(result: String?) {
                                        ThreadUtils.runOnUiThread {
                                            callback.onSuccess(try {
                                                JSONObject(result
                                                        ?: "")
                                            } catch (e: Exception) {
                                                null
                                            })
                                        }
                                    }

                                    override fun onFail(code: Int, msg: String?) {
                                        ThreadUtils.runOnUiThread { fail(callback, msg ?: "") }
                                    }
                                })
                    }
                }

            } catch (e: RemoteException) {
                // Only an error thrown by the remote call itself lands here; failures reported
                // through the IPC callback go through onFail instead.
                e.printStackTrace()
                fail(callback, "fail to navigate")
            }
        }
    }

    /**
     * Returns to the applet recorded as fromAppId, passes extraData back as JSON text, then clears
     * fromAppId and closes this applet. A blank fromAppId means this applet was not opened by
     * another one, so the call fails.
     */
    fun navigateBackMiniProgram(param: JSONObject, callback: ICallback) {
        FLog.d(TAG, String.format("invoke event:%s, param:%s", "navigateBackMiniProgram", param))
        val fromAppId = host.finAppInfo.fromAppId
        if (fromAppId.isNullOrBlank()) {
            FLog.d(TAG, "navigateBackMiniProgram fromAppId is ${fromAppId}")
            fail(callback, "not MiniProgram can navigate back")
            return
        }

        val extraData = param.opt("extraData")
        host.invokeAidlServerApi("navigateBackApp") {
            try {
                val appId = host.appId
                // A missing extraData is sent as the text of an empty JSON object.
                this.navigateBackApp(appId, extraData?.toString() ?: "{}", fromAppId)
                // Because fromAppId is cleared here, a second call would fail the blank check
                // above.
                host.finAppInfo.fromAppId = null
                // Success is reported before closeApplet is called.
                callback.onSuccess(null)

                host.closeApplet()
            } catch (e: RemoteException) {
                e.printStackTrace()
                fail(callback, "fail to navigate")
            }
        }
    }

    /**
     * Forwards a caller-supplied info string unchanged to the remote navigateToMiniProgram call,
     * after the same appId checks as above. Success is reported with no result as soon as that
     * call returns.
     */
    fun navigateToApp(param: JSONObject, callback: ICallback) {
        FLog.d(TAG, String.format("invoke event:%s, param:%s", "navigateToMiniProgram", param))
        if (param.isEmpty()) {
            fail(callback, "param is null")
            return
        }
        val appId = param.optString("appId")
        if (appId.isEmpty()) {
            fail(callback, "invalid appId")
            return
        }
        if (appId == host.appId) {
            fail(callback, "can not navigate to  myself")
            return
        }

        val info = param.optString("info")
        if (TextUtils.isEmpty(info)) {
            fail(callback, "info is null")
            return
        }
        host.invokeAidlServerApi("navigateToApp") {
            try {
                this.navigateToMiniProgram(appId, info, host.isTransparent, host.isSilent)
                callback.onSuccess(null)
            } catch (e: RemoteException) {
                e.printStackTrace()
                fail(callback, "fail to navigate")
            }
        }
    }

    /**
     * callback may be null, so every report is guarded. Success only means the remote call
     * returned without a RemoteException.
     */
    fun navigateToAppFromQrCode(qrCode: String, callback: ICallback?) {
        FLog.i(TAG, "invoke navigateToAppletFromQrCode, qrCode: $qrCode")
        host.invokeAidlServerApi("navigateToAppByQrCode") {
            try {
                this.navigateToAppByQrCode(qrCode, host.isTransparent, host.isSilent)
                callback?.onSuccess(null)
            } catch (e: RemoteException) {
                e.printStackTrace()
                callback?.apply {
                    fail(this, "fail to navigate")
                }
            }
        }
    }


    /**
     * Closes the applet at once and reports success straight away. 500 ms later it asks the remote
     * side to finish the running applet with this app id, and a failure there is only printed.
     */
    fun closeMiniProgram(callback: ICallback) {
        FLog.e(TAG, "invoke mini-close")
        host.closeApplet()
        ThreadUtils.getMainHandler().postDelayed(
                {
                    host.invokeAidlServerApi("finishRunningApplet"){
                        try {
                            this.finishRunningApplet(host.appId)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                },
                500
        )
        callback.onSuccess(null)
    }

    /**
     * Any result other than RESULT_OK is reported to callback through cancelAsFail.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        if (resultCode != Activity.RESULT_OK) {
            cancelAsFail(callback)
            return
        }
    }

    companion object {

        private const val TAG = "AppletNavigateModuleHandler"

    }


}
