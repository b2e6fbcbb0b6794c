/*
 * Launch task that turns on Umeng crash catching for uncaught exceptions when a context is set.
 */
package cool.dingstock.appbase.laucher

import com.umeng.analytics.MobclickAgent
import cool.dalrora.launch.DcITask
import cool.dingstock.lib_base.util.Logger

class MobTask: DcITask() {

    override fun run() {
        context?.let {
            Logger.info("SDK_TASK:", "SHARE")
            MobclickAgent.setCatchUncaughtExceptions(true)
        }
    }

}
