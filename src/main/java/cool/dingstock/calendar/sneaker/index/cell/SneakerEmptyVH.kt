/*
 * Holds the empty-day row binding on a BaseViewHolder.
 */
package cool.dingstock.calendar.sneaker.index.cell

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.calendar.databinding.ItemSneakerEmptyBinding

class SneakerEmptyVH(viewBinding: ItemSneakerEmptyBinding) : BaseViewHolder(viewBinding.root) {

    val binding = viewBinding
}
