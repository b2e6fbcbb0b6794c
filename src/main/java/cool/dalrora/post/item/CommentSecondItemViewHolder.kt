/*
 * Holds the view for a second-level comment row. It looks up the link-capable text view once, when
 * the holder is built.
 */
package cool.dalrora.post.item

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.customerview.betterlinktv.BetterLinkTv
import cool.dalrora.post.R

class CommentSecondItemViewHolder(
    view: View
) : BaseViewHolder(view) {

    val subcommentBetterLinkTxt = view.findViewById<BetterLinkTv>(R.id.circle_view_dynamic_subcomment_better_link_txt)
}
