/*
 * Keeps the empty-row binding so its views stay reachable without lookups.
 */
package com.dalrora.raffle.ui.goods.cell

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.raffle.databinding.ItemGoodsEmptyBinding

class GoodsEmptyVH(val binding: ItemGoodsEmptyBinding) : BaseViewHolder(binding.root)
