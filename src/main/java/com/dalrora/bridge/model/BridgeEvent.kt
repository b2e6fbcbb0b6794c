package com.dalrora.bridge.model

/**
 * One page-to-native bridge message: the module and method it names and the id the page waits on.
 */
class BridgeEvent {
    var module: String? = null
    var method: String? = null
    var callbackId: String? = null

    /** The answer to this event, addressed to the same module/method/callback. */
    fun toResponse(): BridgeResponse = BridgeResponse(module, method, callbackId)
}
