/*
 * Keeps the inflated goods row binding so GoodsDataCell reaches its views directly.
 */
package com.dalrora.raffle.ui.goods.cell

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.raffle.databinding.ItemGoodsLayoutBinding

class GoodsDataVH(vb: ItemGoodsLayoutBinding) : BaseViewHolder(vb.root) {
    val binding: ItemGoodsLayoutBinding = vb
}
