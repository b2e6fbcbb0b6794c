/*
 * Keeps the inflated date-header binding so HeaderItemBinder can reach the sticky date view
 * directly.
 */
package com.dalrora.raffle.ui.trade.adapter.cell

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.raffle.databinding.HomeTideHeaderLayoutBinding

class HeaderViewHolder(viewBinding: HomeTideHeaderLayoutBinding) :
    BaseViewHolder(viewBinding.root) {

    val binding: HomeTideHeaderLayoutBinding = viewBinding
}
