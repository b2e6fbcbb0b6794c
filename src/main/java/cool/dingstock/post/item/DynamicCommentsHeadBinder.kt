/*
 * Binds a comment section's heading (a String such as "全部评论") into its row
 * (dynamic_comments_header_item_layout).
 */
package cool.dingstock.post.item

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.post.R
import cool.dingstock.post.adapter.holder.DynamicCommentsHeadViewHolder

/**
 * Inflates the heading row and writes the heading string into it on each bind. setTextSize only
 * stores a size, and bindItem applies it at bind time. The size starts at 0, and any value not
 * above 0 leaves the layout's own text size. A size set after rows are bound reaches those rows
 * only when they bind again.
 */
class DynamicCommentsHeadBinder : DcBaseItemBinder<String, DynamicCommentsHeadViewHolder>() {

    private var textSize = 0f

    fun setTextSize(size: Float) {
        textSize = size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicCommentsHeadViewHolder =
        DynamicCommentsHeadViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.dynamic_comments_header_item_layout, parent, false)
        )

    override fun bindItem(holder: DynamicCommentsHeadViewHolder, data: String) {
        holder.headerText.text = data
        if (textSize > 0) holder.headerText.textSize = textSize
    }
}
