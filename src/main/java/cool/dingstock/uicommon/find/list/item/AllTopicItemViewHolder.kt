/*
 * Caches the cover, title, description, root and arrow views of a topic row for adapters built on
 * BaseViewHolder. It uses the same ids as TopicItemView's holder, so both holders fit the same
 * layout. Each lookup runs once, when the holder is created.
 */
package cool.dingstock.uicommon.find.list.item

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import cool.dingstock.uicommon.R

class AllTopicItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val coverImage: ShapeableImageView = itemView.findViewById(R.id.iv_topic_cover)
    val titleView: TextView = itemView.findViewById(R.id.tv_topic_title)
    val tvDesc: TextView = itemView.findViewById(R.id.tv_topic_desc)
    val layoutRoot: LinearLayout = itemView.findViewById(R.id.layout_root)
    val arrowView: ImageView = itemView.findViewById(R.id.iv_arrow)
}
