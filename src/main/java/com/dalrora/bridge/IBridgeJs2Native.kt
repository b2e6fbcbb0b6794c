package com.dalrora.bridge

/**
 * The page-to-native side of the app's JS bridge: a page hands over one JSON message
 * {"module", "method", ...} at a time.
 */
interface IBridgeJs2Native {
    fun postMessage(message: String)
}
