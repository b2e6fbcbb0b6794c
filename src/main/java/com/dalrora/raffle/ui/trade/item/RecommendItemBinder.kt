/*
 * Binds one recommended goods item to a recycled row. On each bind it loads the item image, shows
 * a sale-date label chosen from the item's fields, and reports taps on the image to an optional
 * listener that the host sets once.
 */
package com.dalrora.raffle.ui.trade.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalrora.raffle.databinding.LayoutRecommendChaowanItemBinding
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.tide.GoodItem
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.DateUtils

class RecommendItemBinder : BaseViewBindingItemBinder<GoodItem, LayoutRecommendChaowanItemBinding>() {

    /**
     * Stays null until the host sets it, and taps are ignored while it is null.
     */
    var listener: OnClickActionListener? = null

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): LayoutRecommendChaowanItemBinding {
        return LayoutRecommendChaowanItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onConvert(vb: LayoutRecommendChaowanItemBinding, data: GoodItem) {

        vb.iv.setOnShakeProofClickListener {
            // The value sent is the item's linkUrl, which may itself be null.
            listener?.onItemClick(data.linkUrl)
        }

        vb.iv.loadWithPlaceholder(data.imageUrl)

        // Prefer the preformatted sale date, fall back to the raw timestamp, else hide the label
        data.saleDateStr?.let {
            vb.saleTime.visibility = View.VISIBLE
            vb.saleTime.text = it
        } ?: data.saleDate?.let {
            vb.saleTime.visibility = View.VISIBLE
            vb.saleTime.text = DateUtils.formatDate(it)
        } ?: run {
            vb.saleTime.visibility = View.GONE
        }
    }

    interface OnClickActionListener {
        fun onItemClick(id: String?)
    }
}
