package cool.dingstock.appbase.helper

import cool.dingstock.appbase.mvp.ActivityStack
import cool.dingstock.lib_base.stroage.ConfigSPHelper
import router.RouteBuilder

/**
 * The floating activity cup: opening its link, and remembering (in ConfigSPHelper) the day it was
 * closed, so it is not shown again that day.
 */
object FloatCupHelper {

    const val KEY_SHOWN_DAY = "float_cup_shown_day"

    @JvmStatic
    fun openLink(link: String) {
        if (link.isEmpty()) return
        RouteBuilder(ActivityStack.getInstance().getTopActivity(), link).start()
    }

    @JvmStatic
    fun markFloatCupShown() {
        ConfigSPHelper.getInstance().putString(KEY_SHOWN_DAY, today())
    }

    private fun today(): String = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(java.util.Date())
}
