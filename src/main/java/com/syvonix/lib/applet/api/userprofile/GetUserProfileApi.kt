/*
 * Answers the mini-program's "getUserProfile" call in two stages: it first asks AppletScopeManager
 * for the "scope.userInfo" authorization, and only if that is granted does it fetch the profile
 * from the host app over an IPC channel. A denied scope ends in authDeny, and a missing configured
 * handler class name ends in apiUnimplemented. On the IPC path the applet info travels as a Gson
 * JSON string together with the app id. The returned string is parsed into a JSONObject for the
 * callback, while a null result or an IPC failure becomes apiFail.
 */
package com.syvonix.lib.applet.api.userprofile

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiUnimplemented
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.ipc.IpcCallbackBase
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.common.getGSon
import org.json.JSONObject

class GetUserProfileApi(private val host: Host) : BaseApi(host.activity) {
    override fun apis(): Array<String> {
        return arrayOf("getUserProfile")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "getUserProfile" -> requestUserProfile(event, callback)
        }
    }

    private fun requestUserProfile(event: String, callback: ICallback) {
        val scopeManager = AppletScopeManager(context, host.appId)
        val scopeRequest = ScopeRequest()
        scopeRequest.addScope("scope.userInfo")
        scopeRequest.alwaysRequest = true

        // The lambda receives whether the scope was granted, and every later step runs inside it,
        // so nothing is fetched before that answer arrives.
        scopeManager.requestScope(host, scopeRequest) { granted ->
            if (!granted) {
                callback.authDeny(event)
                return@requestScope
            }
            // Only the presence of the handler class name is checked here, to choose between
            // apiUnimplemented and the IPC path; the class itself is not used in this method.
            val handlerClassName = host.finAppConfig.getUserProfileHandlerClass
            if (handlerClassName.isNullOrEmpty()) {
                callback.apiUnimplemented(event)
            } else {
                // The profile is fetched through the IPC channel
                host.withIpcChannel("getUserProfile") {
                    // The applet info crosses the IPC boundary as a Gson JSON string, sent with
                    // the host's app id.
                    val finAppInfoJson = getGSon().toJson(host.finAppInfo)
                    getUserProfile(host.appId, finAppInfoJson, object : IpcCallbackBase.IpcResultCallback() {
                        override fun onSuccess(profile: String?) {
                            // A non-null profile must be valid JSON text, since the JSONObject
                            // constructor throws JSONException otherwise; the return skips the
                            // failure line, so only a null profile reaches apiFail.
                            profile?.let { profileJson ->
                                callback.onSuccess(JSONObject(profileJson))
                                return
                            }
                            callback.onFail(apiFail(event))
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            // A null or empty message falls back to the default apiFail text;
                            // otherwise the host's message is passed on, and the numeric code is
                            // never forwarded.
                            if (msg.isNullOrEmpty()) {
                                callback.onFail(apiFail(event))
                            } else {
                                callback.onFail(apiFail(event, msg))
                            }

                        }

                        // A cancel sends nothing to the callback.
                        override fun onCancel() {
                        }
                    })
                }
            }
        }
    }

}
