package com.dalrora.bridge

import com.dalrora.bridge.callback.OnNativeActionCallback

/**
 * Both directions of the app's JS bridge, plus native-initiated calls into the page.
 */
interface IDcBridge : IBridgeJs2Native, IBridgeNative2Js {
    fun nativeAction(message: String, callback: OnNativeActionCallback?)
}
