package com.dalrora.bridge.model

import org.json.JSONObject

/**
 * The answer to a BridgeEvent: code "0" unless an error code and message are set.
 */
class BridgeResponse(
    var module: String? = null,
    var method: String? = null,
    var callbackId: String? = null,
) {
    var code: String = "0"
    var msg: String? = null

    fun error(code: String, msg: String?): BridgeResponse? {
        this.code = code
        this.msg = msg
        return this
    }

    fun toJsonString(): String = JSONObject().apply {
        put("module", module)
        put("method", method)
        put("callbackId", callbackId)
        put("code", code)
        put("msg", msg)
    }.toString()
}
