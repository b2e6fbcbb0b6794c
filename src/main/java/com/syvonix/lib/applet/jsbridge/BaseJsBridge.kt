/*
 * Makes every bridge call a no-op so subclasses override only the calls they handle.
 */
package com.syvonix.lib.applet.jsbridge

abstract class BaseJsBridge : IJSBridge {
    /**
     * A null result makes JsBridgeInterface fall back to queueing invokeAsync.
     */
    override fun invokeSync(event: String?, params: String?): String? {
        return null
    }

    override fun invokeAsync(event: String?, params: String?, callbackId: String) {
    }

    override fun webInvoke(event: String?, params: String?, callbackId: String) {
    }

    override fun publish(event: String?, params: String?, viewIds: String?) {
    }

    override fun webPublish(event: String?, params: String?, viewIds: String?) {
    }

    override fun sendCallback(event: String?, params: String?) {
    }

    override fun reset(event: String?, params: String?) {
    }
}
