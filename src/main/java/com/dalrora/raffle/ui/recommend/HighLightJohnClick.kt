/*
 * Handles a click on the join control of a highlight product card: it reports the join through
 * fragment.clickJohn, updates the shown count in the callback, and then opens the product through
 * fragment.clickProduct.
 */
package com.dalrora.raffle.ui.recommend

import android.view.View
import com.dalrora.raffle.databinding.SaleBigProductItemBinding
import cool.dalrora.appbase.entity.bean.raffle.SaleHighLightProductEntity

class HighLightJohnClick(
    private val fragment: SaleRecommendFragment,
    private val data: SaleHighLightProductEntity,
    private val binding: SaleBigProductItemBinding,
) :Function1<View, Unit> {
    override fun invoke(view: View) {
                fragment.clickJohn(
                    data.productId ?: "",
                    data.type ?: "",
                    true
                ) {
                    // A null joinedCount counts as 0, so the first join makes it 1.
                    data.joinedCount = (data.joinedCount ?: 0) + 1
                    // The label is rewritten only if it already shows the joined text, so other
                    // label text is left as it is.
                    if (binding.tvJohnCount.text.contains("人已参与")) {
                        binding.tvJohnCount.text = "${data.joinedCount}人已参与"
                    }
                }
                // This runs straight after clickJohn, not in its callback.
                fragment.clickProduct(data.type ?: "",data.targetUrl, data.productId)
    }
}
