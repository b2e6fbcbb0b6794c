/*
 * Captures an event name, its params and a callback, and sends all three over whatever channel it
 * is later invoked with.
 */
package com.syvonix.lib.applet.main.host

import com.syvonix.lib.applet.ipc.IpcCallback
import com.syvonix.lib.applet.ipc.IpcChannel

internal class IpcCallLambda(
    private val event: String,
    private val params: String,
    private val callback: IpcCallback
) : (IpcChannel) -> Unit {
    override fun invoke(channel: IpcChannel) {
        channel.send(event, params, callback)
    }
}
