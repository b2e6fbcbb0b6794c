/*
 * Redraws one row's countdown on each timer tick from the item's announcedAt and the current
 * clock, and calls refresh whenever that time has been reached. data is replaced when the row is
 * rebound.
 */
package cool.dingstock.bp.ui.index.itemView

import cool.dingstock.appbase.entity.bean.home.bp.SignGoodEntity
import cool.dingstock.bp.databinding.SignGoodItemLayoutBinding
import cool.dingstock.bp.helper.sign.time.DcTimerSubscriber

class SignCountdownSubscriber(
    val vb: SignGoodItemLayoutBinding,
    var data: SignGoodEntity,
    val isDarkMode: Boolean,
    val refresh: () -> Unit
) : DcTimerSubscriber {

    override fun onTick() {
        val time = data.announcedAt - System.currentTimeMillis()
        if (time <= 0L) {
            refresh.invoke()
        }
        SignCountdownUtils.bindCountdown(time, vb, isDarkMode)
    }

}
