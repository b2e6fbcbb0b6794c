/*
 * Binds a topic into the grouped all-topics list. Each row uses the same layout as the flat topic
 * row, but always hides the arrow and loads the cover with 8f rounded corners. It picks a card
 * background from the entity's isStart and isEnd flags so adjacent rows read as one card. It also
 * resets the horizontal margins on every bind.
 */
package app.topic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.uicommon.R
import cool.dingstock.uicommon.find.list.item.AllTopicItemViewHolder
import imageloader.ImageLoader2

/**
 * Description: 全部话题的adapter
 */

class AllTopicCardBinder() : DcBaseItemBinder<TalkTopicEntity, AllTopicItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllTopicItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.all_item_topic_list, parent, false)
        return AllTopicItemViewHolder(view)
    }

    override fun bindItem(holder: AllTopicItemViewHolder, data: TalkTopicEntity) {
        // The arrow is always hidden here, whatever the entity's hideArrow says.
        holder.arrowView.setGoneIf(true)
        holder.titleView.text = "#${data.name}"
        holder.tvDesc.text = data.desc
        ImageLoader2.loadRoundedCorners(data.imageUrl, holder.coverImage, holder.itemView, 8f)
        // The four branches cover every flag pair. Start and end together give the single
        // whole-card background, start alone the top, end alone the bottom, and neither the middle
        // piece.
        if (data.isStart && data.isEnd) {
            holder.itemView.setBackgroundResource(R.drawable.search_card_all_bg)
        } else if (data.isStart && !data.isEnd) {
            holder.itemView.setBackgroundResource(R.drawable.search_card_top_bg)
        } else if (!data.isStart && data.isEnd) {
            holder.itemView.setBackgroundResource(R.drawable.search_card_bottom_bg)
        } else if (!data.isStart && !data.isEnd) {
            holder.itemView.setBackgroundResource(R.drawable.search_card_not_bg)
        }
        // The cast needs the row's parent to be a RecyclerView. Both margins are set to 12 dp in
        // pixels and reassigned so the layout picks them up.
        val layoutParams: RecyclerView.LayoutParams =
            holder.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.marginStart = 12.dpToPx().toInt()
        layoutParams.marginEnd = 12.dpToPx().toInt()
        holder.itemView.layoutParams = layoutParams
    }
}
