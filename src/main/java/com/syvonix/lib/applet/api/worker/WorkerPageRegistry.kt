/*
 * Keeps the WorkerPage instances of one activity, keyed by workerId. getInstance returns one
 * registry per host activity through ActivityScope, and getOrCreate builds a page only for an id
 * it has not yet seen.
 */
package com.syvonix.lib.applet.api.worker

import android.util.LongSparseArray
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.utils.ActivityScope

internal class WorkerPageRegistry private constructor(private val host: Host) {
    private val pages = LongSparseArray<WorkerPage>()

    /**
     * For an id that is already present, the given source and listener are ignored and the
     * existing page is returned.
     */
    fun getOrCreate(workerId: Long, source: String, listener: WorkerPage.WorkerReadyListener): WorkerPage {
        var workerPage = pages.get(workerId)
        if (workerPage == null) {
            workerPage = WorkerPage(host, workerId, source, listener)
            pages.put(workerId, workerPage)
        }

        return workerPage
    }

    /**
     * Only drops the map entry; the page's WebView is not touched here.
     */
    fun remove(workerId: Long) {
        pages.remove(workerId)
    }

    fun get(workerId: Long): WorkerPage? {
        return pages[workerId]
    }

    fun clear() {
        pages.clear()
    }

    companion object {
        private val activityScope by lazy { ActivityScope(WorkerPageRegistry::class.java) }

        fun getInstance(host: Host): WorkerPageRegistry {
            // The factory builds the registry with this call's host, so a reused registry keeps
            // the host of the call that created it.
            return activityScope.getOrCreate(host.activity) {
                WorkerPageRegistry(host)
            }
        }
    }
}
