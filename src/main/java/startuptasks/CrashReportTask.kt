/*
 * Startup task that, when a context exists, logs a debug line and turns on MobclickAgent's
 * uncaught-exception capture.
 */
package startuptasks

import com.umeng.analytics.MobclickAgent
import cool.dalrora.launch.DcITask
import cool.dingstock.lib_base.util.LogUtil

// 友盟初始化任务
class CrashReportTask : DcITask() {
    override fun run() {
        // Without a context the task returns before logging or enabling capture.
        context ?: return
        LogUtil.debug("SDK_TASK:", "SHARE")

        // 友盟捕获异常
        MobclickAgent.setCatchUncaughtExceptions(true)
    }

}
