/*
 * Declares the Retrofit endpoints that RaffleApi calls. Methods returning Flowable need an RxJava
 * call adapter on the Retrofit instance. Suspend methods return the decoded BaseResult directly
 * and throw on failure. POST endpoints take a prebuilt RequestBody, so their field names live in
 * RaffleApi. Every path begins with a slash, which Retrofit resolves against the host root,
 * dropping any path segment of the base URL.
 */
package cool.dingstock.appbase.net.api.raffle

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.appbase.entity.bean.goods.TopGoodsResultEntity
import cool.dingstock.lib_base.entity.bean.home.HomeData
import cool.dalrora.appbase.entity.bean.raffle.OnSaleProductEntity
import cool.dalrora.appbase.entity.bean.raffle.RaffleProductEntity
import cool.dalrora.appbase.entity.bean.raffle.RaffleRecommendEntity
import cool.dalrora.appbase.entity.bean.raffle.SaleTideJohnEntity
import cool.dingstock.appbase.entity.bean.tide.HomeTideResultEntity
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getTopList takes its date as a String, so the Long conversion happens in RaffleApi.
 * getUpcomingPage and getRecommendHome accept nullable queries, which Retrofit leaves out when
 * they are null.
 */
interface RaffleApiServer {

    /**
     * 用户力度 -like/dislike
     */
    @POST("/xserver/calendar/tide/favor")
    fun favorTide(
        @Body body: RequestBody
    ): Flowable<BaseResult<String>>


    /**
     * 发售-即将发售
     */
    @GET("/xserver/calendar/recommend/upcoming/page")
    suspend fun getUpcomingPage(
        @Query("nextKey") nextKey: Long?
    ): BaseResult<OnSaleProductEntity>

    /**
     * 发售-加入潮集
     */
    @POST("/xserver/calendar/tide/join")
    suspend fun joinTide(
        @Body body: RequestBody
    ): BaseResult<SaleTideJohnEntity>

    /**
     * 发售-推荐潮集
     */
    @GET("/xserver/calendar/recommend/list")
    suspend fun getRecommendList(
        @Query("sectionId") sectionId: String,
        @Query("category") category: String
    ): BaseResult<ArrayList<RaffleProductEntity>>

    /**
     * 发售-推荐首页
     */
    @GET("/xserver/calendar/recommend/home")
    suspend fun getRecommendHome(
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
    ): BaseResult<RaffleRecommendEntity>

    /**
     * 时间列表
     */
    @GET("/xserver/calendar/raffle/time/list")
    suspend fun getTimeList(): BaseResult<List<Long>>


    /**
     * 热卖-TOP商品
     */
    @GET("/xserver/calendar/tide/top/list")
    fun getTopList(
        @Query("date") date: String,
        @Query("category") category: String
    ): Flowable<BaseResult<TopGoodsResultEntity>>

    /**
     * 热卖-热卖时间列表
     */
    @GET("/xserver/calendar/tide/top/time/list")
    suspend fun getTopTimeList(): BaseResult<List<Long>>

    /**
     * 首页-首页数据
     */
    @GET("/xserver/home/info/v2")
    fun getHomeInfo(): Flowable<BaseResult<HomeData>>

    /**
     * 潮集-获取潮集列表
     */
    @POST("/xserver/calendar/tide/list")
    fun listTides(
        @Body body: RequestBody
    ): Flowable<BaseResult<HomeTideResultEntity>>

    /**
     * 潮集-潮集订阅
     */
    @POST("/xserver/calendar/tide/subscribe")
    fun subscribeTide(
        @Body body: RequestBody
    ): Flowable<BaseResult<String>>
}
