/*
 * Keeps the performance record for one applet inside the host. Each entry is stored in memory,
 * passed to listeners subscribed to its entry type, sent to the applet as an onPerformanceEvent
 * and handed to the log delegate. A trace start waits in pendingTraces until a matching end
 * arrives. The end then takes its start time and computed duration from that start and is recorded
 * like any added entry. Copy-on-write lists let readers iterate without locking while entries are
 * added.
 */
package com.syvonix.lib.applet.performance

import android.os.RemoteException
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.GSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log_delegate.LogConfigDelegate
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.sdk.api.PerformanceListener
import com.syvonix.lib.applet.sdk.model.Performance
import java.util.concurrent.CopyOnWriteArrayList

class PerformanceManagerImpl(private val host: Host) : IAppletPerformanceManager {
    companion object {
        private const val TAG = "PerformanceManagerImpl"
    }

    private val performances = CopyOnWriteArrayList<Performance>()
    /**
     * Holds starts still waiting for their end, and an end with no matching start leaves this list
     * unchanged.
     */
    private val pendingTraces = CopyOnWriteArrayList<Performance>()
    private val listeners = CopyOnWriteArrayList<Pair<List<String>, PerformanceListener>>()

    override fun addPerformance(performance: Performance) {
        val lazyLoad = if (performance.lazyLoadTime != null) " lazyLoadTime:${performance.lazyLoadTime}" else ""
        FLog.d(
            TAG,
            "addPerformance: ${performance.entryType} ${performance.name} ${performance.duration}$lazyLoad"
        )
        performances.add(performance)
        dispatchPerformance(performance)
    }

    private fun dispatchPerformance(performance: Performance) {
        listeners.forEach {
            if (it.first.contains(performance.entryType)) {
                it.second.onPerformanceEvents(listOf(performance))
            }
        }
        val json = GSon.toJson(performance)
        host.sendEvent("onPerformanceEvent", json)
        // The host app's listeners (AppPerformanceManager) hear of it through the channel.
        host.invokeAidlServerApi("sendPerformance") {
            try {
                send("performance", org.json.JSONObject().put("appId", host.appId)
                    .put("performance", org.json.JSONObject(json)).toString(), null)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        LogConfigDelegate.instance.logPerformance(host.finAppInfo, performance)
    }

    override fun addPerformanceListener(entryTypes: List<String>, performanceListener: PerformanceListener) {
        listeners.add(Pair(entryTypes, performanceListener))
    }

    override fun getPerformanceList(): List<Performance> {
        // Returns the live list itself, so callers also see entries added later.
        return performances
    }

    override fun getPerformanceList(callback: FinCallback<List<Performance>>) {
        callback.onSuccess(performances)
    }

    override fun removePerformanceListener(performanceListener: PerformanceListener) {
        listeners.removeAll { it.second == performanceListener }
    }

    override fun traceEventEnd(performance: Performance) {
        // Match the pending start trace and derive duration and start time from it.
        pendingTraces.find {
            // The first pending start with the same type and name wins, and a null tag on the end
            // matches a start with any tag.
            it.entryType == performance.entryType && it.name == performance.name && (performance.tag == null || it.tag == performance.tag)
        }?.let {
            // Null times count as zero: a start at 1000 and an end at 1250 give a duration of 250,
            // and startTime is then reset to 1000.
            performance.duration = (performance.startTime ?: 0L) - (it.startTime ?: 0L)
            performance.startTime = it.startTime
            // Only route navigations carry the referrer page id and path over from the start.
            if (performance.entryType == "navigation" && performance.name == "route") {
                performance.referrerPageId = it.referrerPageId
                performance.referrerPath = it.referrerPath
            }
            pendingTraces.remove(it)
        }
        val lazyLoad = if (performance.lazyLoadTime != null) " lazyLoadTime:${performance.lazyLoadTime}" else ""
        FLog.d(TAG, "trace event end: ${performance.entryType} ${performance.name} ${performance.duration}$lazyLoad")
        // Going through addPerformance also logs, stores and dispatches the completed entry.
        addPerformance(performance)
    }

    override fun traceEventStart(performance: Performance) {
        FLog.d(TAG, "trace event start: ${performance.entryType} ${performance.name} ${performance.startTime}")
        pendingTraces.add(performance)
    }
}
