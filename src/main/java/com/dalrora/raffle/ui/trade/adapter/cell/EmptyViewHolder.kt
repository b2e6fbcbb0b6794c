/*
 * Keeps the inflated empty-cell binding alongside the BaseViewHolder built on its root view, for
 * binders to use.
 */
package com.dalrora.raffle.ui.trade.adapter.cell

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.raffle.databinding.RaffleListEmptyCellBinding

class EmptyViewHolder(viewBinding: RaffleListEmptyCellBinding) :
        BaseViewHolder(viewBinding.root) {

    val binding: RaffleListEmptyCellBinding = viewBinding
}
