/*
 * Sets out the native side of the JS bridge: synchronous and asynchronous invokes, publishes and
 * callbacks. The web variants and reset default to no-ops.
 */
package com.syvonix.lib.applet.jsbridge

interface IJSBridge {
    fun getBridgeTag(): String
    fun invokeSync( event: String?, params: String?): String?
    fun invokeAsync(event: String?, params: String?, callbackId: String)
    /**
     * Implementers that ignore web calls can rely on this empty default.
     */
    fun webInvoke(event: String?, params: String?, callbackId: String) {
    }
    fun publish(event: String?, params: String?, viewIds: String?)
    fun webPublish(event: String?, params: String?, viewIds: String?) {
    }
    fun sendCallback(event: String?, params: String?)
    fun reset(event: String?, params: String?) {
    }
}
