/*
 * Wraps a selectable filter option's binding so binders reach its views through binding.
 */
package cool.dingstock.uikit.filter.pop

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.databinding.HomeItemPopBrandBinding

class FilterItemVH(
    val binding: HomeItemPopBrandBinding
) : BaseViewHolder(binding.root)
