package com.syvonix.lib.applet.service

/** The engine's end of the applet bridge: calls from the service scripts arrive here. */
interface EngineBridge {
    fun onBridgeCallback(eventName: String?, paramsString: String?, callbackId: String)

    fun getBridgeTag(): String
}
