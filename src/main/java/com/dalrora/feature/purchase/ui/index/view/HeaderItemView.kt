/*
 * Shows one market banner as a tappable card. The constructor inflates the layout into this view
 * and sizes the background image from the screen width. updateData can be called again on the same
 * view: it loads the background and shoe images and points the click at the new data's target URL.
 */
package com.dalrora.feature.purchase.ui.index.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.dalrora.feature.purchase.R
import com.dalrora.feature.purchase.databinding.PurchaseLayoutIndexHeaderItemBinding
import cool.dalrora.appbase.entity.bean.purchase.MarketBannerEntity
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.loadUrlTransformed
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.ScreenUtil
import router.RouteBuilder

class HeaderItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: PurchaseLayoutIndexHeaderItemBinding
    // Three items share the screen width minus 54dp of spacing
    val itemWidth = (ScreenUtil.getScreenWidth(context) - 54.dpToPx()) / 3f
    /**
     * The height keeps a 110:85 width-to-height ratio, so a 110px width gives an 85px height.
     */
    val itemHeight = 85 * itemWidth / 110

    init {
        binding = PurchaseLayoutIndexHeaderItemBinding.bind(
            View.inflate(
                context,
                R.layout.purchase_layout_index_header_item,
                this
            )
        )
        // These are the same formulas HeaderView uses for each child's slot, so the background
        // fills the slot.
        binding.ivBg.updateLayoutParams {
            width = itemWidth.toInt()
            height = itemHeight.toInt()
        }
    }

    fun updateData(data: MarketBannerEntity) {
        binding.ivBg.loadUrlTransformed(data.bgImgUrl)
        binding.ivShoes.loadWithPlaceholder(data.imgUrl)
        // The listener captures this call's data, so rebinding the view also changes where a tap
        // routes.
        binding.root.setOnShakeProofClickListener {
            RouteBuilder(context, data.targetUrl).send()
        }
    }

}
