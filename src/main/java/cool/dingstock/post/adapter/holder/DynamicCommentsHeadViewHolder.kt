/*
 * View holder for a comments header row, which looks up its heading TextView once so binding code
 * can reuse it.
 */
package cool.dingstock.post.adapter.holder

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.post.R

class DynamicCommentsHeadViewHolder(itemView: View) : BaseViewHolder(itemView) {
    var headerText: TextView = itemView.findViewById(R.id.circle_head_comment_head_txt)
}
