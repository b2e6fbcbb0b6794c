package com.syvonix.lib.applet.ipc

/** A call to the main process made while the channel was not connected, replayed on connect. */
class PendingApiCall(val apiName: String, val api: AppletIpcChannel.() -> Any?) {
    override fun toString(): String = "PendingApiCall($apiName)"
}
