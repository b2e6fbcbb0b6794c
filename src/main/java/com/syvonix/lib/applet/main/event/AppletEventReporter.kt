/*
 * Wraps an applet id, event name and timestamp in an AppletEvent and records it on a performance
 * profiler that is created on the first report. Pack events go to the same profiler together with
 * the pack name.
 */
package com.syvonix.lib.applet.main.event

import com.syvonix.lib.applet.modules.profiler.FinAppletPerformanceProfiler

internal class AppletEventReporter(

) : AppletEventSender {

    override val finAppletPerformanceProfiler:
            FinAppletPerformanceProfiler by
    lazy { FinAppletPerformanceProfiler() }

    override fun reportEvent(appId: String, eventName: String, timestamp: Long) {
        val event = AppletEvent(appId, eventName, timestamp)
        finAppletPerformanceProfiler.recordEvent(event)
    }

    /**
     * AppletEvent has no field for the pack name, so it is passed to the profiler separately.
     */
    override fun reportPackEvent(appId: String, packName: String, eventName: String, timestamp: Long) {
        val event = AppletEvent(appId, eventName, timestamp)
        finAppletPerformanceProfiler.recordPackEvent(event, packName)
    }
}
