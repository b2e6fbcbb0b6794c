/*
 * Holds the price comparison row binding on a BaseViewHolder.
 */
package cool.dingstock.calendar.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.uicommon.databinding.PriceComparisonItemLayoutBinding

class PriceComparisonVH(viewBinding: PriceComparisonItemLayoutBinding) : BaseViewHolder(viewBinding.root) {

    val binding = viewBinding
}
