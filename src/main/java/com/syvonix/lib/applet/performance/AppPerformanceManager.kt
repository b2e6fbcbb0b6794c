/*
 * Acts for one applet, identified by appId, from outside that applet's process. Every entry and
 * every trace start or end is turned into JSON with GSon and sent over IPC, marked with an empty,
 * "start" or "end" key. The full list is fetched from the applet process asynchronously and parsed
 * back. Listeners are kept locally and are called only when notifyListeners runs (for the
 * records the applet process reports, see onAppletPerformance); getInstance keeps one per appId. Each dispatch
 * takes two lambdas: the first receives the target process, and the second runs when there is
 * none, where it logs an error or fails the caller.
 */
package com.syvonix.lib.applet.performance

import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.AppletIpcDispatcher
import com.syvonix.lib.applet.ipc.IpcCallbackBase
import com.syvonix.lib.applet.modules.common.GSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.sdk.api.PerformanceListener
import com.syvonix.lib.applet.sdk.model.Performance
import com.google.gson.reflect.TypeToken

class AppPerformanceManager(private val appId: String) : IAppletPerformanceManager {
    /**
     * Each listener is stored with the entry types it asked for, and duplicates are kept, so a
     * listener registered twice with overlapping types is called twice for each matching entry.
     */
    private val listeners = mutableListOf<Pair<List<String>, PerformanceListener>>()

    // Forwards the performance entry to the applet process, if one is running.
    override fun addPerformance(performance: Performance) {
        val json = GSon.toJson(performance)
        AppletIpcDispatcher.instance.dispatch(appId, {
            AppletIpcDispatcher.instance.send(it, "", json)
        }, {
            FLog.e("MainPerformance", "traceEvent no process")
        })
    }

    /**
     * Each matching listener gets a one-element list, and an entry whose type no listener asked
     * for is dropped without notice.
     */
    fun notifyListeners(performance: Performance) {
        listeners.forEach {
            if (it.first.contains(performance.entryType)) {
                it.second.onPerformanceEvents(listOf(performance))
            }
        }
    }

    override fun addPerformanceListener(entryTypes: List<String>, performanceListener: PerformanceListener) {
        listeners.add(Pair(entryTypes, performanceListener))
    }

    override fun getPerformanceList(): List<Performance> {
        return emptyList()
    }

    override fun getPerformanceList(callback: FinCallback<List<Performance>>) {
        AppletIpcDispatcher.instance.dispatch(appId, { process ->
            AppletIpcDispatcher.instance.requestPerformanceList(process,
                object : IpcCallbackBase.IpcResultCallback() {
                    override fun onSuccess(result: String) {
                        // The TypeToken keeps the generic element type so GSon builds Performance
                        // objects instead of untyped maps.
                        val list = GSon.fromJson<List<Performance>>(result,
                            object : TypeToken<List<Performance>?>() {}.type)
                        callback.onSuccess(list)
                    }

                    override fun onError(code: Int, message: String?) {
                        callback.onError(code, message)
                    }

                    override fun onCancel() {
                    }
                })
        }, {
            // Code -1 tells the caller that no applet process exists for appId.
            callback.onError(-1, "no applet process")
        })

    }

    override fun removePerformanceListener(performanceListener: PerformanceListener) {
        // Removes every pairing of this listener, whatever entry types it was registered with.
        listeners.removeAll { it.second == performanceListener }
    }

    override fun traceEventEnd(performance: Performance) {
        val json = GSon.toJson(performance)
        AppletIpcDispatcher.instance.dispatch(appId, {
            AppletIpcDispatcher.instance.send(it, "end", json)
        }, {
            FLog.e("MainPerformance", "traceEventEnd no process")
        })
    }

    override fun traceEventStart(performance: Performance) {
        val json = GSon.toJson(performance)
        AppletIpcDispatcher.instance.dispatch(appId, {
            AppletIpcDispatcher.instance.send(it, "start", json)
        }, {
            FLog.e("MainPerformance", "traceEventStart no process")
        })
    }

    companion object {
        private val instances = java.util.concurrent.ConcurrentHashMap<String, AppPerformanceManager>()

        /** The manager of applet appId in this (the host app's) process. */
        @JvmStatic
        fun getInstance(appId: String): AppPerformanceManager =
            instances.getOrPut(appId) { AppPerformanceManager(appId) }

        /** A record an applet process reported (event "performance"): its listeners here are told. */
        @JvmStatic
        fun onAppletPerformance(appId: String, json: String) {
            val performance = try {
                GSon.fromJson(json, Performance::class.java)
            } catch (e: Exception) {
                null
            } ?: return
            instances[appId]?.notifyListeners(performance)
        }
    }
}
