/*
 * Drives one sign-up item's countdown: each tick measures the time left until announcedAt and
 * redraws it, calling refresh once that time has passed.
 */
package cool.dingstock.bp.ui.index.itemView

import cool.dingstock.appbase.entity.bean.home.bp.SignGoodEntity
import cool.dingstock.bp.databinding.SignGoodItemLayoutBinding
import cool.dingstock.bp.helper.sign.time.DcTimerSubscriber

class SignTimerSubscribe(
    private val binding: SignGoodItemLayoutBinding,
    private var signGoodEntity: SignGoodEntity,
    private val darkMode: Boolean,
    private val refresh: () -> Unit
) :
    DcTimerSubscriber {

    override fun onTick() {
        val currentTime = System.currentTimeMillis()
        val remain = signGoodEntity.announcedAt - currentTime
        // Holds on every tick while remain is zero or negative, so refresh can run repeatedly.
        if (remain <= 0) {
            refresh.invoke()
        }
        SignCountdownUtils.bindCountdown(remain, binding, darkMode)
    }

    fun setData(data: SignGoodEntity) {
        signGoodEntity = data
    }
}
