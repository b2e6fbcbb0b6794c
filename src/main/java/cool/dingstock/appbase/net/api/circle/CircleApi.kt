/*
 * Wraps CircleApiService: post, comment, link and block calls. Flowable calls are switched to the
 * main thread by RxSchedulers.netToMainTransformer() and turn transport failures into DcException
 * through resumeOnNetworkError().
 */
package cool.dingstock.appbase.net.api.circle

import app.network.BaseApiService
import app.network.resumeOnNetworkError
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailBean
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicVideoDetailBean
import cool.dingstock.appbase.entity.bean.circle.CircleLinkBean
import cool.dingstock.appbase.entity.bean.circle.CircleCommentDetailBean
import cool.dingstock.appbase.entity.bean.circle.CircleDetailLoadBean
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.appbase.entity.bean.circle.VoteOptionEntity
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicVoteEntity
import cool.dingstock.appbase.entity.bean.circle.LocationEntity
import cool.dalrora.appbase.entity.bean.circle.CirclePublishBean
import cool.dingstock.appbase.entity.bean.post.CancelShieldResultEntity
import cool.dingstock.appbase.entity.bean.post.ShieldUserEntity
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import retrofit2.Retrofit

class CircleApi @Inject constructor(retrofit: Retrofit) : BaseApiService<CircleApiService>(retrofit) {

    private fun <T : Any> Flowable<T>.onMain(): Flowable<T> =
        compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun requestDynamicLink(dynamicId: String, isShare: Boolean): Flowable<BaseResult<String>> =
        service.getPostLink(dynamicId, isShare).onMain()

    fun requestDynamicDetail(isShare: Boolean, dynamicId: String): Flowable<BaseResult<String>> =
        service.getPostDetailText(dynamicId, isShare).onMain()

    fun requestLinkInfo(link: String): Flowable<BaseResult<String>> = service.getLinkInfoText(link).onMain()

    fun requestPostInfo(postId: String): Flowable<BaseResult<String>> = service.getPostInfoText(postId).onMain()

    fun loadLinkInfo(link: String?): Flowable<BaseResult<CircleLinkBean>> =
        service.resolveLink(RequestParams().put("link", link).toRequestBody()).onMain()

    fun loadVideoDetail(postId: String): Flowable<BaseResult<CircleDynamicVideoDetailBean>> =
        service.getMediaCache(postId).onMain()

    fun getDynamicDetail(postId: String): Flowable<BaseResult<CircleDynamicDetailBean>> =
        service.getPostDetail(postId).onMain()

    /**
     * Hides the post from the user's feeds.
     */
    fun blockPost(postId: String): Flowable<BaseResult<String>> =
        service.markUninterested(RequestParams().put("postId", postId).toRequestBody()).onMain()

    fun reportPost(postId: String): Flowable<BaseResult<String>> =
        service.submitReport(RequestParams().put("postId", postId).toRequestBody()).onMain()

    fun deletePost(postId: String): Flowable<BaseResult<String>> =
        service.deletePost(RequestParams().put("postId", postId).toRequestBody()).onMain()

    fun favorComment(commentId: String, favor: Boolean): Flowable<BaseResult<String>> =
        service.favorComment(RequestParams().put("commentId", commentId).put("favor", favor).toRequestBody())
            .onMain()

    fun shieldUser(userId: String): Flowable<BaseResult<ShieldUserEntity>> =
        service.saveBlock(RequestParams().put("userId", userId).toRequestBody()).onMain()

    fun cancelShieldUser(userId: String): Flowable<BaseResult<CancelShieldResultEntity>> =
        service.cancelShield(RequestParams().put("userId", userId).toRequestBody()).onMain()

    // Likes, collects, votes and comments of posts (part post-circle).

    fun favorPost(postId: String, favor: Boolean): Flowable<BaseResult<String>> =
        service.favorPost(RequestParams().put("postId", postId).put("favor", favor).toRequestBody()).onMain()

    fun collectPost(postId: String, collect: Boolean): Flowable<BaseResult<String>> =
        service.collectPost(RequestParams().put("postId", postId).put("collect", collect).toRequestBody()).onMain()

    /** Votes for the options of the post's poll; answers every option with its new count. */
    fun vote(postId: String, optionIds: List<String>): Flowable<BaseResult<ArrayList<VoteOptionEntity>>> =
        service.submitVote(RequestParams().put("postId", postId).put("optionIds", optionIds).toRequestBody()).onMain()

    /** A page of a post's comments, in sections. */
    fun commentPage(postId: String, nextKey: Long): Flowable<BaseResult<CircleDetailLoadBean>> =
        service.getCommentPage(postId, nextKey).onMain()

    /** A comment with a page of its replies. */
    fun commentDetail(commentId: String, nextKey: Long?): Flowable<BaseResult<CircleCommentDetailBean>> =
        service.getCommentDetail(commentId, nextKey).onMain()

    /**
     * Comments on a post; a reply names the comment it answers (mentionedId) and its top-level
     * comment (mainId). Pictures are sent as the urls of their uploaded files.
     */
    fun postComment(
        postId: String?,
        mentionedId: String?,
        mainId: String?,
        content: String?,
        dynamicImgUrl: String?,
        staticImgUrl: String?,
        dcEmojiId: String?,
    ): Flowable<BaseResult<CircleDynamicDetailCommentsBean>> =
        service.saveComment(
            commentParams("postId", postId, mentionedId, mainId, content, dynamicImgUrl, staticImgUrl, dcEmojiId)
                .toRequestBody()
        ).onMain()

    fun deleteComment(commentId: String): Flowable<BaseResult<String>> =
        service.updateComment(RequestParams().put("commentId", commentId).put("delete", true).toRequestBody()).onMain()

    fun reportComment(commentId: String): Flowable<BaseResult<String>> =
        service.submitReport(RequestParams().put("commentId", commentId).toRequestBody()).onMain()

    /** Counts a view of the post. */
    fun markRead(postId: String): Flowable<BaseResult<Any>> = service.markPostRead(postId).onMain()

    // ---- publishing (find's post and trade editors, shoes' series photo post) [find] ----

    /** The place of a post as the server keeps it. */
    private fun placeOf(location: LocationEntity?): Map<String, Any?>? = location?.let {
        mapOf("id" to it.id, "name" to it.name, "address" to it.address, "latitude" to it.latitude, "longitude" to it.longitude)
    }

    /**
     * A community post: text, pictures (their urls), an optional vote, link and place, filed under
     * a talk, a party (activity) or a hot discussion when their ids are given.
     */
    fun publishDynamic(
        talkId: String?,
        activityId: String?,
        discussId: String?,
        votes: List<CircleDynamicVoteEntity>?,
        link: CircleLinkBean?,
        content: String?,
        imageUrls: List<String>,
        location: LocationEntity?,
    ): Flowable<BaseResult<CirclePublishBean>> {
        val params = RequestParams().put("content", content).put("images", imageUrls)
        if (!talkId.isNullOrEmpty()) params.put("talkId", talkId)
        if (!activityId.isNullOrEmpty()) params.put("activityId", activityId)
        if (!discussId.isNullOrEmpty()) params.put("discussId", discussId)
        if (!votes.isNullOrEmpty()) params.put("votes", votes.map { it.voteContent })
        if (link != null) params.put("webpageLink", link)
        placeOf(location)?.let { params.put("location", it) }
        return service.savePost(params.toRequestBody()).onMain()
    }

    /**
     * A trade post: as publishDynamic, plus the goods' type and quality, the sizes with their asking
     * prices (size to price; the first pair is also sent as the post's size and price), the goods
     * (productId) and whether the seller takes offers (openTrade). isDeal files it as a trade.
     */
    fun publishPost(
        talkId: String?,
        activityId: String?,
        discussId: String?,
        votes: List<CircleDynamicVoteEntity>?,
        link: CircleLinkBean?,
        content: String?,
        imageUrls: List<String>,
        location: LocationEntity?,
        isDeal: Boolean,
        goodsType: String?,
        goodsQuality: String?,
        goodsSizeList: List<Pair<String, String?>>?,
        productId: String?,
        openTrade: Boolean?,
    ): Flowable<BaseResult<CirclePublishBean?>> {
        val params = RequestParams().put("content", content).put("images", imageUrls)
        if (!talkId.isNullOrEmpty()) params.put("talkId", talkId)
        if (!activityId.isNullOrEmpty()) params.put("activityId", activityId)
        if (!discussId.isNullOrEmpty()) params.put("discussId", discussId)
        if (!votes.isNullOrEmpty()) params.put("votes", votes.map { it.voteContent })
        if (link != null) params.put("webpageLink", link)
        placeOf(location)?.let {
            params.put("location", it)
            params.put("goodsAddress", location?.name)
        }
        if (isDeal) params.put("postType", "deal")
        params.put("goodsType", goodsType).put("goodsQuality", goodsQuality)
        val sizes = goodsSizeList.orEmpty()
        params.put("goodsSizeList", sizes.map { mapOf("size" to it.first, "price" to it.second) })
        sizes.firstOrNull()?.let { params.put("goodsSize", it.first).put("price", it.second) }
        if (!productId.isNullOrEmpty()) params.put("productId", productId)
        if (openTrade != null) params.put("openTrade", openTrade)
        return service.savePost(params.toRequestBody()).onMain().map<BaseResult<CirclePublishBean?>> { it }
    }

    /**
     * A post of one's own pictures of a sneaker (postType "series"): its title, picture urls, the
     * sneaker (productSeriesId) and its series (publishId), and the pictures' width-to-height scale.
     */
    fun publish(
        title: String?,
        pics: List<String>,
        productSeriesId: String?,
        postType: String,
        publishId: String?,
        scale: Int,
    ): Flowable<BaseResult<CirclePublishBean>> {
        val params = RequestParams().put("content", title).put("images", pics).put("postType", postType)
            .put("scale", scale)
        if (!productSeriesId.isNullOrEmpty()) params.put("productId", productSeriesId)
        if (!publishId.isNullOrEmpty()) params.put("seriesId", publishId)
        return service.savePost(params.toRequestBody()).onMain()
    }

    /** Publishes a post from its fields (content, images, talkId, webpageLink, deal fields ...). */
    fun savePost(fields: Map<String, Any?>): Flowable<BaseResult<CirclePublishBean>> =
        service.savePost(RequestParams(fields).toRequestBody()).onMain()

    companion object {
        /**
         * The fields of a new comment on the object idKey names (postId, or seriesId for a sneaker
         * series): the content, and only when given the comment it answers (mentionedId), its
         * top-level comment (mainId), the pictures' urls and the emoji.
         */
        fun commentParams(idKey: String, id: String?, mentionedId: String?, mainId: String?, content: String?,
                          dynamicImgUrl: String?, staticImgUrl: String?, dcEmojiId: String?): BaseApiService.RequestParams {
            val params = BaseApiService.RequestParams().put(idKey, id).put("content", content)
            if (!mentionedId.isNullOrEmpty()) params.put("mentionedId", mentionedId)
            if (!mainId.isNullOrEmpty()) params.put("mainId", mainId)
            if (!staticImgUrl.isNullOrEmpty()) params.put("staticImg", mapOf("url" to staticImgUrl))
            if (!dynamicImgUrl.isNullOrEmpty()) params.put("dynamicImg", mapOf("url" to dynamicImgUrl))
            if (!dcEmojiId.isNullOrEmpty()) params.put("emojiId", dcEmojiId)
            return params
        }
    }
}
