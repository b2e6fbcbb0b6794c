/*
 * Shows a list of market banners as HeaderItemView children inside flexLayout. Each call reuses
 * the child at the same index and creates only the ones still missing. New children are added at
 * the shared item size.
 */
package com.dalrora.feature.purchase.ui.index.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dalrora.feature.purchase.R
import com.dalrora.feature.purchase.databinding.PurchaseLayoutIndexHeaderBinding
import cool.dalrora.appbase.entity.bean.purchase.MarketBannerEntity
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.lib_base.util.ScreenUtil

class HeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: PurchaseLayoutIndexHeaderBinding
    // Three items share the screen width minus 54dp of spacing
    val itemWidth = (ScreenUtil.getScreenWidth(context) - 54.dpToPx()) / 3f
    val itemHeight = 85 * itemWidth / 110
    init {
        binding = PurchaseLayoutIndexHeaderBinding.bind(
            View.inflate(
                context,
                R.layout.purchase_layout_index_header,
                this
            )
        )
    }

    fun updateData(list: List<MarketBannerEntity>?) {
        // A null or empty list hides the container and leaves existing children as they are.
        if (list.isNullOrEmpty()) {
            binding.flexLayout.visibility = View.GONE
            return
        }
        binding.flexLayout.visibility = View.VISIBLE
        // getChildAt returns null past the last child, so the nullable cast turns that into the
        // signal to create a new item.
        list.forEachIndexed { index, data ->
            var itemView = binding.flexLayout.getChildAt(index) as HeaderItemView?
            if (itemView == null) {
                itemView = HeaderItemView(context)
                binding.flexLayout.addView(itemView, itemWidth.toInt(), itemHeight.toInt())
            }
            itemView.updateData(data)
        }
        if (binding.flexLayout.childCount > list.size) {
            binding.flexLayout.removeViews(list.size, binding.flexLayout.childCount - list.size)
        }
    }
}
