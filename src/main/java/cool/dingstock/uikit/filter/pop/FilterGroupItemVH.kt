/*
 * Wraps a group-header row binding so binders reach its views through binding.
 */
package cool.dingstock.uikit.filter.pop

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.databinding.CalendarFilterGroupBinding

class FilterGroupItemVH(
    val binding: CalendarFilterGroupBinding
) : BaseViewHolder(binding.root)
