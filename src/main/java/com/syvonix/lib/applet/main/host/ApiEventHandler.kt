/*
 * Decides how the event queue proceeds after a queued navigation: it asks the host's app container
 * to navigate with the outer request's url, flag and callback, and picks waiting or moving on from
 * the result.
 */
package com.syvonix.lib.applet.main.host

import com.syvonix.lib.applet.main.event2.EventHandler
import com.syvonix.lib.applet.main.event2.FinAppletApiEvent

internal class ApiEventHandler(private val outer: NavigateRequestLambda) : EventHandler() {
    override fun handle(finAppletApiEvent: FinAppletApiEvent): EventHandler.HandleResult {
        return if (outer.host.appContainer?.navigate(
                finAppletApiEvent.name,
                outer.url,
                outer.flag,
                outer.callback
            ) == true
        ) {
            if (outer.eventName == "navigateBack") {
                EventHandler.HandleResult.HANDLE_NEXT_EVENT
            } else {
                EventHandler.HandleResult.WAIT_FOR_SIGNAL
            }
        } else {
            if (outer.eventName == "appLaunch") {
                EventHandler.HandleResult.WAIT_FOR_SIGNAL
            } else {
                EventHandler.HandleResult.HANDLE_NEXT_EVENT
            }
        }
    }
}
