/*
 * Holds a generated view binding for one data cell, so binders can reach its views without
 * lookups.
 */
package com.dalrora.raffle.ui.trade.adapter.cell

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.raffle.databinding.HomeItemTideLayoutBinding

class DataViewHolder(viewBinding: HomeItemTideLayoutBinding) :
    BaseViewHolder(viewBinding.root) {

    val binding: HomeItemTideLayoutBinding = viewBinding
}
