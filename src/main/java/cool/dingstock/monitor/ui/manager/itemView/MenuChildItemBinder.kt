/*
 * Binds a selectable menu entry and uses text style to mark the current choice. Selected items are
 * bold at 16, others regular at 13, and the view's selected state mirrors the entity.
 */
package cool.dingstock.monitor.ui.manager.itemView

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dalrora.appbase.entity.bean.monitor.MonitorMenuItemEntity
import cool.dingstock.monitor.R

class MenuChildItemBinder : BaseItemBinder<MonitorMenuItemEntity, MenuChildItemBinder.ChildViewHolder>() {
    override fun convert(holder: ChildViewHolder, data: MonitorMenuItemEntity) {
        holder.nameView.text = data.name
        holder.nameView.isSelected = data.isSelected
        // Both branches set typeface and size because holders are reused. textSize here is in
        // scaled pixels, so a selected item grows from 13sp to 16sp.
        if (data.isSelected) {
            holder.nameView.typeface = Typeface.DEFAULT_BOLD
            holder.nameView.textSize = 16f
        } else {
            holder.nameView.typeface = Typeface.DEFAULT
            holder.nameView.textSize = 13f

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.monitor_item_area, parent, false)
        return ChildViewHolder(view)
    }

    inner class ChildViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.monitor_item_area_txt)

    }
}
