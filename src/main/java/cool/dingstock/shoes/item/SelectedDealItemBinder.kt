/*
 * Draws one selected-deal card with an image, a name and a styled count of active traders. Tapping
 * the card opens the topic detail route for that product. An optional analytics event is sent
 * first when the owner has set trackEvent.
 */
package cool.dingstock.shoes.item

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import config.ConfigManager

import cool.dingstock.appbase.SpanUtils
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.entity.bean.shoes.DealSelectedEntity
import cool.dingstock.appbase.ext.loadShapeCorners
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.shoes.databinding.ItemSelectedDealBinding

import router.RouteBuilder
import analytics.AnalyticsTracker

class SelectedDealItemBinder :
    BaseViewBindingItemBinder<DealSelectedEntity, ItemSelectedDealBinding>() {

     /**
      * Empty by default, which skips tracking. Set it before items are tapped.
      */
     var trackEvent: String = ""
    override fun provideViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemSelectedDealBinding {
        return ItemSelectedDealBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onConvert(vb: ItemSelectedDealBinding, data: DealSelectedEntity) {
        vb.logo.loadShapeCorners(data.imageUrl)
        vb.title.text = data.name
        // Each style call applies to the segment appended just before it. For a dealCount of 12,
        // the text is "12" in bold with the first colour, then the fixed suffix in the second
        // colour.
        SpanUtils.with(vb.number).apply {
            append(data.dealCount.toString())
            setBold()
            setForegroundColor(Color.parseColor("#FF6F26"))
            append("人正在交易")
            setForegroundColor(Color.parseColor("#9FA5B3"))
        }.create()

        vb.root.setOnShakeProofClickListener {
            if (trackEvent.isNotEmpty()){
                AnalyticsTracker.track(trackEvent)
            }
            // topic_id is read from the global config at tap time, not at bind time, so a config
            // change is picked up without rebinding.
            RouteBuilder(context, CircleConstant.Uri.FIND_TOPIC_DETAIL).put(
                "product_id",
                data.id
            ).put(
                "keyword",
                data.name
            ).put(
                "topic_id",
               ConfigManager.getInstance().getConfig().dealTalkId
            ).start()
        }
    }
}
