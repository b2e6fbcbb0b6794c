/*
 * Binds a TalkTopicEntity into the shared all_item_topic_list row for the full topic list. It
 * shows "#" plus the name, the description and the cover image, and shows the arrow according to
 * hideArrow.
 */
package cool.dingstock.uicommon.find.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.load
import cool.dingstock.uicommon.R

class TopicAllItemBinder :
    DcBaseItemBinder<TalkTopicEntity, AllTopicItemViewHolder>() {
    override fun onConvert(holder: AllTopicItemViewHolder, data: TalkTopicEntity) {
        // The arrow is hidden or shown per item through hideArrow.
        holder.arrowView.hide(data.hideArrow)
        holder.titleView.text = "#${data.name}"
        holder.tvDesc.text = data.desc
        holder.coverImage.load(data.imageUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllTopicItemViewHolder {
        return AllTopicItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.all_item_topic_list, parent, false)
        )
    }
}
