package com.syvonix.lib.applet.main.event2

/**
 * Runs one queued API event (a page route such as navigateTo) and says whether the queue may go
 * on at once or must wait for a signal that the event is done.
 */
abstract class EventHandler {
    enum class HandleResult {
        HANDLE_NEXT_EVENT,
        WAIT_FOR_SIGNAL
    }

    abstract fun handle(finAppletApiEvent: FinAppletApiEvent): HandleResult
}
