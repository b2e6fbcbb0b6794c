/*
 * Queue handler for a tryNavigate request: when the host's app container returns true, the queue
 * waits for a signal except after navigateBack; otherwise, including when there is no container,
 * it moves to the next event.
 */
package com.syvonix.lib.applet.main.host

import com.syvonix.lib.applet.main.event2.EventHandler
import com.syvonix.lib.applet.main.event2.FinAppletApiEvent

internal class UrlEventHandler(private val outer: UrlNavigateLambda) : EventHandler() {
    override fun handle(finAppletApiEvent: FinAppletApiEvent): EventHandler.HandleResult {
        return if (outer.host.appContainer?.tryNavigate(
                outer.callback,
                finAppletApiEvent.name,
                outer.url
            ) == true
        ) {
            if (outer.eventName == "navigateBack") {
                EventHandler.HandleResult.HANDLE_NEXT_EVENT
            } else {
                EventHandler.HandleResult.WAIT_FOR_SIGNAL
            }
        } else {
            EventHandler.HandleResult.HANDLE_NEXT_EVENT
        }
    }
}
