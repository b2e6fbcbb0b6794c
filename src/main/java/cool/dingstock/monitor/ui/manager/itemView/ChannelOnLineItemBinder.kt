/*
 * Renders a recommended monitor channel row with an icon, a title, a hot/new badge, subscription
 * controls and a custom-rule label, and toggles the subscription. convert13 fills the views on
 * each bind and attaches the click on the unsubscribe layout. That click goes through
 * onMonitorButtonClick to the open switchMonitorState, so subclasses can change the toggle
 * behaviour. switchMonitorState logs an analytics event, then calls the holder's toggleMonitor. In
 * the trailing callback it posts a page refresh and a state change over EventBus.
 */
package cool.dingstock.monitor.ui.manager.itemView

import analytics.AnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cool.dalrora.monitor.utils.MonitorHelper
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.monitor.MonitorRecommendChannelEntity
import cool.dalrora.appbase.entity.event.monitor.EventChangeMonitorState
import cool.dalrora.appbase.entity.event.monitor.EventRefreshMonitorPage
import cool.dalrora.appbase.entity.event.monitor.MonitorEventSource
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView
import cool.dingstock.monitor.R
import cool.dingstock.monitor.ui.viewmodel.BaseMonitorViewHolder
import org.greenrobot.eventbus.EventBus

open class ChannelOnLineItemBinder :
    DcBaseItemBinder<MonitorRecommendChannelEntity, ChannelOnLineItemBinder.ChannelOnLineViewHolder>() {

    /**
     * Applied to a holder only in onCreateViewHolder, so a later change does not reach holders
     * that already exist. It starts empty.
     */
    var keyword: String = ""

    inner class ChannelOnLineViewHolder(itemView: View) : BaseMonitorViewHolder(itemView) {
        val iconView: RoundImageView = itemView.findViewById(R.id.round_iv_channel)
        val titleView: TextView = itemView.findViewById(R.id.recommend_channel_title)
        val statusView: TextView = itemView.findViewById(R.id.recommend_channel_status)
        val unsubscribeLayout: LinearLayout = itemView.findViewById(R.id.layout_monitor_unsub)
        val descView: TextView = itemView.findViewById(R.id.tv_monitor_channel_desc)
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.monitor_channel_root)
        val stateView: ImageView = itemView.findViewById(R.id.monitor_channel_state)
        val vipTagView: ImageView = itemView.findViewById(R.id.iv_vip_tag)
        val ruleEffectView: TextView = itemView.findViewById(R.id.rule_effect_tv)
    }

    override fun onConvert(holder: ChannelOnLineViewHolder, data: MonitorRecommendChannelEntity) {
        holder.iconView.loadWithPlaceholder(data.iconUrl)
        holder.titleView.text = data.name
        // Hot takes precedence over new: an item with both isHot and isNew true shows the hot
        // icon. Each branch sets visibility explicitly because a recycled holder may still show
        // the previous item's badge.
        if (data.isHot) {
            holder.stateView.visibility = View.VISIBLE
            holder.stateView.setImageResource(R.drawable.monitor_ic_recommend_hot)
        } else if (data.isNew) {
            holder.stateView.visibility = View.VISIBLE
            holder.stateView.setImageResource(R.drawable.monitor_ic_recommend_new)
        } else {
            holder.stateView.visibility = View.GONE
        }
        MonitorHelper.bindChannelState(data.subscribed, holder.vipTagView, holder.unsubscribeLayout, holder.statusView, data.restricted)

        holder.unsubscribeLayout.setOnClickListener {
            onMonitorButtonClick(holder, data, it)
        }

        // The condition is true when the custom rule is not effective or the channel is not
        // subscribed, so the label appears only for a subscribed channel with an effective rule.
        holder.ruleEffectView.setGoneIf(!data.customRuleEffective || !data.subscribed)
    }

    private fun onMonitorButtonClick(
        holder: ChannelOnLineViewHolder,
        data: MonitorRecommendChannelEntity,
        it: View
    ) {
        switchMonitorState(holder, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelOnLineViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.item_monitor_group_channel, parent, false)
        return ChannelOnLineViewHolder(view).apply {
            bindKeyword(keyword)
        }
    }

    open fun switchMonitorState(
        holder: ChannelOnLineViewHolder,
        data: MonitorRecommendChannelEntity
    ) {
        // Tracked on every tap before the toggle, in either direction.
        AnalyticsTracker.track(
            "AllChannelP_click_MonitorButton",
            "ChannelName", data.name
        )

        holder.toggleMonitor(
            objectId = data.objectId,
            toSubscribed = !data.subscribed,
            restrictSubscription = data.restricted,
            channelName = data.name
        ) {
            // Here the refresh is posted before the state change, the reverse of the order in the
            // offline binder. The state event carries !data.subscribed as read when this callback
            // runs.
            EventBus.getDefault().post(EventRefreshMonitorPage(MonitorEventSource.MANAGER))
            EventBus.getDefault().post(EventChangeMonitorState(data.objectId, !data.subscribed, holder))
        }
    }
}
