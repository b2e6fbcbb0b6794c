/*
 * Sets a channel's state label text, VIP tag visibility and label color from three inputs: whether
 * the channel is subscribed, whether it needs VIP, and the current account. The layout's selected
 * state follows the subscription. Text, tag and color are each chosen in their own branch, and
 * each branch reads the account again.
 */
package cool.dalrora.monitor.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.show
import cool.dingstock.appbase.util.DcAccountManager
import cool.dalrora.monitor.R

object MonitorHelper {

    fun bindChannelState(
        subscribed: Boolean,
        ivVipTag:ImageView,
        channelLayout: View,
        tvChannelState: TextView,
        showVip: Boolean
    ){
        channelLayout.isSelected = subscribed
        // A subscribed channel shows the monitoring text for a VIP user or a channel without VIP
        // needs. Otherwise it shows the renewal text, including when no user is present.
        val content = if (subscribed) {
            // 已订阅
            // 1、如果是vip账号
            var user = DcAccountManager.getCurrentUser()
            if (user != null && user.isVip) {
                "监控中"
            } else {
                // 普通账号
                // 渠道是否支持VIP订阅
                if (showVip) {
                    "续费"
                } else {
                    "监控中"
                }
            }
        } else {
            // 未订阅
            "监控"
        }
        tvChannelState.text = content

       if(!showVip){ivVipTag.hide()} else{
           var user = DcAccountManager.getCurrentUser()
           // The tag is hidden for a logged-in VIP, and also when logged in with no user object.
           // It shows when the user is not VIP or when logged out.
           if (DcAccountManager.isLoggedIn() && (user == null || user!!.isVip)) {
               //vip标签逻辑，
               ivVipTag.hide()
           } else {
               // 普通账号或未登录
               ivVipTag.show(false)
           }
       }

        // 渠道未订阅并且渠道需要VIP
        val context = ivVipTag.context
        // The VIP color is used only for an unsubscribed VIP channel when logged out or when the
        // user is not VIP. A logged-in session with no user gets the normal color.
        if (showVip && !subscribed
        ) {
            if (!DcAccountManager.isLoggedIn()) {
                tvChannelState.setTextColor(
                    ContextCompat.getColorStateList(context,
                        R.color.monitor_channel_vip_selected)
                )
            } else {
                val user = DcAccountManager.getCurrentUser()
                if (user != null && !user.isVip) {
                    tvChannelState.setTextColor(
                        ContextCompat.getColorStateList(context,
                            R.color.monitor_channel_vip_selected)
                    )
                }
                else{
                    tvChannelState.setTextColor(
                        ContextCompat.getColorStateList(context,
                            R.color.monitor_channel_selected)
                    )
                }
            }
        } else {
            tvChannelState.setTextColor(
                ContextCompat.getColorStateList(context,
                    R.color.monitor_channel_selected)
            )
        }

    }

}
