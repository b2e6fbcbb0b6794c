/*
 * Binds a recommendation category card with a cover image, name, description, a row of channel
 * icons and a rounded background that fades from the category color to transparent. Each bind
 * rebuilds the channel icons and wires every channel to the monitor detail route behind a login
 * check. The card and its button both route to the category detail screen with a single analytics
 * event. onCreateViewHolder inflates the card binding that convert fills. makeCornerRadii expands
 * four corner radii into the eight-value array the drawable expects.
 */
package cool.dalrora.monitor.ui.recommend.item

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder

import cool.dingstock.appbase.constant.MonitorConstant
import cool.dalrora.appbase.entity.bean.monitor.MonitorRecommendCategory
import cool.dingstock.appbase.ext.loadRounded
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.monitor.databinding.MonitorItemCardBinding
import cool.dalrora.monitor.databinding.MonitorRecommendChannelItemBinding

import router.RouteBuilder

import analytics.AnalyticsTracker

class MonitorRecommendCardCell : BaseItemBinder<MonitorRecommendCategory, MonitorRecommendVH>() {
    var listener: ((Int, String, Boolean) -> Unit)? = null
    override fun convert(holder: MonitorRecommendVH, data: MonitorRecommendCategory) {
        val binding = holder.binding
        binding.sivCategoryCover.loadRounded(data.category?.iconUrl)
        binding.tvCategoryDesc.text = data.category?.desc
        binding.tvCategoryName.text = data.category?.name
        binding.tvBtnCard.text = "查看"
        // bgColor must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB. When it
        // is null, the button keeps whatever background it already had.
        data.category?.bgColor?.let {
            binding.shadowBtn.setLayoutBackground(Color.parseColor(it))
        }

        // Holders are recycled, so the old channel icons are cleared first. Without this, every
        // rebind would append another full set.
        binding.layoutFlexlayout.removeAllViews()
        data.category?.channels?.forEach { entity ->
            val channelBinding = MonitorRecommendChannelItemBinding
                .inflate(
                    LayoutInflater.from(context),
                    binding.layoutFlexlayout,
                    false
                )
            channelBinding.image.loadRounded(entity.iconUrl)
            channelBinding.root.setOnShakeProofClickListener {
                // The channel's detail screen opens only when requireLogin returns true.
                if (!DcAccountManager.requireLogin(context)) return@setOnShakeProofClickListener
                RouteBuilder(context, MonitorConstant.Uri.MONITOR_DETAIL)
                    .withParam("channelId", entity.id)
                    .start()
            }
            binding.layoutFlexlayout.addView(
                channelBinding.root,
            )
        }

        binding.tvBtnCard.setOnShakeProofClickListener {
            // Hands off to the container's listener, so the button and the card share one
            // analytics event and one route.
            binding.clContentContainer.performClick()
        }
        binding.clContentContainer.setOnShakeProofClickListener {
            AnalyticsTracker.trackEvent("RecommendP_click_Category")
            RouteBuilder(context, MonitorConstant.Uri.MONITOR_CATEGORY_DETAIL)
                .withParam("categoryId", data.category?.id)
                .start()
        }

        val radius = SizeUtils.dpToPx(6f).toFloat()

        binding.clContentContainer.apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Falls back to a fixed color when the category has none, so the gradient always
                // has a start color.
                val colorStr = data.category?.bgColor ?: "#438FFF"
                val color = Color.parseColor(colorStr)
                val from = color
                // Same color, fully transparent, as the gradient's end
                val to =android.graphics.Color.argb(0,  android.graphics.Color.red(from), android.graphics.Color.green(from), android.graphics.Color.blue(from))

                // The drawable's default orientation is top to bottom, so the card fades from
                // solid to clear, for example from 0xFF438FFF to 0x00438FFF.
                colors = intArrayOf(from,to)
                cornerRadii = makeCornerRadii(radius, radius, radius, radius)
            }
        }
    }

    /**
     * Expands each corner into an x,y pair in the drawable's order: top-left, top-right,
     * bottom-right, bottom-left. That is why bottomRight comes before bottomLeft. For example,
     * four radii of 6f give eight 6f values.
     */
    fun makeCornerRadii(leftTop:Float,rightTop:Float,bottomLeft:Float,bottomRight:Float): FloatArray {
        return floatArrayOf(
            leftTop, leftTop,
            rightTop, rightTop,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonitorRecommendVH {
        val binding = MonitorItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MonitorRecommendVH(binding)
    }
}
