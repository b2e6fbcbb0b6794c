/*
 * Base for startup tasks: execute wraps the subclass's run with log lines giving the thread, class
 * name, start and end times, and the elapsed milliseconds.
 */
package cool.dalrora.launch

import android.content.Context
import cool.dingstock.lib_base.util.Logger

abstract class DcITask {

    /**
     * Read from App once, when the instance is created.
     */
    var context: Context? = App.getContext()

    /**
     * 执行任务并记录起止时间与耗时
     */
    fun execute() {
        val startTime = System.currentTimeMillis()
        Logger.log("DcITask ThreadName:${Thread.currentThread()}, Task:${this.javaClass.simpleName}, startTime:$startTime")
        // If run throws, the end log line is skipped.
        run()
        val endTime = System.currentTimeMillis()
        Logger.log("DcITask ThreadName:${Thread.currentThread()}, Task:${this.javaClass.simpleName}, endTime:$endTime, waitTimes:${endTime - startTime}")

    }


    abstract fun run()
}
