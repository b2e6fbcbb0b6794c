/*
 * Binds a TalkTopicEntity to a topic row for the multi-type adapter. inflateViewHolder inflates
 * all_item_topic_list and caches its child views in TopicItemViewHolder, and bind fills those
 * cached views each time a holder is reused. The class is open, so subclasses can override either
 * step.
 */
package cool.dingstock.uicommon.find.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import cool.dingstock.appbase.adapter.multiadapter.core.ItemViewBinder
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.uicommon.R
import imageloader.ImageLoader2

/**
 *
 * Description:话题样式
 */
open class TopicItemView : ItemViewBinder<TalkTopicEntity, TopicItemView.TopicItemViewHolder>() {

    override fun bind(holder: TopicItemViewHolder, item: TalkTopicEntity) {
        // The arrow is gone when hideArrow is true and shown otherwise, so a recycled row never
        // keeps the previous item's arrow state.
        holder.arrowView.setGoneIf(item.hideArrow)
        // A leading hash is added to the name, so a topic named Shoes shows as #Shoes.
        holder.titleView.text = "#${item.name}"
        holder.tvDesc.text = item.desc
        // Loads the cover into coverImage with a corner radius of 8, and also passes itemView to
        // the loader.
        ImageLoader2.loadRoundImage(item.imageUrl, holder.coverImage, holder.itemView, 8f)
        DcAccountManager.getCurrentUser()
    }

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TopicItemViewHolder {
        return inflater.inflate(R.layout.all_item_topic_list, parent, false)
            .run { TopicItemViewHolder(this) }
    }

    /**
     * Each child view is looked up once, when the holder is created, so bind does no findViewById
     * calls.
     */
    class TopicItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverImage: ShapeableImageView = itemView.findViewById(R.id.iv_topic_cover)
        val titleView: TextView = itemView.findViewById(R.id.tv_topic_title)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_topic_desc)
        val layoutRoot: LinearLayout = itemView.findViewById(R.id.layout_root)
        val arrowView: ImageView = itemView.findViewById(R.id.iv_arrow)
    }
}
