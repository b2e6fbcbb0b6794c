/*
 * Handles buttonOpenTypeEvent by dispatching on the method field of the params rather than on the
 * event name. The share method goes straight to the more-menu forward action. The launchApp,
 * feedback, contact and chooseAvatar methods run their work through host.invokeMainProcessApi
 * under the method name. The getPhoneNumber method first needs the scope.getPhoneNumber grant. The
 * contact method fills in a default title and page path before passing its params on as a JSON
 * string.
 */
package com.syvonix.lib.applet.api.view

import android.text.TextUtils

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.callbackDelegate
import com.syvonix.lib.applet.api.userDeny
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuHelper

import org.json.JSONObject

class ButtonApi(private val host: Host) : BaseApi(host.activity) {

    override fun apis(): Array<String> {
        return arrayOf("buttonOpenTypeEvent")
    }

    /**
     * A null event or param ends the call without touching the callback.
     */
    override fun invoke(event: String?, param: JSONObject?, callback: ICallback) {
        FLog.d("ButtonModule", "invoke event=$event param=$param")
        if (event == null) {
            return
        }

        if (param == null) {
            return
        }
        when (val method = param.optString("method")) {
            "share" -> {
                MoreMenuHelper.invokeForwardMenuAction(host, from = "button")
            }
            "launchApp" -> {
                val params = param.optJSONObject("params")
                // appParameter is null when params is absent, and that null is passed to
                // launchApp.
                val appParameter = params?.optString("appParameter")
                host.invokeMainProcessApi(method) {
                    if (launchApp(appParameter)) {
                        callback.onSuccess(JSONObject())
                    } else {
                        callback.onFail()
                    }
                }
            }
            "feedback" -> {
                host.invokeMainProcessApi(method) {
                    MoreMenuHelper.goToFeedbackPage(host, { bundle -> feedback(bundle) })
                }
            }
            "contact" -> {
                // A fresh object is used when params is missing, so the defaults below are still
                // added and sent.
                val params = param.optJSONObject("params") ?: JSONObject()
                val finAppInfo = host.finAppInfo
                val sendMessageTitle = params.optString("sendMessageTitle")
                if (TextUtils.isEmpty(sendMessageTitle)) {
                    // An empty or absent title falls back to the applet's title.
                    params.put("sendMessageTitle", finAppInfo.appTitle)
                }
                val sendMessagePath = params.optString("sendMessagePath")
                if (TextUtils.isEmpty(sendMessagePath)) {
                    var path = host.getCurrentPage()?.pagePath
                    if (path != null) {
                        // Cuts the path at its first dot, so "pages/home/home.html" becomes
                        // "pages/home/home". A path without a dot is kept whole, and having no
                        // current page gives an empty path.
                        val pointIndex = path.indexOf('.')
                        val endIndex = if (pointIndex >= 0) pointIndex else path.length
                        path = path.substring(startIndex = 0, endIndex = endIndex)
                    }
                    params.put("sendMessagePath", path ?: "")
                }

                host.invokeMainProcessApi(method) {
                    if (contact(params.toString())) {
                        callback.onSuccess(JSONObject())
                    } else {
                        callback.onFail()
                    }
                }
            }
            "getPhoneNumber" -> {
                val scopeManager = AppletScopeManager(context, host.appId)
                val request = ScopeRequest()
                val methodScope = "scope.getPhoneNumber"
                request.addScope(methodScope)
                request.alwaysRequest = true

                // The grant result goes to authResultCallback before the branch, whichever way it
                // went. Only an allowed result reaches getPhoneNumber, and a refusal goes to
                // userDeny with the event name.
                scopeManager.requestScope(host, request) { isAllow ->
                    scopeManager.authResultCallback(methodScope, isAllow)
                    if (isAllow) {
                        host.invokeMainProcessApi(method) {
                            getPhoneNumber(callbackDelegate(callback))
                        }
                    } else {
                        userDeny(callback, event)
                    }
                }
            }
            "chooseAvatar" -> {
                host.invokeMainProcessApi(method) {
                    chooseAvatar(callbackDelegate(callback))
                }
            }
        }
    }
}
