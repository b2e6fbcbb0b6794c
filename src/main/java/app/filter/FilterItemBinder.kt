/*
 * Binds each FilterChildEntity to a HomeItemPopBrandBinding row, copying its name and mirroring
 * isSelected onto the text view's selected state.
 */
package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.databinding.HomeItemPopBrandBinding
import cool.dingstock.uikit.filter.pop.FilterItemVH

class FilterItemBinder : BaseItemBinder<FilterChildEntity, FilterItemVH>() {

    override fun convert(holder: FilterItemVH, data: FilterChildEntity) {
        holder.binding.homeItemPopBrandTxt.text = data.name
        // Set on every bind, because a recycled holder otherwise keeps the previous item's
        // selected state.
        holder.binding.homeItemPopBrandTxt.isSelected = data.isSelected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemVH {
        val binding = HomeItemPopBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterItemVH(binding)
    }
}
