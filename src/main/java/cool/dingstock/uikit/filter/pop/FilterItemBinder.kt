/*
 * Binds a FilterChildEntity to one text view showing its name. The view's selected state mirrors
 * isSelected, so selected styling follows the option.
 */
package cool.dingstock.uikit.filter.pop

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.databinding.HomeItemPopBrandBinding

class FilterItemBinder : BaseItemBinder<FilterChildEntity, FilterItemVH>() {
    override fun convert(holder: FilterItemVH, data: FilterChildEntity) {
        holder.binding.homeItemPopBrandTxt.text = data.name
        // The flag is read only when the row binds, so changing isSelected shows up only after the
        // row is bound again.
        holder.binding.homeItemPopBrandTxt.isSelected = data.isSelected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemVH {
        // Inflated without attaching, and the RecyclerView adds the row.
        val binding = HomeItemPopBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterItemVH(binding)
    }
}
