/*
 * Item binder that renders a FilterGroupEntity as a category row in a BaseItemBinder list, showing
 * only the group's name.
 */
package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.databinding.CalendarFilterGroupBinding
import cool.dingstock.uikit.filter.pop.FilterGroupItemVH

class FilterGroupItemBinder : BaseItemBinder<FilterGroupEntity, FilterGroupItemVH>() {

    override fun convert(holder: FilterGroupItemVH, data: FilterGroupEntity) {
        holder.binding.textView.text = data.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterGroupItemVH {
        // Passing false leaves attaching to the list, which adds item views itself.
        val group = CalendarFilterGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterGroupItemVH(group)
    }
}
