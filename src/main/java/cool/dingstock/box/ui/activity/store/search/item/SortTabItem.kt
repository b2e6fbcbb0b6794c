/*
 * Binds a sort or filter tab: the label shows the name and mirrors chosen through its selected
 * state, and the icon depends on the tab kind. Filter tabs always show a filter icon that switches
 * with chosen. Sort tabs show the current SortOrderEnum icon only when type is sortable; otherwise
 * the icon is hidden.
 */
package cool.dingstock.box.ui.activity.store.search.item

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder

import cool.dingstock.box.R

class SortTabItem : BaseItemBinder<BoxSortTabEntity, SortTabViewHolder>() {
    override fun convert(holder: SortTabViewHolder, data: BoxSortTabEntity) {
        holder.nameView.text = data.name
        holder.nameView.isSelected = data.chosen

        // The tab kind is checked before type, so a FILTER tab whose type is sortable still gets
        // the filter icon.
        if (data.typeTab == TabTypeEnum.FILTER) {
            holder.iconView.visibility = View.VISIBLE
            if (data.chosen) {
                holder.iconView.setImageResource(R.drawable.box_icon_filter_selected)
            } else {
                holder.iconView.setImageResource(R.drawable.box_icon_filter)
            }
        } else {
            when (data.type) {
                "sortable" -> {
                    holder.iconView.visibility = View.VISIBLE
                    holder.iconView.setImageResource(data.sortOrder.sortIcon)
                }
                else -> {
                    // GONE removes the icon from layout, so it takes up no space.
                    holder.iconView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortTabViewHolder {
        return SortTabViewHolder.create(parent)
    }
}
