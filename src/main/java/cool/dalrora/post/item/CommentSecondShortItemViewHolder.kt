/*
 * Holds a comment-list row whose only looked-up view is the text showing a sub-comment count.
 */
package cool.dalrora.post.item

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dalrora.post.R

class CommentSecondShortItemViewHolder(
    view: View
) : BaseViewHolder(view) {

    val subcommentCountTxt = view.findViewById<TextView>(R.id.dynamic_subcomment_count_txt)
}
