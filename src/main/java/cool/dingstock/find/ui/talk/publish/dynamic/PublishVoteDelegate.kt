/*
 * Shows one vote option in the publish list. bind sets the option text and picks a background by
 * the option's position, so that a lone option, the first option, the last option and the middle
 * options each get their own shape. createViewHolder inflates the row layout for the holder.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.multiadapter.core.ItemViewDelegate
import cool.dingstock.find.R
import app.vote.VoteEntity

class PublishVoteDelegate : ItemViewDelegate<VoteEntity, PublishVoteHolder>() {
    override fun bind(holder: PublishVoteHolder, item: VoteEntity) {
        holder.voteItemText.text = item.voteContent
        // A single option uses the standalone shape. Otherwise, with totalCount 3, index 0 gets
        // the first shape, index 2 the last shape and index 1 plain white.
        if (item.totalSize == 1) {
            holder.voteItemText.setBackgroundResource(R.drawable.shape_bg_vote_item)
        } else {
            if (item.index == 0) {
                holder.voteItemText.setBackgroundResource(R.drawable.shape_bg_vote_item_first)
            } else if (item.index == item.totalSize - 1) {
                holder.voteItemText.setBackgroundResource(R.drawable.shape_vote_item_last)
            } else {
                holder.voteItemText.setBackgroundResource(R.color.white)
            }
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): PublishVoteHolder {
        // Passing false leaves the row unattached, because the list adds the view to its parent
        // itself.
        return PublishVoteHolder(LayoutInflater.from(context).inflate(R.layout.item_vote_pubsh, parent, false))
    }
}
