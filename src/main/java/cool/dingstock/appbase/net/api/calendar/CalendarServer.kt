package cool.dingstock.appbase.net.api.calendar

import cool.dingstock.appbase.entity.bean.base.BasePageEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.appbase.entity.bean.calendar.DealDetailsEntity
import cool.dalrora.appbase.entity.bean.calendar.DealPostItemEntity
import cool.dalrora.appbase.entity.bean.calendar.PriceListResultEntity
import cool.dingstock.appbase.entity.bean.calendar.SmsInputTemplateEntity
import cool.dingstock.appbase.entity.bean.circle.CircleCommentDetailBean
import cool.dingstock.appbase.entity.bean.circle.CircleDetailLoadBean
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dalrora.appbase.entity.bean.circle.CircleProductCommentPage
import cool.dalrora.appbase.entity.bean.circle.ProductCommentEntity
import cool.dalrora.appbase.entity.bean.home.HomeProductDetailData
import cool.dingstock.appbase.entity.bean.home.SmsRegistrationEntity
import cool.dingstock.appbase.entity.bean.mine.LotteryNoteListBean
import cool.dingstock.appbase.entity.bean.mine.UpdateLotteryBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorMenuBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorOfflineEntity
import cool.dingstock.appbase.entity.bean.shoes.SeriesBean
import cool.dingstock.appbase.entity.bean.shoes.ShoesHomeBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 描述 日历模块接口
 */
interface CalendarServer {

    /**
     * 获取抽签详情
     * @param productId 商品id
     * @param longitude 当前经度
     * @param latitude 当前纬度
     */
    @GET("/xserver/calendar/raffle/detail")
    suspend fun getRaffleDetail(
        @Query("productId") productId: String,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?
    ): BaseResult<HomeProductDetailData>

    /**
     * 报名抽签
     */
    @POST("/xserver/calendar/raffle/join")
    fun joinRaffle(@Body params: RequestBody): Flowable<BaseResult<String>>

    /**
     * 获取报名抽签记录
     */
    @GET("/xserver/calendar/raffle/join/record/page")
    suspend fun listLotteryRecords(
        @Query("nextKey") nextKey: Long?,
        @Query("date") date: Long,
        @Query("state") state: String?
    ): BaseResult<LotteryNoteListBean>

    /**
     * 删除报名抽签记录
     */
    @POST("/xserver/calendar/raffle/join/record/delete")
    suspend fun deleteLotteryRecord(@Body params: RequestBody): BaseResult<Any>

    /**
     * 更新报名抽签记录
     */
    @POST("/xserver/calendar/raffle/join/record/update")
    suspend fun updateLotteryRecord(@Body params: RequestBody): BaseResult<UpdateLotteryBean>

    /**
     * 订阅区域
     */
    @POST("/xserver/calendar/region/subscribe")
    fun subscribeRegion(@Body params: RequestBody): Flowable<BaseResult<String>>

    /**
     * 获取区域分组
     */
    @GET("/xserver/calendar/region/group")
    fun fetchOffline(
        @Query("type") type: String,
        @Query("longitude") longitude: Double? = null,
        @Query("latitude") latitude: Double? = null
    ): Flowable<BaseResult<List<MonitorOfflineEntity>>>

    /**
     * 获取监控菜单
     */
    @GET("/xserver/monitor/subscribe/menu")
    fun getMonitorMenu(@Query("source") source: String?): Flowable<BaseResult<List<MonitorMenuBean>>>

    /**
     * 根据brandId获取系列列表
     */
    @GET("/xserver/calendar/shoes/series/list")
    suspend fun listSeries(@Query("brandId") brandId: String): BaseResult<SeriesBean>

    /**
     * 获取系列评论分页列表
     */
    @GET("/xserver/calendar/shoes/series/comment/page")
    fun listSeriesComments(
        @Query("seriesId") productId: String?,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<CircleProductCommentPage>>

    /**
     * 更新系列评论
     */
    @POST("/xserver/calendar/shoes/series/comment/update")
    fun updateSeriesComment(@Body params: RequestBody): Flowable<BaseResult<String>>

    /**
     * 获取系列评论详情
     */
    @GET("/xserver/calendar/shoes/series/comment/detail")
    fun getSeriesCommentDetail(
        @Query("id") id: String?,
        @Query("nextKey") nextKey: Long?,
    ): Flowable<BaseResult<CircleCommentDetailBean>>

    /**
     * 评论点赞
     */
    @POST("/xserver/calendar/comment/favor")
    fun favorComment(@Body params: RequestBody): Flowable<BaseResult<String>>

    /**
     * 评论举报
     */
    @POST("/xserver/calendar/report/comment/do")
    fun reportComment(@Body params: RequestBody): Flowable<BaseResult<String>>

    /**
     * 系列评论点赞
     */
    @POST("/xserver/calendar/shoes/series/comment/favor")
    fun favorSeriesComment(@Body params: RequestBody): Flowable<BaseResult<String>>

    /**
     * 商品点赞
     */
    @POST("/xserver/calendar/product/favor")
    fun favorProduct(@Body params: RequestBody): Flowable<BaseResult<String>>

    /**
     * 系列评论新增
     */
    @POST("xserver/calendar/shoes/series/comment/save")
    fun saveSeriesComment(@Body params: RequestBody): Flowable<BaseResult<CircleDynamicDetailCommentsBean>>

    /**
     * 获取球鞋首页列表
     */
    @GET("/xserver/calendar/shoes/home")
    suspend fun getShoesHome(): BaseResult<ShoesHomeBean>

    /**
     * 获取商品评论分页列表
     */
    @GET("/xserver/calendar/product/comment/page")
    fun listProductComments(
        @Query("productId") productId: String?,
        @Query("nextKey") nextKey: Long?,
        @Query("nextStr") nextStr: String?
    ): Flowable<BaseResult<CircleProductCommentPage>>

    /**
     * 获取评论详情列表
     */
    @GET("/xserver/calendar/product/comment/detail")
    fun getProductCommentInfo(
        @Query("id") id: String,
        @Query("nextKey") nextKey: Long?,
    ): Flowable<BaseResult<CircleCommentDetailBean>>

    /**
     * 获取短信输入模板
     */
    @GET("/xserver/calendar/raffle/sms/template")
    fun getSmsTemplate(@Query("raffleId") raffleId: String): Flowable<BaseResult<SmsInputTemplateEntity>>

    /**
     * 查询短信注册列表
     */
    @GET("/xserver/calendar/raffle/sms/list")
    fun listSmsRegistrations(): Flowable<BaseResult<SmsRegistrationEntity>>

    /**
     * 查询短信列表
     */
    @GET("/xserver/calendar/raffle/sms/list")
    fun listSmsRecords(
        @Query("id") id: String,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<CircleDetailLoadBean>>

    /**
     * 保存短信发送历史
     */
    @POST("/xserver/calendar/raffle/sms_history")
    fun saveSmsHistory(@Body params: RequestBody): Flowable<BaseResult<Any>>

    /**
     * 获取商品价格列表
     */
    @GET("/xserver/calendar/product/priceList")
    fun getPriceList(@Query("productId") productId: String): Flowable<BaseResult<PriceListResultEntity>>

    /**
     * 更新商品评论
     */
    @POST("/xserver/calendar/product/comment/update")
    fun updateProductComment(@Body params: RequestBody): Flowable<BaseResult<String>>

    /**
     * 获取评论详情
     */
    @GET("/xserver/calendar/product/comment/detail")
    fun getProductCommentDetail(
        @Query("id") id: String,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<CircleDetailLoadBean>>

    /**
     * 获取商品详情
     */
    @GET("/xserver/calendar/product/detail")
    fun getProductDetail(
        @Query("id") id: String?
    ): Flowable<BaseResult<ProductCommentEntity>>

    /**
     * 获取捡漏详情
     */
    @GET("/xserver/calendar/deal/search/page")
    suspend fun getDealDetails(@Query("productId") productId: String?): BaseResult<DealDetailsEntity>

    /**
     * 分页搜索捡漏
     */
    @GET("/xserver/calendar/deal/search/page")
    suspend fun searchDeals(
        @Query("productId") productId: String?,
        @Query("goodsQuality") goodsQuality: String?,
        @Query("goodsSize") goodsSize: String?,
        @Query("nextKey") nextKey: Long?,
    ): BaseResult<BasePageEntity<DealPostItemEntity>>


    // Endpoints CalendarApi's callers need that the interface above lacked (written with CalendarApi).

    /**
     * A text block of the calendar (rules, notices) by id.
     */
    @GET("/xserver/calendar/text")
    fun getText(@Query("id") id: String?): Flowable<BaseResult<String>>
}
