/*
 * Time tags: the time something was last shown, kept under a key in the app's settings store, and
 * whether that time falls in the current period of a tag (for ONCE_DAY, the same local day).
 */
package cool.dingstock.appbase.helper

import cool.dingstock.lib_base.stroage.ConfigSPHelper
import datecheck.DateCheckUtils

object TimeTagHelper {

    enum class TimeTag {
        ONCE_DAY
    }

    private const val VIP_BUB_KEY = "time_tag_vip_bub"

    fun getVipBubKey(): String = VIP_BUB_KEY

    /** True when a time was saved under key and it lies in the current period of tag. */
    fun checkTimeTag(key: String, tag: TimeTag): Boolean {
        val time = ConfigSPHelper.getInstance().getLong(key, 0L) ?: 0L
        if (time <= 0L) return false
        return when (tag) {
            TimeTag.ONCE_DAY -> DateCheckUtils.isToday(time)
        }
    }

    fun saveTimeTag(key: String, time: Long) {
        ConfigSPHelper.getInstance().putLong(key, time)
    }
}
