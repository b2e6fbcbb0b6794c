/*
 * Holds the recommend-item view binding on a BaseViewHolder so adapter code can reach the item's
 * views directly.
 */
package cool.dingstock.calendar.sneaker.index.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.calendar.databinding.ItemCalenderRecommendBinding

class RaffleSneakerHotVH(viewBinding: ItemCalenderRecommendBinding) :
    BaseViewHolder(viewBinding.root) {

    val binding = viewBinding
}
