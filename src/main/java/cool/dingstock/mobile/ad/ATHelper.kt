/*
 * The launch ad's state: ADTask tells it whether the signed-in user is a VIP, whose launch shows
 * no ad.
 */
package cool.dingstock.mobile.ad

import android.content.Context

object ATHelper {

    @Volatile
    var isVip = false
        private set

    @JvmStatic
    fun updateVip(context: Context, vip: Boolean) {
        isVip = vip
    }
}
