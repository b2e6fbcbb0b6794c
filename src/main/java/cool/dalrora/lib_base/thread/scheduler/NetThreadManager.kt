/*
 * Supplies one shared RxJava Scheduler backed by a fixed pool of POOL_SIZE threads, built the
 * first time IO_SCHEDULER is read.
 */
package cool.dalrora.lib_base.thread.scheduler

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler
import java.util.concurrent.Executors

/**
 * 网络线程管理
 */
object NetThreadManager {
    /**
     * SYNCHRONIZED lets only one thread build the pool, even when the first reads happen at the
     * same time.
     */
    private val ioScheduler: Lazy<Scheduler> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ExecutorScheduler(
                Executors.newFixedThreadPool(POOL_SIZE),
                false,
                false
            )
        }

    val IO_SCHEDULER get() = ioScheduler.value

    /**
     * 最大线程数为8
     */
    const val POOL_SIZE = 8
}
