/*
 * Holds app-wide settings: a monitor-tab preference read from ConfigSPHelper, and two in-memory
 * flags that reset on each process start.
 */
package cool.dingstock.appbase.config

import cool.dingstock.lib_base.stroage.ConfigSPHelper

object AppConfigManager {
    object AppSetting{
        // 是否优先监控
        fun isMonitorTabFirst() : Boolean{
            return ConfigSPHelper.getInstance().getBoolean("monitorTabFirst")
        }
    }



    var mainFlag = false

    var secondaryFlag = false

}
