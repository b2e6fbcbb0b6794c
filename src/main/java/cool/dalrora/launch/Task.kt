/*
 * Base implementation of ITask that can block until its dependencies report done. Construction
 * sizes a CountDownLatch to the number of dependency classes. Each onDependencyDone call counts it
 * down once, and await blocks until it reaches zero. Construction also fills the context and
 * main-process flag from App. The defaults are: enabled, not main thread, not async, not lazy,
 * priority 10, and the shared ThreadPool executor.
 */
package cool.dalrora.launch

import android.content.Context
import util.ThreadPool
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

abstract class Task: ITask {

    /**
     * 调用await()方法，阻塞等待依赖任务
     */
    private val latch: CountDownLatch

    /**
     * 是否在主进程创建
     */
    var mIsMainProcess = false

    /**
     * 上下文
     */
    var mContext: Context? = null

    /**
     * 当前任务的执行状态
     */
    @Volatile
    var isStarted = false

    /**
     * 当前任务的执行状态
     */
    @Volatile
    var isBlocked: Boolean = false

    /**
     * 当前任务的执行状态
     */
    @Volatile
    var isFinished: Boolean = false

    /**
     * 当前任务的执行状态
     */
    @Volatile
    var isSync: Boolean = false

    /**
     * 当前任务的名称
     */
    var mTag: String = this::class.java.simpleName

    init {
        // getDependencies runs here during superclass construction, so an override must not rely
        // on subclass properties, which are not yet initialized; e.g. two classes give a latch of
        // 2, while null gives 0 and await returns at once.
        val size = if (getDependencies() == null) 0 else getDependencies()!!.size
        latch = CountDownLatch(size)
        mContext = App.getContext()
        mIsMainProcess = App.isMainProcess()
    }

    fun await() {
        try {
            // If the thread is interrupted, the exception is printed and await returns even though
            // the count has not reached zero.
            latch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Always false, whatever isEnabled returns.
     */
    fun isDisabled(): Boolean {
        return false
    }

    /**
     * 设置任务执行的回调
     *
     * @param callBack 回调
     */
    override fun setCallBack(callBack: TaskCallBack?) {
    }

    /**
     * 当前任务是否在主线程中执行
     *
     * @return boolean
     */
    override fun isMainThread(): Boolean {
        return false
    }

    /**
     * 当前任务是否在异步线程中执行
     *
     * @return boolean
     */
    override fun isAsync(): Boolean {
        return false
    }

    override fun getRunnable(): Runnable? {
        return null
    }
    /**
     * 返回任务依赖列表
     *
     * @return List<Class<out Task>>?
     */
    override fun getDependencies(): List<Class<out Task>>? {
        return null
    }

    /**
     * 是否懒加载
     *
     * @return boolean
     */
    override fun isLazy(): Boolean {
        return false
    }

    /**
     * 返回线程池
     *
     * @return ExecutorService?
     */
    override fun getExecutor(): ExecutorService? {
        // The return type narrows to ExecutorService.
        return ThreadPool.executorService()
    }

    /**
     * 返回任务优先级，[-2, 19]
     *
     * @return int
     */
    override fun priority(): Int {
        // 10 lies inside the allowed range of -2 to 19.
        return 10
    }

    fun onDependencyDone() {
        // Calls after the count reaches zero have no effect.
        latch.countDown()
    }
}
