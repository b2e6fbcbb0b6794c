/*
 * Binds a TalkTopicEntity into the shared all_item_topic_list row for search results. Items are
 * drawn as stacked cards: the arrow is always hidden, the cover has 8f rounded corners, and the
 * background is chosen from the item's isStart and isEnd flags. Each row also gets 12dp start and
 * end margins.
 */
package cool.dingstock.uicommon.find.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.ext.dp
import cool.dingstock.appbase.ext.hide
import imageloader.ImageLoader2 as GlideHelper
import cool.dingstock.uicommon.R

class TopicSearchItemBinder :
    DcBaseItemBinder<TalkTopicEntity, AllTopicItemViewHolder>() {
    override fun onConvert(holder: AllTopicItemViewHolder, data: TalkTopicEntity) {
        // Unlike TopicAllItemBinder, search rows always hide the arrow.
        holder.arrowView.hide(true)
        holder.titleView.text = "#${data.name}"
        holder.tvDesc.text = data.desc

        GlideHelper.loadRoundImage(data.imageUrl, holder.coverImage, holder.itemView, 8f)

        // The four flag combinations each pick one background. For example, an item that both
        // starts and ends its group (a single result) gets the all-corners card, while a middle
        // item with both flags false gets the no-corner card.
        if (data.isStart && data.isEnd) {
            holder.itemView.setBackgroundResource(R.drawable.search_card_all_bg)
        } else if (data.isStart && !data.isEnd) {
            holder.itemView.setBackgroundResource(R.drawable.search_card_top_bg)
        } else if (!data.isStart && data.isEnd) {
            holder.itemView.setBackgroundResource(R.drawable.search_card_bottom_bg)
        } else if (!data.isStart && !data.isEnd) {
            holder.itemView.setBackgroundResource(R.drawable.search_card_not_bg)
        }
        // The cast assumes the row sits directly in a RecyclerView. Margins are set again on every
        // bind, so recycled rows keep the 12dp inset.
        holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            marginStart = 12.dp.toInt()
            marginEnd = 12.dp.toInt()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllTopicItemViewHolder {
        return AllTopicItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.all_item_topic_list, parent, false)
        )
    }
}
