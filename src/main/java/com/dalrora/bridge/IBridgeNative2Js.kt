package com.dalrora.bridge

/**
 * The native-to-page side of the app's JS bridge: answers (JSON text) go back to the page here.
 */
interface IBridgeNative2Js {
    fun receiveMessage(message: String)
}
