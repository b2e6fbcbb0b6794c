/*
 * Retrofit endpoints behind HomeApi, written from HomeApi's callers (no interface for them was in
 * the tree). Paths are absolute under /xserver/home.
 */
package cool.dingstock.appbase.net.api.home

import cool.dalrora.appbase.entity.bean.home.HomeConfigEntity
import cool.dalrora.lib_base.entity.bean.home.HomeStreetWearData
import cool.dalrora.lib_base.entity.bean.home.HomeStreetWearGroupSection
import cool.dingstock.appbase.entity.bean.base.BasePageEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.home.HomePostData
import cool.dingstock.appbase.entity.bean.home.fashion.FashionListEntity
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean
import cool.dingstock.lib_base.entity.bean.home.HomeData
import cool.dingstock.lib_base.entity.bean.home.HomeLabContentBean
import cool.dingstock.lib_base.entity.bean.home.HomeProductGroup
import cool.dingstock.lib_base.entity.bean.home.HomeStreetWearRecommend
import cool.dingstock.lib_base.entity.bean.mine.RegionsBean
import cool.dingstock.appbase.entity.bean.circle.HomeNearbyLocationEntity
import cool.dingstock.appbase.entity.bean.circle.HomeTopicListEntity
import cool.dingstock.appbase.entity.bean.home.HotRankItemEntity
import io.reactivex.rxjava3.core.Flowable
import cool.dalrora.appbase.entity.bean.home.CalenderDataBean
import retrofit2.http.GET
import retrofit2.http.Query
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeApiService {

    /**
     * The home screen's popup configuration (ads and activity dialogs).
     */
    @GET("/xserver/home/config")
    suspend fun getHomeConfig(): BaseResult<HomeConfigEntity>

    // Endpoints of the home part's screens (home feed, street-wear tab, brand list, sell calendar,
    // group (sell week) page, lab and the fashion lists), added with their callers.

    /** The home feed: categories, head items, floating button and the first posts. */
    @GET("/xserver/home/info/v2")
    fun getHomeInfo(): Flowable<BaseResult<HomeData>>

    /** A page of home posts after nextKey (null: first page), of one talk when talkId is given. */
    @GET("/xserver/home/post/list")
    fun getHomePosts(
        @Query("nextKey") nextKey: Long?,
        @Query("talkId") talkId: String?
    ): Flowable<BaseResult<HomePostData>>

    /** The street-wear tab of a home category: its components (brands, groups, recommends). */
    @GET("/xserver/home/streetwear/index")
    fun getStreetWear(@Query("categoryId") categoryId: String?): Flowable<BaseResult<HomeStreetWearData>>

    /** A further page of the street-wear tab's recommends. */
    @GET("/xserver/home/streetwear/recommend")
    fun getStreetWearRecommends(
        @Query("categoryId") categoryId: String?,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<BasePageEntity<HomeStreetWearRecommend>>>

    /** Every street-wear brand. */
    @GET("/xserver/home/streetwear/brands")
    fun getStreetWearBrands(): Flowable<BaseResult<List<HomeBrandBean>>>

    /** A page of a brand's sell calendar: sections of groups under a date header. */
    @GET("/xserver/home/streetwear/calendar")
    fun getSellCalendar(
        @Query("brandId") brandId: String?,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<BasePageEntity<HomeStreetWearGroupSection>>>

    /** A page of a group's products, in groups under a header. */
    @GET("/xserver/home/streetwear/group")
    fun getSellGroup(
        @Query("groupId") groupId: String?,
        @Query("brandId") brandId: String?,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<BasePageEntity<HomeProductGroup>>>

    /** The entries of the lab screen. */
    @GET("/xserver/home/lab")
    fun getLabList(): Flowable<BaseResult<List<HomeLabContentBean>>>

    /** The fashion tabs. */
    @GET("/xserver/home/fashion/list")
    fun getFashionList(): Flowable<BaseResult<FashionListEntity>>

    /** A page of fashion brands after the cursor nextStr (empty: first page). */
    @GET("/xserver/home/fashion/brand/list")
    fun getFashionBrandList(@Query("nextStr") nextStr: String?): Flowable<BaseResult<FashionListEntity>>

    // Endpoints of the community post feeds (part post-circle): recommended, latest, followed,
    // one talk's and nearby posts, the hot-rank list and the home topic tabs.

    /** A page of recommended posts; type and nextKey are the previous page's (null: first page). */
    @GET("/xserver/community/post/recommend")
    fun getRecommendPosts(@Query("type") type: String?, @Query("nextKey") nextKey: Long?): Flowable<BaseResult<HomePostData>>

    /** A page of the newest posts after nextKey. */
    @GET("/xserver/community/post/latest")
    fun getLatestPosts(@Query("nextKey") nextKey: Long?): Flowable<BaseResult<HomePostData>>

    /** A page of the posts of the users the signed-in user follows. */
    @GET("/xserver/community/post/followed")
    fun getFollowedPosts(@Query("nextKey") nextKey: Long?): Flowable<BaseResult<HomePostData>>

    /** A page of one talk's (topic's) posts. */
    @GET("/xserver/community/post/talk")
    fun getTalkPosts(@Query("talkId") talkId: String?, @Query("nextKey") nextKey: Long?): Flowable<BaseResult<HomePostData>>

    /** A page of posts near a place, optionally matching a keyword; with recommended places. */
    @GET("/xserver/community/post/nearby")
    fun getNearbyPosts(
        @Query("nextKey") nextKey: Long?,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("city") city: String?,
        @Query("keyword") keyword: String?
    ): Flowable<BaseResult<HomeNearbyLocationEntity>>

    /** The hot-rank (hot discussion) list. */
    @GET("/xserver/community/discuss/hot/list")
    suspend fun getHotRankList(): BaseResult<ArrayList<HotRankItemEntity>>

    /** The topic tabs of the community home, with the hot trading shoes. */
    @GET("/xserver/community/talk/home")
    suspend fun getHomeTopics(): BaseResult<HomeTopicListEntity>

    /** The regions the user subscribed to (the tabs of the region-raffle screen). */
    @GET("/xserver/calendar/subscribe/region/get")
    fun getMyRegions(): Flowable<BaseResult<ArrayList<RegionsBean>>>

    /** A comment on a sneaker series (its details page) [find]. */
    @POST("/xserver/calendar/shoes/series/comment/save")
    fun saveSeriesComment(@Body body: RequestBody): Flowable<BaseResult<CircleDynamicDetailCommentsBean>>

    /** A comment on a post (the all-pictures page comments on the picture's post) [find]. */
    @POST("/xserver/community/comment/save")
    fun saveComment(@Body body: RequestBody): Flowable<BaseResult<CircleDynamicDetailCommentsBean>>

    /** The release calendar of a day: its releases, of the given brands and channels, and the featured ones [calendar]. */
    @GET("/xserver/calendar/raffle/list")
    fun getCalendar(
        @Query("date") date: Long,
        @Query("brandIds") brandIds: String?,
        @Query("filter") filter: String?,
    ): Flowable<BaseResult<CalenderDataBean>>
}
