/*
 * Binds a topic entity into a flat list row: it inflates the shared topic item layout, then fills
 * the arrow, title, description and rounded cover from the entity on each bind.
 */
package app.topic

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.ext.loadRounded
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.uicommon.R
import cool.dingstock.uicommon.find.list.item.AllTopicItemViewHolder

class AllTopicBinder() : DcBaseItemBinder<TalkTopicEntity, AllTopicItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllTopicItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.all_item_topic_list, parent, false)
        return AllTopicItemViewHolder(view)
    }

    override fun bindItem(holder: AllTopicItemViewHolder, data: TalkTopicEntity) {

        // The arrow is hidden when hideArrow is true and shown otherwise.
        holder.arrowView.setGoneIf(data.hideArrow)

        // The name gets a leading hash, so a name "abc" shows "#abc".
        holder.titleView.text = "#${data.name}"
        holder.tvDesc.text =  data.desc
        holder.coverImage.loadRounded(data.imageUrl)
    }

}
