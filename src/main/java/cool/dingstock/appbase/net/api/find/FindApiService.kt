/*
 * Declares the Retrofit endpoints behind discovery and community browsing: discussion and activity
 * details, topics and topic follows, hot rankings, message notification options, cities and nearby
 * places, product and post search, and follow lists. Paged calls take a cursor that the caller
 * carries over from the previous page: a Long nextKey, a String nextStr or an Int pageNo. A null
 * nextKey or nextStr is left out of the query. Methods mix Flowable, which is sent on
 * subscription, with suspend, which must run in a coroutine. Some paths back two methods with
 * different reply types, so the same request can be read as a page of posts or as a richer detail
 * entity.
 */
package cool.dingstock.appbase.net.api.find

import cool.dingstock.appbase.entity.bean.base.BasePageEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dingstock.appbase.entity.bean.circle.GoodsListBean
import cool.dingstock.appbase.entity.bean.circle.GroupCityBean
import cool.dingstock.appbase.entity.bean.circle.LocationEntity
import cool.dingstock.appbase.entity.bean.home.HotRankItemEntity
import cool.dingstock.appbase.entity.bean.mine.IMNotificationSettingEntity
import cool.dingstock.appbase.entity.bean.mine.MineFollowEntity
import cool.dingstock.appbase.entity.bean.topic.TopListEntity
import cool.dingstock.appbase.entity.bean.topic.TopicDetailEntity
import cool.dingstock.appbase.entity.bean.topic.TopicDiscoverEntity
import cool.dingstock.appbase.entity.bean.topic.party.HotRankDetailEntity
import cool.dingstock.appbase.entity.bean.topic.party.PartyDetailsResultEntity

import io.reactivex.rxjava3.core.Flowable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path begins with a slash, so only the base URL's scheme and host are used. POST bodies are
 * RequestBody objects that the caller has already serialized.
 */
interface FindApiService {

    /**
     * 获取讨论的详情
     */
    @GET("/xserver/community/discuss/detail")
    suspend fun getDiscussDetail(
        @Query("id") id: String?,
        @Query("nextKey") nextKey: Long?
    ): BaseResult<BasePageEntity<CircleDynamicBean>>

    /**
     * 获取活动详情
     */
    @GET("/xserver/community/activity/detail")
    suspend fun getActivityDetail(
        @Query("id") id: String?,
        @Query("nextKey") nextKey: Long?
    ): BaseResult<BasePageEntity<CircleDynamicBean?>?>


    /**
     * Uses the same path as getActivityDetail but without nextKey, and the reply is read as
     * PartyDetailsResultEntity rather than a page of CircleDynamicBean. getHotRankDetail does the
     * same for the discuss detail path.
     */
    @GET("/xserver/community/activity/detail")
    suspend fun getPartyDetails(
        @Query("id") id: String?,
    ): BaseResult<PartyDetailsResultEntity>

    /**  获取热度排行副列表热度*/
    @GET("/xserver/community/discuss/detail")
    suspend fun getHotRankDetail(
        @Query("id") id: String?,
    ): BaseResult<HotRankDetailEntity>

    /**
     * 获取话题详情
     * @param id String 话题id
     */
    @GET("/xserver/community/talk/detail")
    fun getTopicDetail(
        @Query("id") id: String,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<TopicDetailEntity>>

    /**
     * Uses the same path as getTopicDetail and is told apart by the extra requestPost parameter.
     * Because of its Kotlin default, callers that omit it still send it: fetchTopicPost("t1",
     * null) requests /xserver/community/talk/detail?id=t1&requestPost=requestPost and reads a page
     * of CircleDynamicBean.
     */
    @GET("/xserver/community/talk/detail")
    fun fetchTopicPost(
        @Query("id") id: String,
        @Query("nextKey") nextKey: Long?,
        @Query("requestPost") requestPost: String = "requestPost"
    ): Flowable<BaseResult<BasePageEntity<CircleDynamicBean>>>


    /**
     * 发现页话题推荐
     */
    @GET("/xserver/community/talk/recommend")
    fun getTopicRecommend(
        @Query("nextStr") nextStr: String?
    ): Flowable<BaseResult<TopListEntity>>

    /**
     * 发现页话题关系
     */
    @GET("/xserver/community/talk/relation/page")
    fun getTopicRelations(
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<TopListEntity>>

    /**
     * 发现页话题热搜
     */
    @GET("/xserver/community/talk/discover")
    fun getTopicDiscover(
        @Query("nextStr") nextStr: String?
    ): Flowable<BaseResult<TopicDiscoverEntity>>

    /**
     * 获悉更多话题
     */
    @GET("/xserver/community/talk/page")
    fun getTopicPage(
        @Query("userId") userId: String,
        @Query("nextKey") nextKey: Long?,
        @Query("showDealTalk") showDealTalk: Boolean
    ): Flowable<BaseResult<TopListEntity>>

    /**
     * 关注,取关
     */
    @POST("/xserver/community/talk/relation")
    fun updateTopicRelation(
        @Body body: RequestBody
    ): Flowable<BaseResult<String?>>

    /**
     * 获取消息通知设置
     */
    @GET("/xserver/community/message/options/find")
    suspend fun getMessageOptions(
        @Query("userId") userId: String?
    ): BaseResult<IMNotificationSettingEntity>

    /**
     * 更新消息通知设置
     */
    @POST("/xserver/community/message/options/update")
    suspend fun updateMessageOptions(
        @Body body: RequestBody
    ): BaseResult<Any>

    /**
     * 发现模块热度榜
     */
    @GET("/xserver/community/discuss/hot/list")
    suspend fun getHotList(
    ): BaseResult<ArrayList<HotRankItemEntity>>


    /**
     * Suspend call with no parameters. The cities come back as a list of GroupCityBean groups
     * rather than a flat list.
     */
    @GET("/xserver/community/place/citys")
    suspend fun getCitys(): BaseResult<List<GroupCityBean>>

    /**
     * Longitude is sent before latitude. Both are non-null Doubles written in their decimal string
     * form, for example longitude=121.47&latitude=31.23.
     */
    @GET("/xserver/community/place/city")
    suspend fun getCity(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double
    ): BaseResult<CityBean>


    /**
     * Pages by an Int pageNo instead of a nextKey cursor, so the caller counts pages itself. The
     * coordinates use the same order and form as in getCity.
     */
    @GET("/xserver/community/place/explore")
    fun explorePlaces(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double,
        @Query("pageNo") pageNo: Int
    ): Flowable<BaseResult<List<LocationEntity>?>>


    /**
     * Adds a non-null keyword to the explorePlaces parameters. Retrofit URL-encodes query values,
     * so spaces and non-ASCII text are percent-encoded in the request.
     */
    @GET("/xserver/community/place/search")
    fun searchPlaces(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double,
        @Query("pageNo") pageNo: Int,
        @Query("keyword") keyword: String
    ): Flowable<BaseResult<List<LocationEntity>?>>

    /** 搜索推荐商品 */
    @POST("/xserver/search/product")
    suspend fun searchProducts(
        @Body body: RequestBody
    ): BaseResult<GoodsListBean>

    /**
     * 社区搜索动态列表
     * */
    @POST("/xserver/search/post/deal")
    fun searchPosts(
        @Body body: RequestBody
    ): Flowable<BaseResult<BasePageEntity<CircleDynamicBean>>>

    /**
     * 获取互相关注列表
     */
    @GET("/xserver/community/relation/mutual")
    suspend fun getMutualFollows(
        @Query("nextKey") nextKey: Long?
    ): BaseResult<MineFollowEntity>


    /**
     * 获取关注列表
     */
    @GET("/xserver/community/relation/me")
    fun getMyFollowing(
        @Query("userId") userId: String,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<MineFollowEntity>>

    /**
     * 获取粉丝列表
     */
    @GET("/xserver/community/relation/followme")
    fun getFollowers(
        @Query("userId") userId: String,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<MineFollowEntity>>


    /**
     * 获取帖子点赞列表
     */
    @GET("/xserver/community/favor/post/page")
    fun getFavorPosts(
        @Query("postId") postId: String,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<MineFollowEntity>>


}
