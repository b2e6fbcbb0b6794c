/*
 * Runs submitted tasks on a shared pool of four threads, created on the first execute call; extra
 * tasks wait in its queue.
 */
package cool.dingstock.box.helper

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.Lazy

object DanMuThreadHelper {

    private val threadPool: Lazy<ExecutorService> = lazy {
        Executors.newFixedThreadPool(4)
    }
    private fun getThreadPool(): ExecutorService {
        return threadPool.value
    }

    fun execute(run: Runnable) {
        getThreadPool().execute(run)
    }


}
