/*
 * Renders a product card with channel icon and name, formatted creation date, image, title and one
 * single-line text row per detail string, plus monitor, appointment and introduction buttons. Both
 * monitor controls require login, log an event and open the monitor category detail route with the
 * configured wine category id. The appointment button branches on buttonAction: "link" opens
 * shopUrl as a route, and "resolve" hands linkUrl to the parseLink callback from the constructor.
 * Any other action does nothing. The introduction button opens a buy-strategy dialog for the
 * item's channel.
 */
package cool.dingstock.bp.ui.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import config.ConfigManager
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dingstock.appbase.entity.bean.home.bp.MoutaiBean
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.loadRounded
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.ItemMoutaiBinding
import cool.dingstock.bp.ui.dialog.BpBuyStrategyDialog
import cool.dingstock.lib_base.util.DateUtils
import router.RouteBuilder
import analytics.AnalyticsTracker

class MoutaiItemBinder(val monitorMenuId: String?, val parseLink: (String) -> Unit) :
    BaseViewBindingItemBinder<MoutaiBean, ItemMoutaiBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMoutaiBinding =
        ItemMoutaiBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindBinding(vb: ItemMoutaiBinding, data: MoutaiBean) {
        vb.platformIconIv.loadWithPlaceholder(data.channelMap?.iconUrl)
        vb.platformTitleTv.text = data.channelMap?.name
        // createdAt is a numeric string passed to DateUtils as a Long. A null value leaves the
        // date text null.
        vb.dateTv.text = data.createdAt?.let { DateUtils.formatDate(it.toLong(), "MM-dd HH:mm") }
        vb.moutaiIv.loadRounded(data.imageUrl)
        vb.titleTv.text = data.title
        // Only an explicit false shows the button and only an explicit true shows the label, so a
        // null isSubscribed hides both.
        vb.monitorBtn.visibility = if (data.isSubscribed == false) View.VISIBLE else View.GONE
        vb.monitoredTv.visibility = if (data.isSubscribed == true) View.VISIBLE else View.GONE
        // Rows are reused, so earlier detail views are cleared first. Without this, each rebind
        // would stack another set of detail lines.
        vb.detailLl.removeAllViews()
        data.detail?.forEach {
            vb.detailLl.addView(TextView(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Each detail line gets a 2dp top margin, converted to pixels.
                        topMargin = 2.dpToPx().toInt()
                    }
                setMaxLines(1)
                ellipsize = TextUtils.TruncateAt.END
                textSize = 12F
                setTextColor(context.getColor(R.color.c6a7181))
                text = it
            })
        }
        // Falls back to a fixed label when buttonStr is null.
        vb.appointmentBtn.text = data.buttonStr ?: "去预约"
        vb.monitorBtn.setOnShakeProofClickListener {
            // When requireLogin returns false, the tap stops here and no event is logged.
            if(!DcAccountManager.requireLogin(context)){
                return@setOnShakeProofClickListener
            }
            AnalyticsTracker.trackEvent("BpSecKill_MOUTAI_Monitor","title","去监控")
            val moutaiConfig = ConfigManager.instance.getMoutai()
            // Falls back to a fixed category id when the config has none
            RouteBuilder(context,MonitorConstant.Uri.MONITOR_CATEGORY_DETAIL)
                .addParam("categoryId",
                    moutaiConfig.wineCateId.orEmpty().takeIf { it.isNotEmpty() }?:"tc5ooIjNhN")
                .open()
        }
        // Opens the same route as the monitor button. Only the logged event label differs.
        vb.monitoredTv.setOnShakeProofClickListener {
            if(!DcAccountManager.requireLogin(context)){
                return@setOnShakeProofClickListener
            }
            AnalyticsTracker.trackEvent("BpSecKill_MOUTAI_Monitor","title","监控中")
            val moutaiConfig = ConfigManager.instance.getMoutai()
            RouteBuilder(context,MonitorConstant.Uri.MONITOR_CATEGORY_DETAIL)
                .addParam("categoryId",moutaiConfig.wineCateId.orEmpty().takeIf { it.isNotEmpty() }?:"tc5ooIjNhN")
                .open()
        }
        vb.appointmentBtn.setOnShakeProofClickListener {
            if (data.buttonAction == "link") {
                AnalyticsTracker.trackEvent("BpSecKill_MOUTAI_Appointment")
                val shopUrl = data.shopUrl
                // A null or empty shopUrl means the tap only logs the event.
                if (!shopUrl.isNullOrEmpty()) {
                    RouteBuilder(
                        context,
                        shopUrl
                    ).open()
                }
            } else if (data.buttonAction == "resolve") {
                AnalyticsTracker.trackEvent("BpSecKill_MOUTAI_Buy")
                if (data.linkUrl.isNullOrEmpty().not()) parseLink.invoke(data.linkUrl.orEmpty())
            }
        }
        vb.introductionBtn.setOnShakeProofClickListener {
            val channelId = data.channelId
            // A null channelId makes the tap do nothing, with no event logged.
            if (channelId != null) {
                AnalyticsTracker.trackEvent("BpSecKill_MOUTAI_Instructions","source","监控列表")
                // The context is cast to AppCompatActivity to reach its fragment manager, so the
                // host context must be such an activity or the cast throws.
                BpBuyStrategyDialog().apply {
                    this.channelId = channelId
                    this.moutaiChannelId = null
                }.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "BpBuyStrategyDialog"
                )
            }
        }
    }
}
