/*
 * Binds one community post (CircleDynamicBean) of a feed into the post card (dynamic_item_layout,
 * held by DynamicItemViewHolder): its author, text, pictures, video, link, poll, topic, hot
 * comment, deal price and the like/comment/collect/share bar. Taps on the card open the post's
 * detail page; the like, collect and vote taps go to the server through the injected CircleApi and
 * change the card from the answer (a like is also told to other lists through EventFavored). The
 * "more" button opens the post's action sheet (PostActionDialog). Where the list is shown
 * (setShowWhere) decides small things: the detail page does not reopen itself, and the series
 * page shows the score.
 */
package cool.dingstock.post.item

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import cool.dalrora.post.databinding.PostTradingManySizeItemLayoutBinding
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.constant.PostConstant
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.appbase.entity.bean.circle.VoteOptionEntity
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.net.api.circle.CircleApi
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.vote.VoteListener
import cool.dingstock.appbase.entity.bean.upload.ImageEntity
import cool.dingstock.lib_base.entity.event.circle.EventFavored
import cool.dingstock.lib_base.util.ClipboardUtils
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.post.R
import cool.dingstock.post.adapter.PostListener
import cool.dingstock.post.adapter.VoteClickListener
import cool.dingstock.post.adapter.holder.DynamicItemViewHolder
import cool.dingstock.post.dagger.PostApiHelper
import cool.dingstock.post.dialog.PostActionDialog
import cool.dingstock.post.view.PostImgView
import imageloader.ImagePreviewer
import org.greenrobot.eventbus.EventBus
import router.RouteBuilder
import javax.inject.Inject

/**
 * Fills one post card from a CircleDynamicBean. bindItem first tags the holder with the post, then
 * runs the header, content, media, vote, topic, deal and bottom-bar steps in turn, and hides the
 * parts of the card not used here. Like, collect and vote taps call circleApi and write the answer
 * back into the bean. They redraw the row only if the holder's tag still holds that bean. When
 * postListener is set, opening, liking, commenting and sharing go to it instead of the binder's
 * own code. showWhere and seriesDetailMode are shared by every row and read at bind or tap time,
 * so changing them reaches rows bound afterwards and later taps.
 */
class DynamicItemBinder(private val hostContext: Context) : DcBaseItemBinder<CircleDynamicBean, DynamicItemViewHolder>() {

    /**
     * Set by the inject call in init, before any bind or tap can use it.
     */
    @Inject
    lateinit var circleApi: CircleApi

    /**
     * Read when a row binds (whether the topic chip shows) and when a row is tapped (whether the
     * detail page opens, and the context given to the action sheet and the vote listener).
     */
    private var showWhere: PostItemShowWhere = PostItemShowWhere.Default

    /**
     * Used only to show the header's score layer.
     */
    private var seriesDetailMode = false

    /** Told about opens, likes, comments and shares; when null the binder does them itself. */
    var postListener: PostListener? = null

    /** Told about votes before they are sent. */
    var voteClickListener: VoteClickListener? = null

    init {
        PostApiHelper.get().inject(this)
    }

    fun setShowWhere(where: PostItemShowWhere) {
        showWhere = where
    }

    fun getShowWhere(): PostItemShowWhere = showWhere

    /**
     * Turning the mode on also moves showWhere to SERIES_DETAIL. Turning it off leaves showWhere
     * as it was, so a caller going back must also call setShowWhere.
     */
    fun setSeriesDetailMode(seriesDetail: Boolean) {
        seriesDetailMode = seriesDetail
        if (seriesDetail) showWhere = PostItemShowWhere.SERIES_DETAIL
    }

    /** Back to the plain feed look. */
    fun setupDefaults() {
        // showWhere is kept; only the mode flag and both listeners are dropped, so later taps fall
        // back to the binder's own like, comment, share and open handling.
        seriesDetailMode = false
        postListener = null
        voteClickListener = null
    }

    fun initialize() = setupDefaults()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_item_layout, parent, false)
        return DynamicItemViewHolder(view)
    }

    override fun bindItem(holder: DynamicItemViewHolder, data: CircleDynamicBean) {
        // Marks the post the holder shows, so a like, collect or vote answer that arrives after the
        // holder was reused for another post leaves the row alone.
        holder.raiseText.tag = data
        // Taken once at bind time for the vote and bottom steps. The click lambdas call
        // getItemPosition again, so they get the row's place at tap time, after any inserts or
        // removals above it.
        val position = getItemPosition(holder)
        bindHeader(holder, data)
        bindContent(holder, data)
        bindMedia(holder, data)
        bindVote(holder, data, position)
        bindTopic(holder, data)
        bindTrading(holder, data)
        bindBottom(holder, data, position)
        // Runs on every bind, so a holder reused from another post never keeps those parts
        // visible.
        hideUnused(holder)
        holder.hotCommentView.setupData(data)
        holder.hotCommentView.onClickComment = { openDetail(data, getItemPosition(holder)) }
        // A tap anywhere on the card that no inner view takes opens the detail page.
        holder.itemView.setOnShakeProofClickListener { openDetail(data, getItemPosition(holder)) }
    }

    private fun bindHeader(holder: DynamicItemViewHolder, data: CircleDynamicBean) {
        val user = data.user
        // With no author, the whole head layer is hidden, and the name and avatar get empty or
        // null values.
        holder.userHeadLayer.setGoneIf(user == null)
        holder.userHeadAvatar.setAvatarUrl(user?.avatarUrl)
        holder.userNameText.text = user?.nickName ?: ""
        // A createdAt of 0 or less leaves the time blank instead of formatting the epoch.
        holder.userTimeText.text = if (data.createdAt > 0) DateUtils.formatTime(data.createdAt) else ""
        val place = data.location?.name
        holder.locationText.setGoneIf(place.isNullOrEmpty())
        holder.locationText.text = place ?: ""
        // These header parts are hidden on every bind, whatever the post holds.
        holder.userVerifiedBadge.setGoneIf(true)
        holder.hotTagIcon.setGoneIf(true)
        holder.headerOverlayImage.setGoneIf(true)
        holder.medalIcon.setGoneIf(true)
        holder.feedAdFlagText.setGoneIf(true)
        holder.headerCloseAdImage.setGoneIf(true)
        holder.otherPublishLayer.setGoneIf(true)
        // The score layer shows only in series-detail mode.
        holder.headerScoreLayer.setGoneIf(!seriesDetailMode)
        // Following is offered on other users' posts only.
        val me = DcAccountManager.getCurrentUser()?.id
        // Hidden when there is no author, when the author is already followed, or when the
        // author's objectId equals the signed-in user's id. With nobody signed in, me is null, so
        // an author whose objectId is also null is treated as the signed-in user.
        holder.followUserText.setGoneIf(user == null || user.followed || user.objectId == me)
        holder.feedDateLayer.setOnShakeProofClickListener {
            // The sheet gets the row's position at tap time and the binder's current showWhere.
            PostActionDialog.show(holder.itemView.context, data, getItemPosition(holder), showWhere)
        }
    }

    private fun bindContent(holder: DynamicItemViewHolder, data: CircleDynamicBean) {
        val content = data.content
        holder.contentText.setGoneIf(content.isNullOrEmpty())
        holder.contentText.text = content ?: ""
        holder.allContentText.setGoneIf(true)
        // The text gets its own open-detail click, the same one the whole card has.
        holder.contentText.setOnShakeProofClickListener { openDetail(data, getItemPosition(holder)) }
    }

    private fun bindMedia(holder: DynamicItemViewHolder, data: CircleDynamicBean) {
        holder.postImageView.setImage(data)
        holder.postImageView.onImageItemClickListener = object : PostImgView.OnImageItemClickListener {
            override fun onItemClick(imageBean: Any, position: Int) {
                // The preview list is built from data.images when the image is tapped. With no
                // images it returns before opening anything. The tapped index becomes the
                // preview's start, so tapping the third picture opens the preview at index 2.
                val images = data.images?.map { ImageEntity(it.url) } ?: return
                ImagePreviewer().previewAt(holder.itemView.context, position, images)
            }
        }
        val video = data.video
        // A video counts only with a non-empty url; a video object with an empty url hides both
        // video views.
        val hasVideo = video != null && !video.url.isNullOrEmpty()
        holder.webPageVideoLayer.setGoneIf(!hasVideo)
        holder.detailPlayer.setGoneIf(!hasVideo)
        if (hasVideo) {
            // hasVideo already showed video is not null. The first picture, if any, is passed as
            // the player's second argument.
            holder.detailPlayer.setUpVideo(video!!.url, data.images?.firstOrNull()?.url)
        }
        val link = data.webpageLink
        holder.linkLayer.setGoneIf(link == null)
        // Shows the title, else the raw link, else nothing.
        holder.linkDescText.text = link?.title ?: link?.link ?: ""
        holder.linkLayer.setOnShakeProofClickListener {
            // Prefers linkUrl over link. When both are null or empty the tap does nothing, and
            // this also covers a card with no link, whose layer is hidden.
            val target = link?.linkUrl ?: link?.link
            if (!target.isNullOrEmpty()) RouteBuilder(holder.itemView.context, target).start()
        }
    }

    private fun bindVote(holder: DynamicItemViewHolder, data: CircleDynamicBean, position: Int) {
        val votes = data.votes
        holder.voteView.setGoneIf(votes.isNullOrEmpty())
        // Without options the view is hidden and no vote listener is set for this post.
        if (votes.isNullOrEmpty()) return
        holder.voteView.setOptions(votes)
        holder.voteView.setVoteListener(object : VoteListener {
            override fun onVoteClick(view: View, position: Int, status: Boolean) {
                // This position is the option index the vote view reports, not the row's position.
                // getOrNull gives null for an index past the list, and vote then returns without
                // sending.
                vote(holder, data, votes.getOrNull(position), position)
            }

            override fun onVoteCleared() {}
        })
    }

    private fun vote(holder: DynamicItemViewHolder, data: CircleDynamicBean, option: VoteOptionEntity?, index: Int) {
        val postId = data.postId() ?: return
        // A post with neither id nor objectId, or an option without an id, sends nothing and tells
        // no listener.
        val optionId = option?.id ?: return
        // The listener hears the tap before the login check, so it is told even when the user is
        // not signed in and nothing is sent.
        voteClickListener?.onVoteClick(index, option, showWhere.name, getItemPosition(holder))
        // When requireLogin returns false, the vote stops here.
        if (!DcAccountManager.requireLogin(holder.itemView.context)) return
        circleApi.vote(postId, listOf(optionId)).subscribe({
            val options = it.res
            if (!it.err && options != null) {
                // The server's option list replaces the bean's votes, counts included, so a later
                // rebind of the same bean shows the result.
                data.votes = options
                if (holder.raiseText.tag === data) holder.voteView.setOptions(options)
            } else {
                // An error answer, or one with no options, only shows the server's message; the
                // bean and row stay as they were.
                ToastHelper.getInstance().show(holder.itemView.context, it.msg)
            }
        }, {
            ToastHelper.getInstance().show(holder.itemView.context, it.message)
        })
    }

    private fun bindTopic(holder: DynamicItemViewHolder, data: CircleDynamicBean) {
        val topic = data.topic
        // The chip hides on a talk's own detail page, where it would point at the page itself. It
        // also hides when the topic or its name is missing.
        val shown = topic != null && !topic.name.isNullOrEmpty() && showWhere != PostItemShowWhere.TalkDetail
        // The holder's topic views are nullable, so a layout without them skips all three steps.
        holder.circlePostTalkLayer?.setGoneIf(!shown)
        // A topic named "Shoes" shows as "#Shoes".
        holder.topicTitleText?.text = if (shown) "#${topic!!.name}" else ""
        // The click is set even when the chip is hidden; it routes with the topic's objectId,
        // which may be null.
        holder.circlePostTalkLayer?.setOnShakeProofClickListener {
            RouteBuilder(holder.itemView.context, CircleConstant.Uri.FIND_TOPIC_DETAIL)
                .withParam("id", topic?.objectId)
                .start()
        }
    }

    private fun bindTrading(holder: DynamicItemViewHolder, data: CircleDynamicBean) {
        // A post counts as a deal only when its type is "deal" and its price is not empty; a deal
        // post without a price shows no trading part.
        val deal = data.type == "deal" && !data.price.isNullOrEmpty()
        holder.tradingLayer.setGoneIf(!deal)
        holder.itemSizeLayer.setGoneIf(!deal)
        // Size rows are kept only when there are at least two: one entry gives an empty list and
        // the single-price line, while three entries give three rows.
        val sizes = data.goodsSizeList.orEmpty().takeIf { it.size > 1 }.orEmpty()
        holder.singlePriceLayer.setGoneIf(!deal || sizes.isNotEmpty())
        holder.manySizeLayer.setGoneIf(!deal || sizes.isEmpty())
        // Cleared before the early return, so a reused holder never keeps the size rows of the
        // post it showed before.
        holder.manySizeLayer.removeAllViews()
        if (!deal) return
        sizes.forEach {
            // Each row reads "size  ¥price", so size 42 at price 899 shows "42  ¥899". The row is
            // added to manySizeLayer by the inflate call.
            PostTradingManySizeItemLayoutBinding.inflate(LayoutInflater.from(holder.itemView.context), holder.manySizeLayer, true)
                .content.text = "${it.size}  ¥${it.price}"
        }
        holder.singleSizeText.text = data.goodsSize ?: ""
        holder.singlePriceSymbolText.text = "¥"
        holder.singlePriceText.text = data.price ?: ""
        // Joins the goods type and quality that are not null with a space; with both null the tag
        // is empty.
        holder.tradingTagText.text = listOfNotNull(data.goodsType, data.goodsQuality).joinToString(" ")
        holder.tradingText.text = data.product?.name ?: ""
        holder.tradingText.setGoneIf(data.product?.name.isNullOrEmpty())
        holder.otherPublishText.text = data.goodsAddress ?: ""
    }

    private fun bindBottom(holder: DynamicItemViewHolder, data: CircleDynamicBean, position: Int) {
        bindLike(holder, data)
        // With no comments, the label text is shown instead of 0.
        holder.commentText.text = if (data.commentCount > 0) data.commentCount.toString() else "评论"
        holder.commentLayout.setOnShakeProofClickListener {
            val listener = postListener
            // With a listener set, comment taps go only to it; otherwise they open the detail
            // page.
            if (listener != null) listener.onPostComment(data, getItemPosition(holder)) else openDetail(data, getItemPosition(holder))
        }
        bindCollection(holder, data)
        holder.shareLayout.setOnShakeProofClickListener {
            val listener = postListener
            if (listener != null) listener.onPostShare(data, getItemPosition(holder)) else share(holder, data)
        }
        // Hidden at 0 or below; the text is still set, so a hidden view holds "0浏览".
        holder.viewCountText.setGoneIf(data.readCount <= 0)
        holder.viewCountText.text = "${data.readCount}浏览"
        holder.certificationFailLayer.setGoneIf(true)
    }

    private fun bindLike(holder: DynamicItemViewHolder, data: CircleDynamicBean) {
        holder.raiseText.text = if (data.favorCount > 0) data.favorCount.toString() else "点赞"
        // The text and the icon both take the liked state through isSelected.
        holder.raiseText.isSelected = data.isFavored
        holder.raiseIcon.isSelected = data.isFavored
        // Set again on each call, so the redraw after a like keeps the same routing through
        // postListener or like().
        holder.raiseLayout.setOnShakeProofClickListener {
            val listener = postListener
            if (listener != null) listener.onPostLike(data, getItemPosition(holder)) else like(holder, data)
        }
    }

    private fun like(holder: DynamicItemViewHolder, data: CircleDynamicBean) {
        val postId = data.postId() ?: return
        if (!DcAccountManager.requireLogin(holder.itemView.context)) return
        // The new state is the opposite of the bean's current state. The bean changes only on
        // success, so two taps before the answer both send the same value.
        val favor = !data.isFavored
        circleApi.favorPost(postId, favor).subscribe({
            if (!it.err) {
                data.isFavored = favor
                // 5 likes and an unlike gives 4. An unlike at 0 stays 0 through coerceAtLeast.
                data.favorCount = (data.favorCount + if (favor) 1 else -1).coerceAtLeast(0)
                if (holder.raiseText.tag === data) bindLike(holder, data)
                // Posted only after the server accepted, carrying the post id and the new state.
                EventBus.getDefault().post(EventFavored(postId, favor))
            } else {
                ToastHelper.getInstance().show(holder.itemView.context, it.msg)
            }
        }, {
            ToastHelper.getInstance().show(holder.itemView.context, it.message)
        })
    }

    private fun bindCollection(holder: DynamicItemViewHolder, data: CircleDynamicBean) {
        holder.collectionImage.isSelected = data.collected
        holder.collectionText.text = if (data.collected) "已收藏" else "收藏"
        holder.collectionLayer.setOnShakeProofClickListener {
            // Labeled returns leave only the click lambda. A post without any id, or a user who is
            // not signed in, sends nothing.
            val postId = data.postId() ?: return@setOnShakeProofClickListener
            if (!DcAccountManager.requireLogin(holder.itemView.context)) return@setOnShakeProofClickListener
            val collect = !data.collected
            circleApi.collectPost(postId, collect).subscribe({
                if (!it.err) {
                    // Only a successful answer flips the bean. The redraw through bindCollection
                    // sets this listener again with the new state.
                    data.collected = collect
                    if (holder.raiseText.tag === data) bindCollection(holder, data)
                } else {
                    ToastHelper.getInstance().show(holder.itemView.context, it.msg)
                }
            }, {
                ToastHelper.getInstance().show(holder.itemView.context, it.message)
            })
        }
    }

    private fun share(holder: DynamicItemViewHolder, data: CircleDynamicBean) {
        val postId = data.postId() ?: return
        // On success the returned link is copied to the clipboard and a toast confirms it. An
        // error or empty link shows the server's message, and a failed request shows the
        // throwable's message.
        circleApi.requestDynamicLink(postId, true).subscribe({
            val link = it.res
            if (!it.err && !link.isNullOrEmpty()) {
                ClipboardUtils.copy(link)
                ToastHelper.getInstance().show(holder.itemView.context, "链接已复制")
            } else {
                ToastHelper.getInstance().show(holder.itemView.context, it.msg)
            }
        }, {
            ToastHelper.getInstance().show(holder.itemView.context, it.message)
        })
    }

    /** Hides the parts of the card this build does not show (ads, lotteries, parties, ranks). */
    private fun hideUnused(holder: DynamicItemViewHolder) {
        holder.adMaskLayer.setGoneIf(true)
        holder.lotteryStateLayer.setGoneIf(true)
        holder.lotteryDetailsLayer.setGoneIf(true)
        holder.partyLayer.setGoneIf(true)
        holder.hotRankLayer.setGoneIf(true)
        holder.productRecyclerView.setGoneIf(true)
        holder.goodCommentLayer.setGoneIf(true)
        holder.detailsScoreLayer.setGoneIf(true)
        holder.tradingDetailsLayer.setGoneIf(true)
    }

    /** Opens the post's detail page, unless the list is that page. */
    private fun openDetail(data: CircleDynamicBean, position: Int) {
        // A set listener takes every open, even on the detail page.
        val listener = postListener
        if (listener != null) {
            listener.onPostOpen(data, position)
            return
        }
        // On the detail page itself, a tap does not open the page again.
        if (showWhere == PostItemShowWhere.Detail) return
        val postId = data.postId() ?: return
        val activity = hostContext as? Activity
        // Routes from the context given when the binder was made, not from the row's view context.
        RouteBuilder(activity ?: hostContext, PostConstant.Uri.POST_DETAIL).withParam("id", postId).start()
    }

    /**
     * Prefers id and falls back to objectId. With both null, every server action and the detail
     * route do nothing.
     */
    private fun CircleDynamicBean.postId(): String? = id ?: objectId

    @Suppress("unused")
    private fun host(): FragmentActivity? = hostContext as? FragmentActivity
}
