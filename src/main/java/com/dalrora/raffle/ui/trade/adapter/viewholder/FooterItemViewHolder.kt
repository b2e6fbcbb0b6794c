package com.dalrora.raffle.ui.trade.adapter.viewholder

import cool.dingstock.appbase.databinding.HomeItemFooterLayoutBinding
import cool.dingstock.appbase.widget.stickyheaders.SectioningAdapter

/**
 * 只是用来占位
 * */
class FooterItemViewHolder(viewBinding: HomeItemFooterLayoutBinding) :
    SectioningAdapter.ItemViewHolder(viewBinding.root) {
}
