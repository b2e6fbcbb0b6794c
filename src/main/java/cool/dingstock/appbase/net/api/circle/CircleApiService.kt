/*
 * Declares the Retrofit endpoints for community posts and comments: tracking, saving and updating
 * posts and comments, post detail and comment paging, link resolving, likes, collects, votes, read
 * and uninterested marks, reports and user blocking. Every method returns an RxJava Flowable of
 * BaseResult, so a request is only sent once the Flowable is subscribed. Write calls take a
 * ready-built okhttp RequestBody, so the field names and media type come from the caller. Some
 * paths back two methods, such as comment detail and report, which differ only in how the response
 * is parsed.
 */
package cool.dingstock.appbase.net.api.circle

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleCommentDetailBean
import cool.dingstock.appbase.entity.bean.circle.CircleDetailLoadBean
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailBean
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicVideoDetailBean
import cool.dingstock.appbase.entity.bean.circle.CircleLinkBean
import cool.dalrora.appbase.entity.bean.circle.CirclePublishBean
import cool.dingstock.appbase.entity.bean.circle.VoteOptionEntity
import cool.dingstock.appbase.entity.bean.post.CancelShieldResultEntity
import cool.dingstock.appbase.entity.bean.post.ShieldUserEntity

import io.reactivex.rxjava3.core.Flowable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations. Every path starts with a slash, so it
 * replaces any path on the base URL and keeps only its scheme and host.
 */
interface CircleApiService {

    /**
     * The second argument goes out as the postId query parameter, whatever its Kotlin name.
     * Retrofit drops any null argument from the query string, so queryTrack("like", null, null)
     * requests /xserver/blank/track?action=like.
     */
    @GET("/xserver/blank/track")
    fun queryTrack(
        @Query("action") action:String?,
        @Query("postId") userId: String?,
        @Query("type")type:String?
    ): Flowable<BaseResult<Any>>

    /**
     * Uses the same track path as queryTrack but is sent as POST, so the tracked fields travel in
     * the body the caller built instead of the query string.
     */
    @POST("/xserver/blank/track")
    fun reportTrack(
        @Body body: RequestBody
    ): Flowable<BaseResult<Any>>

    /**
     * nextKey is nullable and is left out of the URL when null. The same path is also read by
     * getCommentDetailPage, which maps the reply to CircleDetailLoadBean instead of
     * CircleCommentDetailBean.
     */
    @GET("/xserver/community/comment/detail")
    fun getCommentDetail(
        @Query("id") id: String,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<CircleCommentDetailBean>>

    /**
     * The reply body is parsed into CircleDynamicDetailCommentsBean, rather than the String that
     * most write calls here return.
     */
    @POST("/xserver/community/comment/save")
    fun saveComment(
        @Body body: RequestBody
    ): Flowable<BaseResult<CircleDynamicDetailCommentsBean>>

    /*
     * 保存动态
     * */
    @POST("/xserver/community/post/save")
    fun savePost(
        @Body body: RequestBody
    ): Flowable<BaseResult<CirclePublishBean>>


    /*
    * 更新帖子
    * */
    @POST("/xserver/community/post/update")
    fun updatePost(
        @Body body: RequestBody
    ): Flowable<BaseResult<String>>


    /**
     * id is non-null, so the id query parameter is always sent. The reply is a single
     * CircleDynamicDetailBean rather than a paged result.
     */
    @GET("/xserver/community/post/detail")
    fun getPostDetail(
        @Query("id") id: String
    ): Flowable<BaseResult<CircleDynamicDetailBean>>

    /**
     * 获取点击链接的所属类型跳转地址
     */
    @POST("/xserver/community/resolvelink")
    fun resolveLink(
        @Body body: RequestBody
    ): Flowable<BaseResult<CircleLinkBean>>

    /*
     * 获取媒体缓存
     * */
    @GET("/xserver/community/cache/media")
    fun getMediaCache(
        @Query("postId") postId: String
    ): Flowable<BaseResult<CircleDynamicVideoDetailBean>>


    /**
     * 圈子的点赞，取消点赞
     */
    @POST("/xserver/community/post/favor")
    fun favorPost(
        @Body body: RequestBody
    ): Flowable<BaseResult<String>>

    /**
     * 评论点赞，取消点赞
     */
    @POST("/xserver/community/comment/favor")
    fun favorComment(
        @Body body: RequestBody
    ): Flowable<BaseResult<String>>

    /**
     * 收藏
     */
    @POST("/xserver/community/post/collect")
    fun collectPost(
        @Body body: RequestBody
    ): Flowable<BaseResult<String>>

    /**
     * 分页评论列表
     */
    @GET("/xserver/community/comment/page")
    fun getCommentPage(
        @Query("postId") postId: String,
        @Query("nextKey") nextKey: Long
    ): Flowable<BaseResult<CircleDetailLoadBean>>


    /**
     * 圈子的社群投票
     */
    @POST("/xserver/community/vote")
    fun submitVote(
        @Body body: RequestBody
    ): Flowable<BaseResult<ArrayList<VoteOptionEntity>>>


    /**
     * 圈子标记想要
     */
    @POST("/xserver/community/post/want")
    fun wantPost(
        @Body body: RequestBody
    ): Flowable<BaseResult<String>>


    /**
     * 圈子的社群标记不感兴趣
     */
    @POST("/xserver/community/post/uninterested")
    fun markUninterested(
        @Body body: RequestBody
    ): Flowable<BaseResult<String>>


    /**
     * 圈子标记已阅读
     */
    @GET("/xserver/community/post/read")
    fun markPostRead(
        @Query("postId") postId: String
    ): Flowable<BaseResult<Any>>


    /**
     * 圈子标评论详情
     */
    @GET("/xserver/community/comment/detail")
    fun getCommentDetailPage(
        @Query("id") id: String,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<CircleDetailLoadBean>>


    /**
     * 更新评论
     */
    @POST("/xserver/community/comment/update")
    fun updateComment(
        @Body body: RequestBody
    ): Flowable<BaseResult<String>>


    /**
     * 举报
     */
    @POST("/xserver/community/report/do")
    fun submitReport(
        @Body body: RequestBody
    ): Flowable<BaseResult<String>>


    /**
     * 举报
     */
    @POST("/xserver/community/report/do")
    fun submitReportRetry(
        @Body body: RequestBody
    ): Flowable<BaseResult<String>>


    /**
     * 取消屏蔽
     */
    @POST("/xserver/user/block/cancel")
    fun cancelShield(
        @Body body: RequestBody
    ): Flowable<BaseResult<CancelShieldResultEntity>>


    /**
     * 屏蔽用户
     */
    @POST("/xserver/user/block/save")
    fun saveBlock(
        @Body body: RequestBody
    ): Flowable<BaseResult<ShieldUserEntity>>

    // Endpoints CircleApi's callers need that the interface above lacked (written with CircleApi).

    /**
     * The link of a post; isShare asks for the link used when sharing.
     */
    @GET("/xserver/community/post/link")
    fun getPostLink(@Query("postId") postId: String, @Query("share") isShare: Boolean): Flowable<BaseResult<String>>

    /**
     * A post's detail as JSON text.
     */
    @GET("/xserver/community/post/detail/text")
    fun getPostDetailText(@Query("postId") postId: String, @Query("share") isShare: Boolean): Flowable<BaseResult<String>>

    /**
     * The title and cover of a pasted link as JSON text.
     */
    @GET("/xserver/community/link/info")
    fun getLinkInfoText(@Query("link") link: String): Flowable<BaseResult<String>>

    /**
     * A post's summary as JSON text.
     */
    @GET("/xserver/community/post/info")
    fun getPostInfoText(@Query("postId") postId: String): Flowable<BaseResult<String>>

    @POST("/xserver/community/post/delete")
    fun deletePost(@Body body: RequestBody): Flowable<BaseResult<String>>
}
