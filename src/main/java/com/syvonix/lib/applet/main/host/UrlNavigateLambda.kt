/*
 * When invoked, queues an API event for this request with both booleans false, with
 * UrlEventHandler deciding queue flow and UrlResultCallback as the completion hook.
 */
package com.syvonix.lib.applet.main.host

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.event2.FinAppletApiEvent
import com.syvonix.lib.applet.modules.ext.getStringValue
import com.syvonix.lib.applet.modules.ext.nullToEmpty

internal class UrlNavigateLambda(
    val host: Host,
    val eventName: String,
    val url: String,
    val callback: ICallback
) : () -> Unit {
    override fun invoke() {
        // With no app container, the resolved url is empty.
        val event = FinAppletApiEvent(
            eventName.nullToEmpty(),
            host.appContainer?.resolveUrl(getStringValue(url, "url", "")).nullToEmpty(),
            false, false,
            UrlEventHandler(
                this
            )
        )
        host.addEvent(event, UrlResultCallback(this))
    }
}
