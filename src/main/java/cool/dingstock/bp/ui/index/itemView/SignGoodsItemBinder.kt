/*
 * Binds sign-up goods rows and keeps a live countdown on rows whose sale is underway. onConvert
 * fills the shared fields, then branches on the binder-wide status. In the underway state it
 * registers the row's binding with the shared SubscriberTimer, whose SignCountdownSubscriber
 * redraws the countdown on each tick. attachTimer must be called for countdowns to tick, and
 * stopTimer halts the timer. Taps and countdown ends go to actionListener.
 */
package cool.dingstock.bp.ui.index.itemView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.timer.SubscriberTimer
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.home.bp.SignGoodEntity
import cool.dingstock.appbase.ext.formatCompactCount
import cool.dingstock.appbase.ext.loadShapeCorners
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.helper.AppThemeHelper
import cool.dalrora.appbase.helper.DarkMode
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.SignGoodItemLayoutBinding

class SignGoodsItemBinder :
    BaseViewBindingItemBinder<SignGoodEntity, SignGoodItemLayoutBinding>() {

    var timerObserver:
            SubscriberTimer<SignGoodItemLayoutBinding, SignCountdownSubscriber>? =
        null

    var actionListener: ActionListener? = null

    /**
     * One status applies to every row this binder draws, and only waiting, end and underway change
     * the defaults.
     */
    var status: String = ""

    /**
     * This is read once, when the binder is created, so a later theme change does not reach rows
     * bound afterwards.
     */
    var darkMode = DarkMode.valueOf(AppThemeHelper.getDarkModel().name)== DarkMode.DARK_MODE

    override fun onConvert(vb: SignGoodItemLayoutBinding, data: SignGoodEntity) {
        vb.iv.loadShapeCorners(data.imgUrl)
        vb.companyIv.loadShapeCorners(data.platImgUrl)
        vb.nameTv.text = data.name
        vb.timeTv.text = data.date
        vb.companyTv.text = data.plat
        vb.priceTv.text = data.price
        vb.tvJohnNumber.text = "${data.joinedCount.formatCompactCount()}人已参与"
        vb.action.text = data.buttonStr
        // Visibility, text colour and button background are reset on every bind, because reused
        // rows may still carry changes from an earlier status.
        vb.timeDescLine.setGoneIf(false)
        vb.descTv.setGoneIf(false)
        vb.action.setTextColor(ContextCompat.getColor(context, R.color.white))
        vb.action.background = AppCompatResources.getDrawable(
            context, R.drawable.btn_sign_goods_black_radius_14
        )

        when (status) {
            "waiting" -> {
                vb.descTv.text = "${data.start} 开始"
                vb.tvJohnNumber.text = "${data.joinedCount.formatCompactCount()}人已关注"
            }

            "end" -> {
                vb.descTv.text = "${data.start} 已公布"
                vb.action.setTextColor(ContextCompat.getColor(context, R.color.color_blue))
                vb.action.background =
                    AppCompatResources.getDrawable(context, R.drawable.gray_r100_bg)
            }

            "underway" -> {
                vb.timeDescLine.setGoneIf(true)
                vb.descTv.setGoneIf(true)
                // Reuse this row's countdown subscriber, or register a new one
                val timerSubscriber = timerObserver?.getSubscriber(vb)
                if (timerSubscriber != null) {
                    timerSubscriber.data = data
                } else {
                    timerObserver?.addSubscriber(
                        vb,
                        SignCountdownSubscriber(vb, data, darkMode) {
                            actionListener?.onCountdownEnd()
                        })
                }
                // The countdown is drawn right away, so the row is not blank until the next tick.
                SignCountdownUtils.bindCountdown(
                    data.announcedAt - System.currentTimeMillis(),
                    vb, darkMode
                )
            }
        }

        vb.root.setOnShakeProofClickListener {
            // A null or empty link shows a toast and stops here, so linkUrl!! below only runs on a
            // non-null link.
            if (data.linkUrl.isNullOrEmpty()) {
                showToast("跳转链接为空")
                return@setOnShakeProofClickListener
            }
            actionListener?.onSignGoodClick(data.id, data.linkUrl!!, data.name)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): SignGoodItemLayoutBinding {
        return SignGoodItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    fun attachTimer(
        observer: SubscriberTimer<SignGoodItemLayoutBinding, SignCountdownSubscriber>
    ) {
        timerObserver = observer
        timerObserver?.schedule(0L, 1000L)
    }

    fun stopTimer() {
        timerObserver?.stop()
    }

    interface ActionListener {
        fun onSignGoodClick(id: String, link: String, name: String)

        fun onCountdownEnd()
    }

}
