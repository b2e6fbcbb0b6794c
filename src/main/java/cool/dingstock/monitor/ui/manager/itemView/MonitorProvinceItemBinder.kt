/*
 * Binds a province row in the area menu. It shows the entity's province name and styles it by
 * isSelected the same way as the menu child binder, using the same monitor_item_area layout.
 */
package cool.dingstock.monitor.ui.manager.itemView

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.entity.bean.monitor.MonitorCitiesEntity
import cool.dingstock.monitor.R

class MonitorProvinceItemBinder :
    BaseItemBinder<MonitorCitiesEntity, MonitorProvinceItemBinder.ChildViewHolder>() {
    override fun convert(holder: ChildViewHolder, data: MonitorCitiesEntity) {
        holder.nameView.text = data.province
        holder.nameView.isSelected = data.isSelected
        // Selected rows get bold 16sp text and the selected state. Unselected rows are reset to
        // default 13sp text so a recycled row never keeps the previous province's emphasis.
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
