/*
 * Reads the getVipBubKey ONCE_DAY time tag on the first isShownToday call and caches it, so a
 * later markShownNow does not change what this same instance returns.
 */
package cool.dingstock.uicommon.helper

import cool.dingstock.appbase.helper.TimeTagHelper

class VipBubHelper {
    private var loaded = false
    private var cachedOncePerDay = false

    /** 按天检查时间标记，只查询一次，之后返回缓存结果 */
    fun isShownToday(): Boolean {
        if (!loaded) {
            loaded = true
            cachedOncePerDay =
                TimeTagHelper.checkTimeTag(TimeTagHelper.getVipBubKey(), TimeTagHelper.TimeTag.ONCE_DAY)
        }
        return cachedOncePerDay
    }

    /** 把当前时间写入时间标记 */
    fun markShownNow() {
        TimeTagHelper.saveTimeTag(TimeTagHelper.getVipBubKey(), System.currentTimeMillis())
    }
}
