/*
 * Keeps the section-header binding that GoodsSectionBinder toggles between its two layouts.
 */
package com.dalrora.raffle.ui.goods.cell

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.raffle.databinding.ItemGoodsSectionBinding

class GoodsSectionVH(val binding: ItemGoodsSectionBinding) : BaseViewHolder(binding.root)
