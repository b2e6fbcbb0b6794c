/*
 * Binds one recommended-monitor entity into a list row: cover, title, price, state and source
 * text, plus click handling. The card type picks the variant. Product cards show a category strip
 * that opens category detail. Remind cards show a reminder button, a start time and an outlined
 * background. The reminder button adds or removes a calendar event through CalendarEventHelper,
 * and its callback writes the new reminded flag back into the entity so later binds of the same
 * item match. Whole-row taps and reminder taps both require login first.
 */
package cool.dalrora.monitor.ui.recommend.item

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dalrora.appbase.entity.bean.monitor.RecommendMonitorEntity
import cool.dalrora.appbase.entity.bean.raffle.CalendarEventFromWhere
import cool.dingstock.appbase.ext.loadShapeCorners
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.appbase.ext.setTextOrHide
import cool.dingstock.appbase.helper.CalendarRemindHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.lib_base.util.SizeUtils
import cool.dalrora.monitor.R
import cool.dalrora.monitor.databinding.MonitorItemRecommendGoodBinding
import router.RouteBuilder

class MonitorRecommendGoodCell : BaseItemBinder<RecommendMonitorEntity, MonitorRecommendGoodVH>() {

    var actionListener: ((Int?, String?, Boolean?) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun convert(holder: MonitorRecommendGoodVH, data: RecommendMonitorEntity) {
        holder.binding.apply {
            sivGoodCover.loadShapeCorners(data.imageUrl)

            tvGoodName.text = data.title
            tvPrice.setTextOrHide(data.publishedPrice)
            tvProductState.setTextOrHide(data.tag)

            // 如果tag为空则直接读取descs
            if (data.tag.isNullOrEmpty()) {
                // With no tag, the state comes from detail entries containing "status". Each match
                // overwrites the text, so the last one wins; "status: sold out" shows "sold out".
                data.detail.forEach {
                    if (it.contains("status")) {
                        // An entry without a colon makes index 1 out of range, and runCatching
                        // swallows that so the bind continues.
                        runCatching {
                            tvProductState.setInvisibleIf()
                            tvProductState.text = it.split(":")[1].trim()
                        }
                    }
                }
            }

            root.setOnShakeProofClickListener {
                AnalyticsTracker.ck("RecommendP_click_CommodityJump")
                // When requireLogin returns false, the tap stops here and no navigation happens.
                if (!DcAccountManager.requireLogin(context)) return@setOnShakeProofClickListener
                // A null link is routed as an empty string rather than skipped.
                RouteBuilder(context, data.link ?: "").go()
            }

            layerCategory.setOnShakeProofClickListener {
                // The listener is set for every card, but it only navigates when the card type is
                // "product".
                if (data.cardType == "product") {
                    AnalyticsTracker.ck("RecommendP_click_Category")
                    RouteBuilder(context, MonitorConstant.Uri.MONITOR_CATEGORY_DETAIL)
                        .with("categoryId", data.category?.id).go()
                }
            }

            // Only these three card types change the background or layer visibility; any other
            // value leaves them as they are.
            when (data.cardType) {
                "recommendCate" -> {
                    applyFlatStyle(holder)
                }

                "product" -> {
                    // Category相关
                    applyFlatStyle(holder)
                    layerRemind.setGoneIf()
                    layerCategory.setInvisibleIf()
                    sivCategoryCover.loadShapeCorners(data.category?.iconUrl)
                    tvCategoryName.text = data.category?.name
                    tvCategoryName.setOnShakeProofClickListener {
                        RouteBuilder(tvCategoryName.context, MonitorConstant.Uri.MONITOR_CATEGORY_DETAIL)
                            .with("categoryId", data.category?.id).go()
                    }
                }

                "remind" -> {
                    // 提醒相关
                    layerRemind.setInvisibleIf()
                    // A null reminded flag counts as not reminded here.
                    llRemind.isSelected = (data.reminded == true)
                    tvRemindState.text = if (data.reminded == true) "已提醒" else "提醒我"
                    layerCategory.setGoneIf()
                    // The remind variant gets a 0.5dp outline and a tinted background;
                    // applyFlatStyle reverses this for the other variants.
                    val recommendCategoryRoot = holder.binding.rootShadow
                    recommendCategoryRoot.apply {
                        setStrokeWidth(SizeUtils.dpToPx(0.5f))
                        setStrokeColor(resources.getColor(R.color.line_recommend_subject))
                        setLayoutBackground(resources.getColor(R.color.bg_recommend_subject))
                    }
                    // Without publishedAt, tvStartTime keeps whatever text it already had.
                    data.publishedAt?.toLong()?.let {
                        tvStartTime.text = "开始时间：${DateUtils.formatDate(it, "MM-dd HH:mm")}"
                    }
                }
            }

            tvFrom.setTextOrHide(data.channelMap?.name)

            llRemind.setOnShakeProofClickListener {
                if (!DcAccountManager.requireLogin(context)) return@setOnShakeProofClickListener
                val calendarEventHelper = CalendarRemindHelper()
                // The description uses empty strings for a missing title, category name or price,
                // and 0 for a missing publish time.
                val eventDescription = calendarEventHelper.buildReminderText(
                    data.title ?: "",
                    data.category?.name ?: "",
                    data.publishedAt?.toLong() ?: 0L,
                    data.publishedPrice ?: ""
                )
                // The branch follows the entity's current flag: true removes the event, anything
                // else adds it. Each callback updates the entity and both reminder views
                // together, so a later rebind shows the same state.
                if (data.reminded != true) {
                    calendarEventHelper.addReminder(
                        context,
                        data.id ?: "",
                        eventDescription,
                        data.publishedAt?.toLong() ?: 0L,
                        CalendarEventFromWhere.MonitorRecommendCalendarData
                    ) {
                        data.reminded = true
                        llRemind.isSelected = true
                        tvRemindState.text = "已提醒"
                    }
                } else {
                    calendarEventHelper.removeReminders(
                        context,
                        data.id ?: "",
                        CalendarEventFromWhere.MonitorRecommendCalendarData
                    ) {
                        data.reminded = false
                        llRemind.isSelected = false
                        tvRemindState.text = "提醒我"
                    }
                }
            }
        }
    }

    /**
     * Sets zero stroke, a transparent stroke colour and a white background. A recycled holder last
     * bound as a remind card therefore loses its outline.
     */
    fun applyFlatStyle(holder: MonitorRecommendGoodVH) {
        val recommendRoot = holder.binding.rootShadow
        recommendRoot.apply {
            setStrokeWidth(SizeUtils.dpToPx(0f))
            setStrokeColor(resources.getColor(R.color.transparent))
            setLayoutBackground(resources.getColor(R.color.white))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MonitorRecommendGoodVH {
        // The row is inflated with attachToParent false because the RecyclerView attaches it
        // itself.
        return MonitorRecommendGoodVH(
            MonitorItemRecommendGoodBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
