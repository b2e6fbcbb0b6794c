/*
 * Runs a task repeatedly in the background: first after initialDelay ms, then every period ms.
 * The task is given the delay it was scheduled with and the executor it runs on. A task that
 * throws is logged and still runs again.
 */
package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.modules.log.FLog
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object TaskScheduler {

    private val executor: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "fin-applet-scheduler").apply { isDaemon = true } }
    }

    @JvmStatic
    fun schedule(task: (Long, ScheduledExecutorService) -> Unit, initialDelay: Long, period: Long): ScheduledFuture<*> =
        executor.scheduleAtFixedRate({
            try {
                task(initialDelay, executor)
            } catch (e: Throwable) {
                FLog.e("TaskScheduler", "scheduled task failed", e)
            }
        }, initialDelay, period, TimeUnit.MILLISECONDS)
}
