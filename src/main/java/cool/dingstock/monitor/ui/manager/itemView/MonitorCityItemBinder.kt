/*
 * Binds a city as a selectable name, using the same row layout and view id as the offline channel
 * binder. Selection comes from the entity's isSelect flag, and there is no click handling here.
 */
package cool.dingstock.monitor.ui.manager.itemView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.monitor.MonitorCityEntity
import cool.dingstock.monitor.R
import cool.dingstock.monitor.ui.viewmodel.BaseMonitorViewHolder

class MonitorCityItemBinder :
    BaseItemBinder<MonitorCityEntity, MonitorCityItemBinder.HeaderViewHolder>() {

    override fun convert(holder: HeaderViewHolder, data: MonitorCityEntity) {
        holder.bindCity(data)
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

    /**
     * An extension on the binder's own holder, so it can be called only inside this binder. It
     * sets both text and selected state on every bind so reused rows do not keep a stale
     * selection.
     */
    fun HeaderViewHolder.bindCity(entity: MonitorCityEntity) {
        channelNameView.text = entity.name
        channelNameView.isSelected = entity.isSelect
    }
}
