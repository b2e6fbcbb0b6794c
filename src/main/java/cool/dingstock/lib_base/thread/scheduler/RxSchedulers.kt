/*
 * Thread switching for Rx streams. The "net" transformers run the work on the network pool
 * (NetThreadManager, 8 threads) and the "io" ones on Schedulers.io(); all of them deliver the
 * results on the Android main thread.
 */
package cool.dingstock.lib_base.thread.scheduler

import cool.dalrora.lib_base.thread.scheduler.NetThreadManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

object RxSchedulers {

    @JvmStatic
    fun <T : Any> netToMainTransformer(): SchedulerTransformer<T> =
        SchedulerTransformer(NetThreadManager.IO_SCHEDULER, AndroidSchedulers.mainThread())

    @JvmStatic
    fun <T : Any> netio_main(): SchedulerTransformer<T> = netToMainTransformer()

    @JvmStatic
    fun <T : Any> io_main(): SchedulerTransformer<T> =
        SchedulerTransformer(Schedulers.io(), AndroidSchedulers.mainThread())

    @JvmStatic
    fun <T : Any> ioToMain(): SchedulerTransformer<T> = io_main()

    @JvmStatic
    fun <T : Any> ioToMainFlowable(): SchedulerTransformer<T> = io_main()

    @JvmStatic
    fun <T : Any> ioToMainAltTransformer(): SchedulerTransformer<T> = io_main()
}
