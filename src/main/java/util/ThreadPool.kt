/*
 * The shared pool that runs the app's start-up tasks off the main thread. It is created on first
 * use with one thread per CPU core (at least two) and its threads are daemons.
 */
package util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object ThreadPool {

    private val count = AtomicInteger(1)

    private val executor: ExecutorService by lazy {
        val size = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
        Executors.newFixedThreadPool(size) { r ->
            Thread(r, "task-pool-" + count.getAndIncrement()).apply { isDaemon = true }
        }
    }

    @JvmStatic
    fun executorService(): ExecutorService = executor
}
