/*
 * Renders a region channel as a single selectable name and flips its subscription when the name is
 * tapped. convert draws the name and selection state, then routes the click to onToggleClick.
 * onToggleClick asks the holder's toggleMonitor to switch to the opposite of data.subscribed. In
 * its first callback it broadcasts the change over EventBus so other monitor screens can react.
 */
package cool.dingstock.monitor.ui.manager.itemView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.monitor.RegionChannelBean
import cool.dalrora.appbase.entity.event.monitor.EventChangeMonitorState
import cool.dalrora.appbase.entity.event.monitor.EventRefreshMonitorPage
import cool.dalrora.appbase.entity.event.monitor.MonitorEventSource
import cool.dingstock.monitor.R
import cool.dingstock.monitor.ui.viewmodel.BaseMonitorViewHolder
import org.greenrobot.eventbus.EventBus

class ChannelOfflineItemBinder :
    BaseItemBinder<RegionChannelBean, ChannelOfflineItemBinder.HeaderViewHolder>() {

    override fun convert(holder: HeaderViewHolder, data: RegionChannelBean) {
        holder.bindChannel(data)
        // The listener is set on every bind so it captures the item now shown, replacing the
        // listener left from the holder's previous item.
        holder.channelNameView.setOnClickListener {
            onToggleClick(holder, data, it)
        }
    }

    private fun onToggleClick(holder: HeaderViewHolder, data: RegionChannelBean, view: View) {
        holder.toggleMonitor(data.objectId, !data.subscribed,
            {
                // Posts the state change before the page refresh. The second callback passed to
                // toggleMonitor does nothing.
                EventBus.getDefault()
                    .post(EventChangeMonitorState(data.objectId, !data.subscribed, holder))
                EventBus.getDefault().post(EventRefreshMonitorPage(MonitorEventSource.MANAGER))
            }, {})
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.item_monitor_region_channel, parent, false)
        return HeaderViewHolder(view)
    }


    inner class HeaderViewHolder(itemView: View) : BaseMonitorViewHolder(itemView) {
        val channelNameView: TextView = itemView.findViewById(R.id.tv_monitor_channel_name)
    }

    fun HeaderViewHolder.bindChannel(bean: RegionChannelBean) {
        channelNameView.text = bean.name
        channelNameView.isSelected = bean.subscribed
    }
}
