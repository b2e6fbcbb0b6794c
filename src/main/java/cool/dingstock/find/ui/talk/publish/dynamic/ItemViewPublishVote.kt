/*
 * Renders one vote option in the publish screen, inflating item_vote_pubsh into a
 * PublishVoteHolder and picking the option's background from its index and the total option count
 * so the list reads as one block with distinct top and bottom pieces.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.multiadapter.core.ItemViewDelegate
import cool.dingstock.find.R
import cool.dalrora.post.dialog.vote.VoteEntity

class ItemViewPublishVote : ItemViewDelegate<VoteEntity, PublishVoteHolder>() {
    override fun createViewHolder(context: Context, parent: ViewGroup): PublishVoteHolder {
        return PublishVoteHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_vote_pubsh,
                parent,
                false
            )
        )
    }

    /**
     * Background choice for totalSize 3: index 0 gets the first shape, index 2 the last shape,
     * index 1 plain white.
     */
    override fun bind(holder: PublishVoteHolder, item: VoteEntity) {
        holder.voteItemText.run {
            setText(item.text)
        }
        when {
            // 仅一条投票选项
            item.totalSize == 1 -> {
                holder.voteItemText.run {
                    setBackgroundResource(R.drawable.shape_bg_vote_item)
                }
            }
            // 存在2条或以上的投票选项
            else -> {
                // Index 0 is tested before totalSize - 1, so with two options index 0 is first and
                // index 1 is last.
                when (item.index) {
                    // 首条
                    0 -> {
                        holder.voteItemText.run {
                            setBackgroundResource(R.drawable.shape_bg_vote_item_first)
                        }
                    }
                    // 末条
                    item.totalSize - 1 -> {
                        holder.voteItemText.run {
                            setBackgroundResource(R.drawable.shape_vote_item_last)
                        }
                    }
                    // 中间的投票选项
                    else -> {
                        holder.voteItemText.run {
                            // The middle background is a colour resource, not a shape drawable.
                            setBackgroundResource(R.color.white)
                        }
                    }
                }
            }
        }
    }
}
