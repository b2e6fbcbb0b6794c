/*
 * Shows a recommendation entry as a title row. The row displays the entry's name. Tapping the
 * header logs an analytics event with that name and routes to the topic screen for the entry's id.
 * The nested holder inflates the layout through its factory and finds both views once. After that,
 * convert only sets text and a click listener each time the row is bound.
 */
package cool.dalrora.monitor.ui.recommend.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.binder.BaseItemBinder

import cool.dingstock.appbase.constant.MonitorConstant
import cool.dingstock.appbase.entity.bean.monitor.MonitorRecommendEntity
import cool.dalrora.monitor.R
import cool.dingstock.monitor.ui.viewmodel.BaseMonitorViewHolder

import router.RouteBuilder

import analytics.AnalyticsTracker

@Deprecated("")
class MonitorChannelTitleItemBinder : BaseItemBinder<MonitorRecommendEntity, MonitorChannelTitleItemBinder.MonitorChannelTitleViewHolder>() {

    class MonitorChannelTitleViewHolder(itemView: View) : BaseMonitorViewHolder(itemView) {

        companion object ViewHolderFactory {
            fun create(parent: ViewGroup): MonitorChannelTitleViewHolder {
                // Inflates with attachToRoot false, so the RecyclerView attaches the row to
                // parent.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.monitor_item_channels_title, parent, false)
                return MonitorChannelTitleViewHolder(view)
            }
        }

        val title: TextView = itemView.findViewById(R.id.monitor_recommend_item_title)

        val header: RelativeLayout = itemView.findViewById(R.id.layout_monitor_recommend_item_header)
    }

    override fun convert(
        holder: MonitorChannelTitleViewHolder,
        data: MonitorRecommendEntity
    ) {
        holder.title.text = data.name
        // The listener captures this bind's data, so rebinding a recycled holder replaces it with
        // one for the new entry.
        holder.header.setOnClickListener {
            AnalyticsTracker.trackEventWithParam("RecommendP_click_ThematicEntrance",  "TopicName",data.name)
            // The id goes into a query parameter, for example id 42 yields the topic URI followed
            // by ?id=42.
            RouteBuilder(holder.itemView.context, "${MonitorConstant.Uri.MONITOR_TOPIC}?id=${data.id}").start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonitorChannelTitleViewHolder {
        return MonitorChannelTitleViewHolder.ViewHolderFactory.create(parent)
    }
}
