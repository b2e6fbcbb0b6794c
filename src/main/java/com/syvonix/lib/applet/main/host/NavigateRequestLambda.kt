/*
 * When invoked, wraps the navigation request in a queued API event, with ApiEventHandler deciding
 * queue flow and ResultCallbackLambda as the completion hook, both reading this object's fields.
 */
package com.syvonix.lib.applet.main.host

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.event2.FinAppletApiEvent
import com.syvonix.lib.applet.modules.ext.getStringValue
import com.syvonix.lib.applet.modules.ext.nullToEmpty

internal class NavigateRequestLambda(
    val host: Host,
    val eventName: String,
    val url: String,
    val flag: Boolean,
    val callback: ICallback
) : () -> Unit {
    override fun invoke() {
        // The url goes through getStringValue and the container's resolveUrl and becomes empty
        // with no container; the first boolean is true only for appLaunch.
        val event = FinAppletApiEvent(
            eventName.nullToEmpty(),
            host.appContainer?.resolveUrl(getStringValue(url, "url", "")).nullToEmpty(),
            eventName == "appLaunch", false,
            ApiEventHandler(
                this
            )
        )
        host.addEvent(event, ResultCallbackLambda(this))
    }
}
