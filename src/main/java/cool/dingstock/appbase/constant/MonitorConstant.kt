package cool.dingstock.appbase.constant

import router.RouterHost

/**
 * Routes of the monitor screens. Each is the app host (RouterHost) plus the screen's path.
 */
object MonitorConstant {
    object Uri {
        const val MONITOR_CATEGORY = RouterHost.BASE_URI + "/monitor/category"
        const val MONITOR_CATEGORY_DETAIL = RouterHost.BASE_URI + "/monitor/categoryDetail"
        const val MONITOR_DETAIL = RouterHost.BASE_URI + "/monitor/detail"
        const val MONITOR_DIALOG_VIP = RouterHost.BASE_URI + "/monitor/vip"
        const val MONITOR_TOPIC = RouterHost.BASE_URI + "/monitor/topic"
    }
}
