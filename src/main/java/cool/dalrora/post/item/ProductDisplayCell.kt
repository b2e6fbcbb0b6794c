/*
 * Binds product cards inside a dynamic post, each showing an image, a title and an optional
 * subtitle. A click records an analytics event tagged with dynamicID and then routes to the
 * product's target URL. The detail flag fixes each card's width once, when its holder is created.
 */
package cool.dalrora.post.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dalrora.appbase.entity.bean.circle.ProductDisplay
import cool.dingstock.appbase.ext.loadRounded
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.post.databinding.ItemProductDisplayBinding
import router.RouteBuilder
import analytics.AnalyticsTracker

class ProductDisplayCell(val detail: Boolean, val dynamicID: String) :
    BaseItemBinder<ProductDisplay, ProductDisplayVH>() {

    override fun convert(
        holder: ProductDisplayVH,
        data: ProductDisplay
    ) {
        holder.binding.apply {
            icon.loadRounded(data.imgUrl)
            title.text = data.title
            // Both branches set visibility because holders are reused; without the else branch, a
            // card that once hid its subtitle would stay hidden for a later item that has one.
            if (data.subTitle.isNullOrEmpty()) {
                subTitle.setGoneIf(true)
            } else {
                subTitle.setGoneIf(false)
                subTitle.text = data.subTitle
            }
            // The event is tracked on every click, even when targetUrl is null or empty and no
            // navigation follows.
            root.setOnShakeProofClickListener {
                AnalyticsTracker.track("Dynamic_click_Product", "postId", dynamicID)
                data.targetUrl?.let { url ->
                    if (url.isNotEmpty()) {
                        RouteBuilder(context, url).navigate()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDisplayVH {
        return ProductDisplayVH(
            ItemProductDisplayBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ).also {
            // Inflating with the parent and attachToRoot false gives the root layout params built
            // by the parent, and reassigning them applies the new width. Outside detail the width
            // is 215 dp converted to pixels; in detail it is MATCH_PARENT.
            with(it.binding.root.layoutParams) {
                if (!detail) {
                    width = SizeUtils.dp2px(215f)
                } else {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                it.binding.root.layoutParams = this
            }
        }
    }
}
