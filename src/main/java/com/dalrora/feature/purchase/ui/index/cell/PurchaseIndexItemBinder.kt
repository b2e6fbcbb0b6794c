/*
 * Renders one market release row in a multi-type list, taking the cover, title, article number and
 * supply and demand counts from the entity. Tapping the row, the supply count or the demand count
 * opens the detail screen for the same spuId. The supply and demand taps also pass a preselected
 * market type. The check-price button opens the entity's own route url.
 */
package com.dalrora.feature.purchase.ui.index.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dalrora.feature.purchase.databinding.PurchaseLayoutItemIndexReleaseBinding
import com.dalrora.feature.purchase.router.Navigation
import cool.dalrora.appbase.entity.bean.purchase.MarketReleaseEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketType
import cool.dingstock.appbase.ext.loadUrlTransformed
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import router.RouteBuilder

class PurchaseIndexItemBinder :
    QuickViewBindingItemBinder<MarketReleaseEntity, PurchaseLayoutItemIndexReleaseBinding>() {
    override fun convert(
        holder: BinderVBHolder<PurchaseLayoutItemIndexReleaseBinding>,
        data: MarketReleaseEntity
    ) {
        holder.viewBinding.apply {
            ivProductCover.loadUrlTransformed(data.spu?.spuLogo)
            tvTitle.text = data.spu?.title
            tvDesc.text = data.spu?.articleNumber
            // Counts follow fixed text prefixes, so a supplyCount of 3 renders as 出售3.
            tvSupply.text = "出售${data.supplyCount}"
            tvDemand.text = "求购${data.demandCount}"
        }
        holder.viewBinding.tvCheckPrice.setOnShakeProofClickListener {
            val url = data.checkingPriceUrl
            // A missing or empty url makes the tap do nothing.
            if (url.isNullOrEmpty()) return@setOnShakeProofClickListener
            RouteBuilder(context, url).open()
        }
        holder.viewBinding.root.setOnShakeProofClickListener {
            Navigation.toDetail(context, data.spuId)
        }
        holder.viewBinding.tvDemand.setOnShakeProofClickListener {
            Navigation.toDetail(context, data.spuId, MarketType.Demand, true)
        }
        holder.viewBinding.tvSupply.setOnShakeProofClickListener {
            Navigation.toDetail(context, data.spuId, MarketType.Supply, true)
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PurchaseLayoutItemIndexReleaseBinding {
        // The parent is passed only for layout params, and the list attaches the row itself.
        return PurchaseLayoutItemIndexReleaseBinding.inflate(layoutInflater, parent, false)
    }
}
