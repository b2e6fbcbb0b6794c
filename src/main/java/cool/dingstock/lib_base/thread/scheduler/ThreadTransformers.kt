/*
 * Runs a stream's work on the network pool and delivers it on the main thread.
 */
package cool.dingstock.lib_base.thread.scheduler

object ThreadTransformers {

    @JvmStatic
    fun <T : Any> netTransformer(): SchedulerTransformer<T> = RxSchedulers.netToMainTransformer()
}
