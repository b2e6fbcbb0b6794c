/*
 * Startup task configuring Umeng analytics when a context exists: it enables SDK logging,
 * initializes with the app key and the device channel as a phone type, then sets manual page
 * collection.
 */
package startuptasks

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import cool.dalrora.launch.DcITask
import cool.dingstock.lib_base.util.DeviceUtil

// 友盟初始化任务
class UmengInitTask : DcITask() {
    override fun run() {
        // Logging is enabled before init so that init itself is logged, and nothing here runs
        // without a context.
        context?.run {
            // 日志调试
            UMConfigure.setLogEnabled(true)
            // 【友盟SDK初始化】
            UMConfigure.init(
                this,
                "YOUR_UMENG_APP_KEY",
                DeviceUtil.getChannel(this),
                UMConfigure.DEVICE_TYPE_PHONE, ""
            )
            // 手动统计页面（通常用于 Activity）
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL)
        }
    }

}
