package com.syvonix.lib.applet.main.event

import com.syvonix.lib.applet.modules.profiler.FinAppletPerformanceProfiler

/** Records an applet's load events (and the events of its packages) with their time. */
interface AppletEventSender {
    val finAppletPerformanceProfiler: FinAppletPerformanceProfiler

    fun reportEvent(appId: String, eventName: String, timestamp: Long)

    fun reportPackEvent(appId: String, packName: String, eventName: String, timestamp: Long)
}
