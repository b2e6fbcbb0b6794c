/*
 * Renders one offline product card with its name, raffle count and image. A click first records an
 * analytics event and then passes the product's type, target URL and id to the fragment's
 * clickProduct.
 */
package com.dalrora.raffle.ui.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dalrora.appbase.entity.bean.raffle.RaffleProductEntity
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import com.dalrora.raffle.databinding.SaleOfflineProductItemBinding
import analytics.AnalyticsTracker

class SaleOfflineBinder(val fragment: SaleRecommendFragment) :
    BaseViewBindingItemBinder<RaffleProductEntity, SaleOfflineProductItemBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): SaleOfflineProductItemBinding {
        return SaleOfflineProductItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindBinding(
        vb: SaleOfflineProductItemBinding,
        data: RaffleProductEntity
    ) {
        vb.titleText.text = data.name
        // The count is shown with a fixed suffix; for example, 3 gives "3条发售信息".
        vb.saleTimeText.text = "${data.raffleCount}条发售信息"
        vb.image.load(data.imageUrl)
        vb.root.setOnShakeProofClickListener {
            AnalyticsTracker.trackEvent("SaleP_click_Recommend_AreaSale")
            // A null type is sent as an empty string, while targetUrl and productId are passed
            // unchanged.
            fragment.clickProduct(data.type ?: "", data.targetUrl, data.productId)
        }
    }
}
