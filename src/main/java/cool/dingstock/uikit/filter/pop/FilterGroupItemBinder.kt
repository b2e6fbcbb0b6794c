/*
 * Binds a FilterGroupEntity as a row that shows only the group name. Its children and its
 * canMultipleChoice flag are not rendered by this binder.
 */
package cool.dingstock.uikit.filter.pop

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.databinding.CalendarFilterGroupBinding

class FilterGroupItemBinder : BaseItemBinder<FilterGroupEntity, FilterGroupItemVH>() {
    override fun convert(holder: FilterGroupItemVH, data: FilterGroupEntity) {
        holder.binding.textView.text = data.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterGroupItemVH {
        // attachToRoot is false so that the RecyclerView attaches the inflated row itself.
        val binding = CalendarFilterGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterGroupItemVH(binding)
    }
}
