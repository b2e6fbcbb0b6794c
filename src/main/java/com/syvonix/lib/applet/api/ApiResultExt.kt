/*
 * Receiver forms of the result builders in ApiResults: "event".apiOk() builds the same result as
 * apiOk("event"), and callback.fail(msg) answers the same way as fail(callback, msg).
 */
@file:JvmName("ApiResultExt")

package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.domain.DomainCheckResult
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

fun String.apiOk(): JSONObject = apiOk(this)

fun String.apiFail(): JSONObject = apiFail(this)

fun String.apiFail(msg: String?): JSONObject = apiFail(this, msg)

fun String.apiOkString(): String = apiOkString(this)

fun String.apiFailString(msg: String?): String = apiFailString(this, msg)

fun ICallback.fail(msg: String) = fail(this, msg)

fun ICallback.cancelAsFail() = cancelAsFail(this)

fun ICallback.authDeny(event: String) = authDeny(this, event)

fun ICallback.unauthorized(event: String, deniedPermissions: Array<String>? = null) =
    unauthorized(this, event, deniedPermissions)

fun ICallback.disableAuthorized(event: String) = disableAuthorized(this, event)

/** The host has no handler for this API, so the call cannot be served. */
fun ICallback.apiUnimplemented(event: String) = onFail(apiFail(event, "not implemented"))

fun ICallback.illegalDomain(url: String) = onFail(apiFail(event.name, "url not in domain list: $url"))

fun ICallback.illegalDomain(event: String, result: DomainCheckResult) = illegalDomain(this, event, result)
