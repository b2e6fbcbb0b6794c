/*
 * Binds a channel header entry in a multi-type list. Each header row inflates
 * item_monitor_channel_header and shows only the entity's title text, with no click handling or
 * other state.
 */
package cool.dingstock.monitor.ui.manager.itemView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.entity.bean.monitor.ChannelHeaderEntity
import cool.dingstock.monitor.R

class ChannelHeaderItemBinder : BaseItemBinder<ChannelHeaderEntity, ChannelHeaderItemBinder.HeaderViewHolder>() {

    /**
     * Runs on every bind, including for recycled holders, so the title always matches the item
     * currently shown.
     */
    override fun convert(holder: HeaderViewHolder, data: ChannelHeaderEntity) {
        holder.nameView.text = data.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_monitor_channel_header, parent, false)
        return HeaderViewHolder(view)
    }

    inner class HeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_header_name)
    }
}
