/*
 * Binds one size option cell, showing its size text and count and using the container's selected
 * state to mark the chosen size. When each cell is created, its size label gets a minimum width of
 * about a quarter of the screen, less fixed margins.
 */
package com.dalrora.feature.purchase.ui.detail.type

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dalrora.feature.purchase.databinding.PurchaseItemLayoutDetailSizeInfoBinding
import cool.dalrora.appbase.entity.bean.purchase.MarketSkuInfo
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.lib_base.util.ScreenUtil

class PurchaseDetailSizeInfoBinder :
    QuickViewBindingItemBinder<MarketSkuInfo, PurchaseItemLayoutDetailSizeInfoBinding>() {
    override fun convert(
        holder: BinderVBHolder<PurchaseItemLayoutDetailSizeInfoBinding>,
        data: MarketSkuInfo
    ) {
        holder.viewBinding.container.isSelected = data.isSelected
        // Appends the fixed suffix "人" to the count, so 12 shows as "12人".
        holder.viewBinding.tvCount.text = data.count.toString() + "人"
        holder.viewBinding.tvSize.text = data.size
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PurchaseItemLayoutDetailSizeInfoBinding {
        val binding =
            PurchaseItemLayoutDetailSizeInfoBinding.inflate(layoutInflater, parent, false)
        // Screen width minus 60dp, split four ways, minus 8dp. On a 1080px screen at density 3:
        // (1080 - 180) / 4 - 24 = 201px.
        binding.tvSize.minWidth = ((ScreenUtil.getScreenWidth(context) - 60.dpToPx()) / 4 - 8.dpToPx()).toInt()
        return binding
    }

}
