/*
 * Binds one comment (CircleDynamicDetailCommentsBean) into a comment row
 * (dynamic_comment_item_layout): the commenter, the time, the text and pictures, the like button
 * and, under it, its first replies with a "共N条回复" row that opens all replies. The style names
 * the page the list is on (Style); a tap on the row asks the owner to reply (OnCommentListener, or
 * without one the item click listener), a
 * long press offers the owner's menu, and the like goes to the server (HttpManager.favorComment)
 * and changes the bean and the row from the answer.
 */
package cool.dingstock.post.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dalrora.post.item.CommentSecondItemViewHolder
import cool.dalrora.post.item.CommentSecondShortItemViewHolder
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.constant.PostConstant
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.post.R
import cool.dingstock.post.databinding.DynamicCommentItemLayoutBinding
import http.HttpManager
import json.JsonUtils
import router.RouteBuilder

/**
 * bindItem fills a row and wires its clicks. bindLike and bindReplies each re-run on bind, and
 * bindLike also re-runs on a like answer. A like changes the bean itself, so a later bind shows
 * the new state.
 */
class DynamicCommentItemBinder : DcBaseItemBinder<CircleDynamicDetailCommentsBean, DynamicCommentItemBinder.CommentViewHolder>() {

    /** The pages a comment list can be on. */
    object Style {
        /**
         * Of these, only SUB_COMMENT changes how a row is bound here. It adds the "回复 @" prefix
         * and hides the reply block. The other styles bind the same way.
         */
        const val COMMENT = "comment"
        const val DETAIL = "detail"
        const val SUB_COMMENT = "detail_sub"
        const val SHOES = "shoes"
        const val SERIES = "series"

        fun getCommentStyle(): String = COMMENT
        fun detailStyle(): String = DETAIL
        fun subCommentStyle(): String = SUB_COMMENT
        fun shoesStyle(): String = SHOES
        fun seriesStyle(): String = SERIES
    }

    /**
     * onLongClick has an empty default, so implementers only need onReply.
     */
    interface OnCommentListener {
        /** The row was tapped: reply to this comment. */
        fun onReply(comment: CircleDynamicDetailCommentsBean, position: Int)

        /** The row was long-pressed. */
        fun onLongClick(comment: CircleDynamicDetailCommentsBean, position: Int) {}
    }

    /**
     * likeBound records which comment the row shows now, so a like answer that arrives after the
     * row was recycled does not repaint it.
     */
    class CommentViewHolder(view: View) : BaseViewHolder(view) {
        val binding: DynamicCommentItemLayoutBinding = DynamicCommentItemLayoutBinding.bind(view)
        var likeBound: CircleDynamicDetailCommentsBean? = null
    }

    /**
     * COMMENT is the default when setStyle is never called.
     */
    private var style: String = Style.COMMENT

    /** The post the comments belong to: replies are opened under it. */
    var postId: String? = null

    /** How many replies a row shows before the "共N条回复" row. */
    var maxReplies = 2

    /**
     * When this is null, taps fall back to the adapter's clickListener.
     */
    var commentListener: OnCommentListener? = null

    fun setStyle(style: String) {
        this.style = style
    }

    fun getStyle(): String = style

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_comment_item_layout, parent, false)
        return CommentViewHolder(view)
    }

    /**
     * The verified group and the medal are always hidden. The time is blank when createdAt is 0 or
     * less.
     */
    override fun bindItem(holder: CommentViewHolder, data: CircleDynamicDetailCommentsBean) {
        val b = holder.binding
        val user = data.user
        b.circleItemDynamicCommentUserIv.setAvatarUrl(user?.avatarUrl)
        b.circleItemDynamicCommentUsernameTxt.text = user?.nickName ?: ""
        b.circleItemDynamicCommentTimeTxt.text = if (data.createdAt > 0) DateUtils.formatTime(data.createdAt) else ""
        b.groupItemDynamicUserVerified.setGoneIf(true)
        b.ivMedal.setGoneIf(true)
        val mentioned = data.mentioned?.user?.nickName
        // The "回复 @name：" prefix appears only in SUB_COMMENT style and only when the mentioned
        // user has a nickname.
        b.circleItemDynamicCommentContentTxt.text =
            if (!mentioned.isNullOrEmpty() && style == Style.SUB_COMMENT) "回复 @$mentioned：${data.content ?: ""}" else data.content ?: ""
        b.viewCommentImages.setupCommentImage(data.staticImg, data.dynamicImg, null)
        bindLike(holder, data)
        bindReplies(holder, data)
        holder.itemView.setOnShakeProofClickListener {
            // onReply returns Unit, so with a listener set the Elvis fallback never runs. The
            // position is read at click time, so it reflects removals made since the bind.
            commentListener?.onReply(data, getItemPosition(holder)) ?: clickListener?.onItemClick(adapter, holder, getItemPosition(holder))
        }
        b.circleItemDynamicCommentContentTxt.setOnClickListener {
            commentListener?.onReply(data, getItemPosition(holder)) ?: clickListener?.onItemClick(adapter, holder, getItemPosition(holder))
        }
        // Returns true even without a listener, so a long press never also triggers the click.
        holder.itemView.setOnLongClickListener {
            commentListener?.onLongClick(data, getItemPosition(holder))
            true
        }
    }

    /**
     * Paints the count, which is blank at 0, and the selected state. It also sets the click that
     * toggles the like on the server.
     */
    private fun bindLike(holder: CommentViewHolder, data: CircleDynamicDetailCommentsBean) {
        val b = holder.binding
        holder.likeBound = data
        b.circleItemDynamicCommentLikeTxt.text = if (data.favorCount > 0) data.favorCount.toString() else ""
        b.circleItemDynamicCommentLikeTxt.isSelected = data.favored
        b.circleItemDynamicCommentLikeIcon.isSelected = data.favored
        b.circleItemDynamicCommentLikeLayer.setOnShakeProofClickListener {
            // Comments without an objectId cannot be liked, and the tap does nothing.
            val id = data.objectId ?: return@setOnShakeProofClickListener
            if (!DcAccountManager.requireLogin(holder.itemView.context)) return@setOnShakeProofClickListener
            // favor is taken from the bean at tap time. The bean changes only after a successful
            // answer, so a failed request leaves the row as it was.
            val favor = !data.favored
            HttpManager.getInstance().favorComment(id, favor).subscribe({
                if (!it.err) {
                    data.favored = favor
                    // For example, a comment that is not favored with a count of 3 becomes favored
                    // with 4. An unlike never drops the count below 0.
                    data.favorCount = (data.favorCount + if (favor) 1 else -1).coerceAtLeast(0)
                    // Repaints only if the holder still shows this same bean.
                    if (holder.likeBound === data) bindLike(holder, data)
                } else {
                    ToastHelper.getInstance().show(holder.itemView.context, it.msg)
                }
            }, {
                ToastHelper.getInstance().show(holder.itemView.context, it.message)
            })
        }
    }

    /**
     * The reply block is hidden in SUB_COMMENT style, and also when the comment has neither reply
     * objects nor a positive subCommentsCount.
     */
    private fun bindReplies(holder: CommentViewHolder, data: CircleDynamicDetailCommentsBean) {
        val rv = holder.binding.circleItemDynamicCommentSubContentRecycler
        val replies = data.subComments.orEmpty()
        val showReplies = style != Style.SUB_COMMENT && (replies.isNotEmpty() || data.subCommentsCount > 0)
        rv.setGoneIf(!showReplies)
        if (!showReplies) return
        if (rv.layoutManager == null) rv.layoutManager = LinearLayoutManager(rv.context)
        // Passes at most maxReplies replies and a total of max(count, list size). For example, 5
        // loaded replies with a count of 12 show 2 rows and "共12条回复". A new adapter is made on
        // every bind.
        rv.adapter = RepliesAdapter(replies.take(maxReplies), maxOf(data.subCommentsCount, replies.size)) {
            openReplies(rv, data)
        }
    }

    /** Opens the page of all the comment's replies. */
    private fun openReplies(view: View, data: CircleDynamicDetailCommentsBean) {
        // Without an objectId there is nothing to open. The page gets the post from postId, or
        // from the comment's mainId when postId is null.
        val id = data.objectId ?: return
        RouteBuilder(view.context, PostConstant.Uri.SUB_COMMENTS)
            .withParam("id", id)
            .withParam("postId", postId ?: data.mainId)
            .putExtra("comment", JsonUtils.toJson(data))
            .start()
    }

    private class RepliesAdapter(
        val replies: List<CircleDynamicDetailCommentsBean>,
        val total: Int,
        val onOpen: () -> Unit,
    ) : RecyclerView.Adapter<BaseViewHolder>() {

        /**
         * True when more replies exist than are shown.
         */
        private val moreRow get() = total > replies.size

        /**
         * Type 0 is a reply row. Type 1 is the count row that follows the replies.
         */
        override fun getItemViewType(position: Int): Int = if (position < replies.size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) {
                CommentSecondItemViewHolder(inflater.inflate(R.layout.circle_view_dynamic_subcomment_layout, parent, false))
            } else {
                CommentSecondShortItemViewHolder(inflater.inflate(R.layout.dynamic_subcomment_count, parent, false))
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            if (holder is CommentSecondItemViewHolder) {
                val reply = replies[position]
                val name = reply.user?.nickName ?: ""
                val mentioned = reply.mentioned?.user?.nickName
                holder.subcommentBetterLinkTxt.text = if (mentioned.isNullOrEmpty()) {
                    "$name：${reply.content ?: ""}"
                } else {
                    "$name 回复 $mentioned：${reply.content ?: ""}"
                }
            } else if (holder is CommentSecondShortItemViewHolder) {
                (holder.subcommentCountTxt as TextView).text = "共${total}条回复"
            }
            // Every row, reply or count, opens the full reply page.
            holder.itemView.setOnClickListener { onOpen() }
        }

        /**
         * Adds the count row when replies are hidden or none were loaded. For example, 0 loaded
         * with a total of 3 gives only "共3条回复", and 2 loaded with a total of 2 gives 2 rows and no
         * count row.
         */
        override fun getItemCount(): Int = replies.size + if (moreRow || replies.isEmpty()) 1 else 0
    }
}
