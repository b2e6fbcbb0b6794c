/*
 * Holds the date section row binding on a BaseViewHolder.
 */
package cool.dingstock.calendar.sneaker.index.cell

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.calendar.databinding.ItemSneakerSectionBinding

class SneakerSectionVH(viewBinding: ItemSneakerSectionBinding) : BaseViewHolder(viewBinding.root) {

    val binding = viewBinding
}
