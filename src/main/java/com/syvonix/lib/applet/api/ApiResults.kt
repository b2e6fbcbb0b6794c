/*
 * Builds the results an API call answers with. Every result carries "errMsg" as "<api>:ok",
 * "<api>:fail[ <reason>]" or "<api>:cancel", the form the applet bridge reports back to the page.
 * The ICallback forms answer a callback directly with such a result, named after its event.
 */
@file:JvmName("ApiResults")

package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

fun apiOk(event: String): JSONObject = JSONObject().put("errMsg", "$event:ok")

fun apiFail(event: String): JSONObject = JSONObject().put("errMsg", "$event:fail")

fun apiFail(event: String, msg: String?): JSONObject =
    if (msg.isNullOrEmpty()) apiFail(event) else JSONObject().put("errMsg", "$event:fail $msg")

fun apiFail(event: String, t: Throwable): JSONObject = apiFail(event, t.message ?: t.toString())

fun apiOkString(event: String): String = apiOk(event).toString()

fun apiFailString(event: String): String = apiFail(event).toString()

fun apiFailString(event: String, msg: String?): String = apiFail(event, msg).toString()

fun apiCancelString(event: String): String = JSONObject().put("errMsg", "$event:cancel").toString()

/** A result whose errMsg is the given text as it is. */
fun apiMsg(msg: String): JSONObject = JSONObject().put("errMsg", msg)

fun unauthorizedMsg(event: String, deniedPermissions: Array<String>? = null): String =
    if (deniedPermissions.isNullOrEmpty()) "$event:fail unauthorized"
    else "$event:fail unauthorized, permission denied: ${deniedPermissions.joinToString(",")}"

fun disableAuthorizedMsg(event: String): String = "$event:fail unauthorized disableauthorized"

fun fail(callback: ICallback, msg: String) = callback.onFail(apiFail(callback.event.name, msg))

fun cancelAsFail(callback: ICallback) = callback.onFail(apiFail(callback.event.name, "cancel"))

fun authDeny(callback: ICallback, event: String) = callback.onFail(apiFail(event, "auth deny"))

fun userDeny(callback: ICallback, event: String) = callback.onFail(apiFail(event, "user deny"))

fun unauthorized(callback: ICallback, event: String, deniedPermissions: Array<String>? = null) =
    callback.onFail(apiMsg(unauthorizedMsg(event, deniedPermissions)))

fun disableAuthorized(callback: ICallback, event: String) =
    callback.onFail(apiMsg(disableAuthorizedMsg(event)))

fun invalidScope(callback: ICallback, event: String) = callback.onFail(apiFail(event, "invalid scope"))

/** The host app turned this API off in its configuration. */
fun disabled(callback: ICallback, event: String) = callback.onFail(apiFail(event, "disabled by host"))

fun forceCellularNetworkError(callback: ICallback) =
    callback.onFail(apiFail(callback.event.name, "cellular network is not available"))

fun illegalDomain(callback: ICallback, event: String, result: com.syvonix.lib.applet.domain.DomainCheckResult) =
    callback.onFail(apiFail(event, result.getErrorMessage()))

/** Adapts an API callback to a channel callback: the host app's text answer becomes the result. */
fun callbackDelegate(callback: ICallback): com.syvonix.lib.applet.ipc.IpcCallbackBase =
    object : com.syvonix.lib.applet.ipc.IpcCallbackBase.IpcResultCallback() {
        override fun onSuccess(result: String?) {
            val json = try {
                if (result.isNullOrEmpty()) JSONObject() else JSONObject(result)
            } catch (e: org.json.JSONException) {
                JSONObject().put("data", result)
            }
            callback.onSuccess(json)
        }

        override fun onFailure(code: Int, message: String?) {
            callback.onFail(apiFail(callback.event.name, message))
        }

        override fun onCancel() {
            callback.onCancel()
        }
    }
