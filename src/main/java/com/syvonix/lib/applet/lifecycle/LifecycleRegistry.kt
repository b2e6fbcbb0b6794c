/*
 * Keeps the current lifecycle state and the observers, and tells each observer about every event
 * handled. An observer added after ON_DESTROY is not told anything.
 */
package com.syvonix.lib.applet.lifecycle

import java.util.concurrent.CopyOnWriteArrayList

class LifecycleRegistry {

    /**
     * A copy-on-write list lets an observer add or remove observers from inside a callback; the
     * running loop keeps its snapshot, so such changes count from the next event.
     */
    private val observers = CopyOnWriteArrayList<LifecycleObserver>()

    var currentState: Lifecycle.State = Lifecycle.State.INITIALIZED
        private set

    /**
     * Each observer is kept once (by equals), so it is never told the same event twice.
     */
    fun addObserver(observer: LifecycleObserver) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        // The state is set before observers run, so a callback reading currentState sees the new
        // state. For example, ON_PAUSE from RESUMED gives STARTED, and ON_STOP gives CREATED.
        currentState = when (event) {
            Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_STOP -> Lifecycle.State.CREATED
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_PAUSE -> Lifecycle.State.STARTED
            Lifecycle.Event.ON_RESUME -> Lifecycle.State.RESUMED
            Lifecycle.Event.ON_DESTROY -> Lifecycle.State.DESTROYED
        }
        for (observer in observers) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> observer.onCreate()
                Lifecycle.Event.ON_START -> observer.onStart()
                Lifecycle.Event.ON_RESUME -> observer.onResume()
                Lifecycle.Event.ON_PAUSE -> observer.onPause()
                Lifecycle.Event.ON_STOP -> observer.onStop()
                Lifecycle.Event.ON_DESTROY -> observer.onDestroy()
            }
        }
        // The list is cleared only after the loop, so every observer still gets onDestroy first.
        if (event == Lifecycle.Event.ON_DESTROY) {
            observers.clear()
        }
    }
}
