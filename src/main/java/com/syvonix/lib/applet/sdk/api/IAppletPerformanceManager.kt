/*
 * The performance entries of a running applet (getPerformance / PerformanceObserver): recorded
 * entries, trace start/end pairs, and listeners by entry type.
 */
package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.sdk.model.Performance

interface IAppletPerformanceManager {

    fun addPerformance(performance: Performance)

    fun traceEventStart(performance: Performance)

    fun traceEventEnd(performance: Performance)

    fun getPerformanceList(): List<Performance>

    fun getPerformanceList(callback: FinCallback<List<Performance>>)

    fun addPerformanceListener(entryTypes: List<String>, performanceListener: PerformanceListener)

    fun removePerformanceListener(performanceListener: PerformanceListener)
}
