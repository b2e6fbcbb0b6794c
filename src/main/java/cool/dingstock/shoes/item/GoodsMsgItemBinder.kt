/*
 * Draws one product tile with an image, a name and an optional SKU, and opens the series detail
 * route when the tile is tapped. The constructor's seriesId is passed along with every tap, so one
 * binder instance serves the products of a single series.
 */
package cool.dingstock.shoes.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.constant.ShoesConstant
import cool.dingstock.appbase.entity.bean.shoes.Series
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.shoes.databinding.ItemGoodsMsgBinding

import router.RouteBuilder
import analytics.AnalyticsTracker

/**
 * 商品信息入口
 */
class GoodsMsgItemBinder(
    private val seriesId: String? = "",
    private val isShowGoodsNumber: Boolean? = true,
) : BaseViewBindingItemBinder<Series, ItemGoodsMsgBinding>() {
    override fun provideViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemGoodsMsgBinding {
        return ItemGoodsMsgBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Runs on every bind, so all fields and the click handler are rewritten and a recycled view
     * never keeps data from an earlier item.
     */
    override fun onConvert(vb: ItemGoodsMsgBinding, data: Series) {
        vb.logo.loadWithPlaceholder(data.imageUrl)
        vb.title.text = data.name
        // Null counts as false, so the number is hidden. INVISIBLE keeps its layout space, which
        // keeps tiles the same height.
        if (isShowGoodsNumber == true) {
            vb.number.visibility = View.VISIBLE
            vb.number.text = data.sku
        } else {
            vb.number.visibility = View.INVISIBLE
        }

        // The handler captures the data bound here, so a tap always routes to the product
        // currently shown.
        vb.root.setOnShakeProofClickListener {
            AnalyticsTracker.track("ShoeseStoreP_click_SeriesShose")
            RouteBuilder(context, ShoesConstant.Uri.SERIES_DETAILS).put(
                "product_id",
                data.id
            ).put(
                "seriesId",
                seriesId
            ).start()
        }
    }

}
