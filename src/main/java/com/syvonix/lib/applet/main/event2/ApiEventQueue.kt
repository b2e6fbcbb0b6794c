package com.syvonix.lib.applet.main.event2

/** A queue that runs API events one at a time. */
interface ApiEventQueue {
    /** Queues event; booleanCallback learns true when it was dropped as busy, false when invalid. */
    fun dispatchEvent(event: FinAppletApiEvent, booleanCallback: ((Boolean) -> Unit)?)

    /** Ends the running event with this key, so the next one runs. */
    fun cancelEvent(eventKey: String)

    fun hasPendingEvents(): Boolean
}
