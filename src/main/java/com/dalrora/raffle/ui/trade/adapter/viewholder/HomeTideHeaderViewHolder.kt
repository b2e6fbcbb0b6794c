/*
 * Header holder for SectioningAdapter sticky headers that exposes the date-header layout binding
 * for callers to fill.
 */
package com.dalrora.raffle.ui.trade.adapter.viewholder

import com.dalrora.raffle.databinding.HomeTideHeaderLayoutBinding
import cool.dingstock.appbase.widget.stickyheaders.SectioningAdapter

class HomeTideHeaderViewHolder(viewBinding: HomeTideHeaderLayoutBinding) :
    SectioningAdapter.HeaderViewHolder(viewBinding.root) {

    val binding: HomeTideHeaderLayoutBinding = viewBinding

    fun updateDate(date: Long) {
    }
}
