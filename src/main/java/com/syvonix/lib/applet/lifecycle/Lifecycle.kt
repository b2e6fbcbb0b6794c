/*
 * The applet runtime's own lifecycle model: the states a host's screen goes through and the
 * events that move it between them.
 */
package com.syvonix.lib.applet.lifecycle

object Lifecycle {
    enum class Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
    }

    enum class State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        fun isAtLeast(state: State): Boolean = compareTo(state) >= 0
    }
}
