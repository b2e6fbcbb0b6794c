/*
 * Renders a section header row that shows a ChannelHeaderEntity's title in a text view inflated
 * from the header layout. It has no click handling or state of its own. The holder only caches the
 * title view lookup.
 */
package cool.dingstock.calendar.ui.zone.list.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.entity.bean.monitor.ChannelHeaderEntity
import cool.dingstock.calendar.R

class RaffleCityHeaderCell : BaseItemBinder<ChannelHeaderEntity, RaffleCityHeaderCell.HeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.raffle_item_city_header, parent, false)

        return HeaderViewHolder(view)
    }

    override fun convert(holder: HeaderViewHolder, data: ChannelHeaderEntity) {
        holder.titleView.text = data.title
    }

    inner class HeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The view is looked up once per holder, so convert only sets the text when a row is
         * rebound.
         */
        val titleView: TextView = itemView.findViewById(R.id.tv_header_name)

    }
}
