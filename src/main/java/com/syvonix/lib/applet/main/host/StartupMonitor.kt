/*
 * Records when parts of an applet's start finished (the service started, a page was reported),
 * in milliseconds since the monitor was made.
 */
package com.syvonix.lib.applet.main.host

import com.syvonix.lib.applet.modules.log.FLog

class StartupMonitor {
    private val startTime = System.currentTimeMillis()
    private val marks = LinkedHashMap<String, Long>()

    /** Marks of the service. */
    inner class ServiceMonitor {
        fun onServiceStarted() = mark("service_started")
    }

    /** Reports of timings. */
    inner class PerformanceReporter {
        fun report(event: String, detail: String) {
            mark(if (detail.isEmpty()) event else "$event:$detail")
        }
    }

    private val serviceMonitor = ServiceMonitor()
    private val performanceReporter = PerformanceReporter()

    fun serviceMonitor(): ServiceMonitor = serviceMonitor

    fun performanceReporter(): PerformanceReporter = performanceReporter

    @Synchronized
    fun mark(name: String) {
        val elapsed = System.currentTimeMillis() - startTime
        marks[name] = elapsed
        FLog.d("StartupMonitor", "$name at ${elapsed}ms")
    }

    @Synchronized
    fun getMarks(): Map<String, Long> = LinkedHashMap(marks)
}
