/*
 * Toggles the like state of a highlight product card after a login check, then updates the entity
 * and the card from the result that fragment.clickThumbUp hands to its callback.
 */
package com.dalrora.raffle.ui.recommend

import android.view.View
import com.dalrora.raffle.databinding.SaleBigProductItemBinding
import cool.dalrora.appbase.entity.bean.raffle.SaleHighLightProductEntity
import cool.dingstock.appbase.ext.formatTenThousand
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.DcAccountManager

class HighLightThumbUpClick(
    private val binder: HighLightItemBinder,
    private val fragment: SaleRecommendFragment,
    private val data: SaleHighLightProductEntity,
    private val binding: SaleBigProductItemBinding,
) :Function1<View, Unit> {
    override fun invoke(view: View) {
                // If requireLogin returns false, nothing is sent.
                if (!DcAccountManager.requireLogin(binder.context)) {
                    return
                }
                // The requested state is the opposite of the current one, so a null or false
                // favored asks to like.
                fragment.clickThumbUp(
                    data.productId ?: "",
                    (data.favored == null || data.favored == false),
                    data.type ?: ""
                ) {
                    data.favored = it
                    binding.ivThumbIcon.isSelected = data.favored == true
                    binding.tvThumb.isSelected = data.favored == true
                    // Adjusts the count from the returned state: 5 with false gives 4, and null
                    // with true gives 1.
                    data.likeCount = (data.likeCount ?: 0) + (if (it) 1 else -1)
                    // A count of 0 hides the text again.
                    binding.tvThumb.setGoneIf(data.likeCount == null || data.likeCount == 0)
                    binding.tvThumb.text = data.likeCount?.formatTenThousand()
                }
    }
}
