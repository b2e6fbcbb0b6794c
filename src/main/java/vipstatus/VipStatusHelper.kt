package vipstatus

import android.content.Context

/**
 * Keeps whether the signed-in user is a VIP, for code that reads it before any account data is
 * loaded (SharedPreferences "dc_vip").
 */
object VipStatusHelper {

    const val PREFS_NAME = "dc_vip"
    const val KEY_IS_VIP = "is_vip"

    @JvmStatic
    fun updateVip(context: Context, isVip: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_IS_VIP, isVip).apply()
    }
}
