/*
 * Holds one queued API event, its scheduling flags and the handler that executes it.
 */
package com.syvonix.lib.applet.main.event2

data class FinAppletApiEvent(
    val name: String,
    val key: String,
    val isKeyEvent: Boolean,
    val isDiscardedWhenBusy: Boolean,
    private val handler: EventHandler
) {

    /**
     * 执行事件处理逻辑
     */
    fun invokeHandler(): EventHandler.HandleResult {
        return handler.handle(this)
    }
}
