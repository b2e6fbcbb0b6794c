/*
 * Bottom sheet shown after a category subscription succeeds, reporting how many channels now have
 * push notifications and offering to go turn notifications on. The host must set typeCount and
 * onSetClick before initDataEvent runs, because the texts and listeners are built there once. Both
 * buttons log an AnalyticsTracker event and dismiss; only the confirm button calls onSetClick.
 */
package cool.dingstock.monitor.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import analytics.AnalyticsTracker
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dalrora.monitor.databinding.DialogOrderCategoryBinding

/**
 * 品类订阅成功弹窗 引导开启推送通知
 */
class CategoryOrderDialog : BaseBottomFullViewBindingFragment<DialogOrderCategoryBinding>() {

    var onSetClick: (() -> Unit)? = null

    /**
     * typeCount 已开启推送的频道数量 -1 表示该品类下全部
     */
    var typeCount = -1

    @SuppressLint("SetTextI18n")
    override fun initDataEvent() {
        viewBinding.apply {
            // Example: typeCount 3 produces the three-channel wording, while the default -1
            // switches to the whole-category wording.
            tvOrderResult.text = "已开启" + (if (typeCount == -1) "该品类下所有频道的推送通知" else "${typeCount}个频道的推送通知")
            tvOrderDesc.text = "请开启订阅推送通知,及时获取最新订阅信息"
            tvOrderState.text = "订阅成功"

            //暂不开启
            tvToSet.setOnShakeProofClickListener {
                AnalyticsTracker.trackEvent("SubscribeSuccessPopup", "operating", "暂不开启")
                dismiss()
            }
            // 前往开启
            tvConfirm.setOnShakeProofClickListener {
                AnalyticsTracker.trackEvent("SubscribeSuccessPopup", "operating", "前往开启")
                dismiss()
                // Dismiss is requested before onSetClick runs, so the callback fires with the
                // sheet already closing.
                onSetClick?.invoke()
            }
        }
    }

}
