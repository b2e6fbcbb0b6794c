/*
 * Renders home-entry items as view-binding rows for a multi-type list adapter. Each row's text
 * sizing is set once at inflation from the binder's fixed scale. Each bind then fills the image,
 * title and subtitle and wires a click that logs an analytics event before routing to the item's
 * target URL.
 */
package cool.dalrora.post

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.home.FuncItemEntity
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.post.databinding.LayoutItemHomeEntryBinding
import router.RouteBuilder
import analytics.AnalyticsTracker

class HomeEntriesItemBinder(val itemScale: Float) :
    QuickViewBindingItemBinder<FuncItemEntity, LayoutItemHomeEntryBinding>() {

    // Scales the title and subtitle text sizes and the subtitle's end margin by the given factor
    fun applyTextScale(titleView: TextView, subTitleView: TextView, scale: Float) {
        titleView.run {
            // The base size is multiplied by the scale, so a scale of 1.2 gives 15.6.
            textSize = scale * 13F
            paint.isFakeBoldText = true
        }
        subTitleView.run {
            textSize = scale * 10F
            // This cast requires the subtitle's parent to supply margin layout params; any other
            // kind throws.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = ((scale * 42).pxToDp().toInt())
            }
        }
    }

    override fun convert(
        holder: BinderVBHolder<LayoutItemHomeEntryBinding>,
        data: FuncItemEntity
    ) {
        holder.viewBinding.run {
            ivBg.loadWithPlaceholder(data.imageUrl)
            // A null title or subtitle is shown as blank text instead of failing.
            tvTitle.text = data.title ?: ""
            tvSubTitle.text = data.subtitle ?: ""
            item2.setOnShakeProofClickListener {
                // The event name carries the item id, and the position value is always "1".
                AnalyticsTracker.track("HomeP_click_HomeItemT_${data.id}", "position", "1", "title", (data.title ?: ""))
                RouteBuilder(context, data.targetUrl ?: "").navigate()
            }
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutItemHomeEntryBinding {
        val viewBinding = LayoutItemHomeEntryBinding.inflate(layoutInflater, parent, false)
        // Scaling here rather than in convert applies it once per inflated row, not on every
        // rebind.
        applyTextScale(viewBinding.tvTitle, viewBinding.tvSubTitle, itemScale)
        return viewBinding
    }

}
