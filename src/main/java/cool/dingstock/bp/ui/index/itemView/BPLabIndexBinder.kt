/*
 * Binds each lab entry to a row that shows its icon, title, description and an optional tip badge,
 * and sends a tap to the entry's link. onCreateViewHolder inflates the row, and the view holder
 * looks up its four views once. onConvert then fills those views for each item and installs the
 * click handler.
 */
package cool.dingstock.bp.ui.index.itemView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.home.bp.BpIconEntity
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.R
import router.RouteBuilder
import analytics.AnalyticsTracker

class BPLabIndexBinder : DcBaseItemBinder<BpIconEntity, BPLabIndexBinder.BPLabIndexVH>() {

    class BPLabIndexVH(view: View) : BaseViewHolder(view) {
        val iconView: ImageView = itemView.findViewById(R.id.iv)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val msgView: TextView = itemView.findViewById(R.id.tv_msg)
        val countView: TextView = itemView.findViewById(R.id.tv_count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BPLabIndexVH {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_lab_index, parent, false)
        return BPLabIndexVH(inflate)
    }


    override fun onConvert(holder: BPLabIndexVH, data: BpIconEntity) {
        // Only adapter positions 0 and 2 get new layout params: full width, a height of 64, and
        // right and bottom margins of 17, all in raw pixels. Other positions keep whatever params
        // the reused view already holds.
        when (getItemPosition(holder)) {
            0 -> {
                val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 64)
                layoutParams.setMargins(0,0,17,17)
                holder.itemView.layoutParams = layoutParams
            }
            2 -> {
                val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 64)
                layoutParams.setMargins(0,0,17,17)
                holder.itemView.layoutParams = layoutParams
            }
        }
        holder.iconView.loadWithPlaceholder(data.icon)
        holder.titleView.text = data.title
        holder.msgView.text = data.desc
        // The badge shows only when showTip is set and tip is non-empty. Otherwise it is hidden,
        // so a reused row never keeps an earlier item's badge.
        if (data.showTip && data.tip != "") {
            holder.countView.setGoneIf(false)
            holder.countView.text = data.tip
        } else holder.countView.setGoneIf(true)

        holder.itemView.setOnShakeProofClickListener {
            // A tap on any of the five listed titles logs the same event with the title attached.
            // Other titles are not tracked, but every tap, tracked or not, still opens data.link.
            when(data.title) {
                "尖货抽签" -> {
                    AnalyticsTracker.trackEvent("BpSecKill_click_Center",
                        "title", data.title)
                }
                "悬浮时钟" -> {
                    AnalyticsTracker.trackEvent("BpSecKill_click_Center",
                        "title", data.title)
                }
                "秒杀线报" -> {
                    AnalyticsTracker.trackEvent("BpSecKill_click_Center",
                        "title", data.title)
                }
                "自选添加" -> {
                    AnalyticsTracker.trackEvent("BpSecKill_click_Center",
                        "title", data.title)
                }
                "茅酒专区" -> {
                    AnalyticsTracker.trackEvent("BpSecKill_click_Center",
                        "title", data.title)
                }
            }

            RouteBuilder(context, data.link).start()
        }
    }

}
