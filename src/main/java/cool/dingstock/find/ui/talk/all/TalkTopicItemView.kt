/*
 * Binds a talk topic row the same way as TopicItemView, then gives it a white background and
 * removes its start and end margins.
 */
package cool.dingstock.find.ui.talk.all

import android.graphics.Color
import android.widget.FrameLayout

import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.uicommon.find.list.TopicItemView

class TalkTopicItemView : TopicItemView() {
    override fun bind(holder: TopicItemViewHolder, item: TalkTopicEntity) {
        super.bind(holder, item)
        holder.layoutRoot.setBackgroundColor(Color.WHITE)
        (holder.layoutRoot.layoutParams as FrameLayout.LayoutParams).also {
            it.marginStart = 0
            it.marginEnd = 0
            holder.layoutRoot.layoutParams = it
        }
    }
}
