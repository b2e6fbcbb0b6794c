/*
 * Startup task that logs a debug line and then passes the context, cast to Application, to the
 * ECommerce call.
 */
package startuptasks

import android.app.Application
import cool.dalrora.appbase.eshop.EShopHelper
import cool.dalrora.launch.DcITask
import cool.dingstock.lib_base.util.LogUtil

// JD SDK 初始化任务
class JdSdkTask : DcITask() {
    override fun run() {
        context?.run {
            LogUtil.debug("SDK_TASK:", "JD")
            // 【京东sdk初始化】
            EShopHelper.setJD(this as Application)
        }
    }

}
