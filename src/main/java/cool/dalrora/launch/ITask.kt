/*
 * Contract for a launch task: it can be enabled, run on the main thread or asynchronously, or run
 * lazily. It can name other Task classes as dependencies and supply its own Runnable or Executor.
 * Only run and priority lack defaults, so an implementer must supply those two.
 */
package cool.dalrora.launch

import androidx.annotation.IntRange
import java.util.concurrent.Executor

interface ITask {

    /**
     * A task counts as enabled unless it overrides this.
     */
    fun isEnabled(): Boolean = true

    /**
     * 设置任务执行的回调
     *
     * @param callBack 回调
     */
    fun setCallBack(callBack: TaskCallBack?) = Unit

    /**
     * 当前任务是否在主线程中执行
     *
     * @return boolean
     */
    fun isMainThread(): Boolean = false

    /**
     * 当前任务是否在异步线程中执行
     *
     * @return boolean
     */
    fun isAsync(): Boolean = false

    /**
     * Null by default, meaning the task supplies no Runnable of its own.
     */
    fun getRunnable(): Runnable? = null

    /**
     * 返回任务依赖列表
     *
     * @return List<Class<out Task>>?
     */
    fun getDependencies(): List<Class<out Task>>? = null

    /**
     * 执行任务
     */
    fun run()

    /**
     * 是否懒加载
     *
     * @return boolean
     */
    fun isLazy(): Boolean = false

    /**
     * 返回线程池
     *
     * @return Executor?
     */
    fun getExecutor(): Executor? = null

    /**
     * 返回任务优先级，[-2, 19]
     *
     * @return int
     */
    @IntRange(from = -2, to = 19)
    fun priority(): Int

}
