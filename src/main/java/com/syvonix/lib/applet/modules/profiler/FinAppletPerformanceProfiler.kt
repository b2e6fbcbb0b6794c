/*
 * Keeps the load events of applets and of their packages in the order they happened, so the time
 * between two events (for example a download's start and done) can be read back.
 */
package com.syvonix.lib.applet.modules.profiler

import com.syvonix.lib.applet.main.event.AppletEvent

class FinAppletPerformanceProfiler {

    private val events = mutableListOf<AppletEvent>()
    private val packEvents = mutableMapOf<String, MutableList<AppletEvent>>()

    @Synchronized
    fun recordEvent(event: AppletEvent) {
        events.add(event)
    }

    @Synchronized
    fun recordPackEvent(event: AppletEvent, packName: String) {
        packEvents.getOrPut(packName) { mutableListOf() }.add(event)
    }

    @Synchronized
    fun getEvents(): List<AppletEvent> = events.toList()

    @Synchronized
    fun getPackEvents(packName: String): List<AppletEvent> = packEvents[packName]?.toList() ?: emptyList()

    /** Milliseconds from the last "start" event to the last "end" event of the applet, or -1. */
    @Synchronized
    fun duration(appId: String, start: String, end: String): Long {
        val s = events.lastOrNull { it.appId == appId && it.name == start } ?: return -1
        val e = events.lastOrNull { it.appId == appId && it.name == end } ?: return -1
        return e.timestamp - s.timestamp
    }
}
