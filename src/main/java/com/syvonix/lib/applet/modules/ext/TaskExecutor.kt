/*
 * Shared thread pool, sized at twice the available processors, that receives background work from
 * submitTask.
 */
package com.syvonix.lib.applet.modules.ext

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object TaskExecutor {
    private var executor: ExecutorService = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())

    fun <T> submit(task: () -> T): Future<T> = executor.submit(task)
}
