/*
 * Binds one push-channel row. It loads the icon and name, sends a row tap to the monitor detail
 * route with the channel id, and picks one of three button looks from the channel's subscribed and
 * restricted flags and the current user's VIP flag. Button taps never change the row themselves.
 * They only call onUpgradeClick or onToggleClick, which the owner must set beforehand or the tap
 * does nothing.
 */
package cool.dalrora.monitor.ui.category

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dalrora.appbase.entity.bean.monitor.PushManagerEntity
import cool.dingstock.appbase.ext.loadRounded
import cool.dingstock.appbase.ext.setCardColorRes
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setTextColorRes
import cool.dingstock.appbase.ext.setTextIf
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dalrora.monitor.R
import cool.dingstock.monitor.databinding.ItemPushManagerBinding
import router.RouteBuilder
import analytics.AnalyticsTracker

class ChannelCell: BaseItemBinder<PushManagerEntity, ChannelVH>() {


    /**
     * Called when a non-VIP user taps the button on a restricted channel.
     */
    var onUpgradeClick: (() -> Unit)? = null
    /**
     * Receives the channel id (empty string when id is null), the wanted subscription state, and
     * the holder's current layout position.
     */
    var onToggleClick: ((String, Boolean, Int) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ChannelVH, data: PushManagerEntity) {
        val binding = holder.binding
        binding.iv.loadRounded(data.iconUrl)
        binding.tvName.text = data.name

        binding.root.setOnShakeProofClickListener {
            RouteBuilder(context, MonitorConstant.Uri.MONITOR_DETAIL).withParam("channelId", data.id).start()
        }

        // The hint shows only when both flags are exactly true; a null in either flag hides it.
        binding.tvDesc.setTextIf(data.customRuleEffective == true && data.subscribed == true,"已自定义规则")

        val user = DcAccountManager.getCurrentUser()
        // Read once per bind. When no user is signed in this is null, which the unsubscribed
        // branches below treat as non-VIP.
        val vip = user?.isVip

        // For example, unsubscribed, non-VIP and restricted skips the second branch, because vip
        // is false, and lands on the VIP look.
        when {
            // 已推送 + 非vip + 限制 -> 开启vip
            data.subscribed == true -> {
                if (vip == false && data.restricted == true) {
                    showVipButton(holder.binding)
                } else {
                    // 已推送 + 非vip + 非限制
                    // 已推送 + vip + 限制
                    // 已推送 + vip + 非限制
                    showPushingButton(holder.binding)
                }
            }
            // 未推送 + vip -> 开启推送
            data.subscribed == false && vip == true -> {
                showEnableButton(holder.binding)
            }
            // 未推送 + 非vip + 限制
            data.subscribed == false && vip != true && data.restricted == true -> {
                showVipButton(holder.binding)
            }
            // 未推送 + 非vip + 非限制
            data.subscribed == false && vip != true && data.restricted == false -> {
                showEnableButton(holder.binding)
            }
        }

        // Mirrors the look chosen above, but a subscribed value of null matches no branch, so the
        // tap is ignored.
        binding.cardBtn.setOnShakeProofClickListener {
            when {
                data.subscribed == true -> {
                    if (vip == false && data.restricted == true) {
                        this.onUpgradeClick?.invoke()
                    } else {
                        AnalyticsTracker.trackEvent("MonitorP_click_Cancel_PushButton","ChannelName",data.name, "source","推送管理弹窗")
                        // Passing false asks the owner to cancel pushing. The analytics event is
                        // sent just before that request.
                        onToggleClick?.invoke(data.id ?: "", false, holder.layoutPosition)
                    }
                }
                data.subscribed == false && data.restricted == false -> {
                    onToggleClick?.invoke(data.id ?: "", true, holder.layoutPosition)
                }
                data.subscribed == false && data.restricted == true -> {
                    // VIP is read again at tap time instead of using the value from bind, so a
                    // user who became VIP after binding can subscribe directly.
                    val budVip =
                        DcAccountManager.getCurrentUser()?.isVip == true
                    if (budVip) {
                        onToggleClick?.invoke(data.id ?: "", true, holder.layoutPosition)
                    } else {
                        this.onUpgradeClick?.invoke()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelVH {
        val binding = ItemPushManagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelVH(binding)
    }

    /**
     * Default enable look: VIP badge hidden, green card, blue label.
     */
    fun showEnableButton(binding: ItemPushManagerBinding) {
        binding.ivVip.setGoneIf(true)
        binding.tvState.text = "开启推送"
        binding.cardBtn.setCardColorRes(R.color.monitor_bg_button_green)
        binding.tvState.setTextColorRes(R.color.color_blue)
    }

    /**
     * Same label as the enable look, but with the VIP badge shown and VIP colours, marking a
     * channel that needs an upgrade.
     */
    fun showVipButton(binding: ItemPushManagerBinding) {
        binding.ivVip.setGoneIf(false)
        binding.tvState.text = "开启推送"
        binding.cardBtn.setCardColorRes(R.color.bg_vip_card)
        binding.tvState.setTextColorRes(R.color.common_vip)
    }

    /**
     * Look for a channel that is already pushing: badge hidden, muted colours.
     */
    fun showPushingButton(binding: ItemPushManagerBinding) {
        binding.ivVip.setGoneIf(true)
        binding.tvState.text = "推送中"
        binding.cardBtn.setCardColorRes(R.color.color_sec_bg)
        binding.tvState.setTextColorRes(R.color.c9fa5b3)
    }

}
