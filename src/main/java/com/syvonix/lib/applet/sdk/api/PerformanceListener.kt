/*
 * Told about the performance entries (launch, script, render ... timings) an applet records, for
 * the entry types it registered for.
 */
package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.sdk.model.Performance

interface PerformanceListener {
    fun onPerformanceEvents(performances: List<Performance>)
}
