package cool.dingstock.appbase.net.api.monitor

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.appbase.entity.bean.calendar.PriceListResultEntity
import cool.dalrora.lib_base.entity.bean.home.HomeRegionRaffleBean
import cool.dingstock.lib_base.entity.bean.mine.RegionsBean
import cool.dalrora.appbase.entity.bean.monitor.CategoryDetailMoreListEntity
import cool.dalrora.appbase.entity.bean.monitor.CategoryDetailPageEntity
import cool.dalrora.appbase.entity.bean.monitor.CategoryStateEntity
import cool.dingstock.appbase.entity.bean.monitor.ChannelDetailBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorCenterRegions
import cool.dingstock.appbase.entity.bean.monitor.MonitorCitiesEntity
import cool.dingstock.appbase.entity.bean.monitor.MonitorDataBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorDisturbTimeSetBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorGroupEntity
import cool.dalrora.appbase.entity.bean.monitor.MonitorLogEntity
import cool.dalrora.appbase.entity.bean.monitor.MonitorMenuBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorMineEntity
import cool.dalrora.appbase.entity.bean.monitor.MonitorOfflineEntity
import cool.dingstock.appbase.entity.bean.monitor.MonitorRecommendEntity
import cool.dingstock.appbase.entity.bean.monitor.MonitorRuleBean
import cool.dingstock.appbase.entity.bean.monitor.MonitorRuleChannelBean
import cool.dalrora.lib_base.entity.bean.monitor.MonitorStockEntity
import cool.dingstock.appbase.entity.bean.monitor.MonitorUpdateRuleResultBean
import cool.dingstock.appbase.entity.bean.monitor.MsgConfigDataEntity
import cool.dalrora.appbase.entity.bean.monitor.PushManagerEntity
import cool.dalrora.appbase.entity.bean.monitor.RecommendMonitorPageEntity
import cool.dingstock.appbase.entity.bean.monitor.SubCategoryResultEntity
import cool.dingstock.appbase.entity.bean.monitor.UserSubscribeBean

import io.reactivex.rxjava3.core.Flowable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 捡漏 Api
 */
interface MonitorApiService {
    /**
     * 品类详情
     */
    @GET("/xserver/monitor/category/detail")
    suspend fun getCategoryDetail(@Query("id") id: String): BaseResult<CategoryDetailPageEntity>

    /**
     * 品类关注
     */
    @POST("/xserver/monitor/category/subscribe")
    suspend fun subscribeCategory(@Body body: RequestBody): BaseResult<Any>

    /**
     * 获取捡漏首屏数据
     */
    @GET("/xserver/monitor/home")
    suspend fun getMonitorHome(): BaseResult<MonitorMineEntity>

    /**
     * 获取已关注品类列表
     */
    @GET("/xserver/monitor/subscribe/get")
    fun getUserSubscriptions(): Flowable<BaseResult<MutableList<UserSubscribeBean>>>

    /**
     * 关注列表展示分页
     */
    @GET("/xserver/monitor/category/subscribe/showing/page")
    suspend fun getShowingSubscribePage(
        @Query("nextStr") nextStr: String?
    ): BaseResult<MonitorMineEntity>

    /**
     * 新增或更新自定义规则
     */
    @POST("/xserver/monitor/custom/upsert")
    suspend fun upsertMonitorRule(
        @Body body: RequestBody
    ): BaseResult<MonitorUpdateRuleResultBean>

    /*
    *  category detail more list
    * */
    @GET("/xserver/monitor/category/detail/page")
    suspend fun getCategoryDetailPage(
        @Query("categoryId") categoryId: String,
        @Query("nextKey") nextKey: Long?
    ): BaseResult<CategoryDetailMoreListEntity>

    /**
     * 捡漏详情
     */
    @GET("/xserver/monitor/subject/detail")
    fun getSubjectDetail(@Query("id") id: String): Flowable<BaseResult<MonitorRecommendEntity>>

    /**
     * 抽签
     */
    @GET("xserver/calendar/raffle/list/region")
    fun getRegionRaffleList(
        @Query("regionId") regionId: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Flowable<BaseResult<ArrayList<HomeRegionRaffleBean>>>

    /**
     * 品类渠道列表
     */
    @GET("/xserver/monitor/category/channel/list")
    suspend fun getChannelList(@Query("id") id: String): BaseResult<ArrayList<PushManagerEntity>>

    /*
     * 获取用户关注子品类通道下的 捡漏中心-自定义规则
    * */
    @GET("/xserver/monitor/custom/get")
    suspend fun getMonitorRule(
        @Query("channelId") channelId: String,
    ): BaseResult<MonitorRuleBean>

    /**
     * 捡漏中心-推荐捡漏单
     */
    @GET("/xserver/monitor/subject/recommend")
    fun getRecommendSubjects(): Flowable<BaseResult<ArrayList<MonitorRecommendEntity>>>

    /**
     * 捡漏静音
     */
    @POST("/xserver/monitor/mute")
    fun muteMonitor(@Body body: RequestBody): Flowable<BaseResult<String>>

    /**
     * 屏蔽捡漏
     */
    @POST("/xserver/monitor/block")
    suspend fun blockMonitor(@Body body: RequestBody): BaseResult<String>

    /**
     * 订阅捡漏
     */
    @POST("/xserver/monitor/subscribe")
    fun subscribeMonitor(@Body body: RequestBody): Flowable<BaseResult<String>>

    /**
     * 捡漏日志分页
     */
    @GET("xserver/monitor/logs/page")
    suspend fun getMonitorLogs(@Query("nextKey") nextKey: Long?): BaseResult<MonitorLogEntity>


    /**
     * 捡漏中心-不再推荐
     */
    @GET("/xserver/monitor/blocked/page")
    fun getBlockedPage(@Query("nextKey") nextKey: Long?): Flowable<BaseResult<MonitorDataBean>>

    /**
     * 捡漏开关，和免打扰时间段的设置状态
     */
    @GET("/xserver/monitor/message/status")
    suspend fun getMessageStatus(): BaseResult<MsgConfigDataEntity>

    /**
     * 更新消息配置
     */
    @POST("/xserver/monitor/message/config/update")
    suspend fun updateMessageConfig(@Body body: RequestBody): BaseResult<Any>

    /**
     * 捡漏功能，免打扰设置页 拿出时间段
     */
    @GET("/xserver/monitor/config/get")
    suspend fun getDisturbTimeConfig(): BaseResult<MonitorDisturbTimeSetBean>

    /**
     * 捡漏功能，免打扰设置页 保存时间段
     */
    @POST("/xserver/monitor/config/save")
    suspend fun saveConfig(@Body body: RequestBody): BaseResult<Any>

    /**
     * 已订阅的捡漏信息流
     */
    @GET("/xserver/monitor/feed/page")
    fun subscribedFeeds(
        @Query("nextKey") nextKey: Long? = null,
        @Query("channelId") channelId: String? = null
    ): Flowable<BaseResult<MonitorDataBean>>

    /**
     * 品类-大类(/分页)信息
     */
    @GET("/xserver/monitor/category/page")
    suspend fun getCategoryPage(@Query("nextStr") nextStr: String?,): BaseResult<CategoryStateEntity>

    /**
     * 获取订阅菜单
     */
    @GET("/xserver/monitor/subscribe/menu")
    fun getSubscribeMenu(@Query("source") source: String?): Flowable<BaseResult<MutableList<MonitorMenuBean>>>

    /**
     * 订阅区域
     */
    @POST("/xserver/calendar/region/subscribe")
    fun subscribeRegion(@Body body: RequestBody): Flowable<BaseResult<String>>

    /**
     * 获取线下区域分组
     */
    @GET("/xserver/calendar/region/group")
    fun fetchOffline(
        @Query("type") type: String,
        @Query("longitude") longitude: Double? = null,
        @Query("latitude") latitude: Double? = null
    ): Flowable<BaseResult<MutableList<MonitorOfflineEntity>>>

    /*
    *  品类筛选菜单
    * */
    @GET("/xserver/monitor/category/filter/menu")
    suspend fun getCategoryFilterMenu(): BaseResult<SubCategoryResultEntity>

    /*
    *  更新自定义品类规则
    * */
    @POST("/xserver/monitor/custom/cate/update")
    suspend fun updateCategoryRules(@Body body: RequestBody): BaseResult<Any>

    /*
    *  自定义规则 - 城市列表
    * */
    @GET("/xserver/monitor/custom/city/list")
    suspend fun getCityList(@Query("channelId") channelId: String): BaseResult<ArrayList<MonitorCitiesEntity>>

    /*
    *  自定义规则 - 更新城市列表
    * */
    @POST("/xserver/monitor/custom/city/update")
    suspend fun updateCityList(@Body body: RequestBody): BaseResult<Any>

    /*
    * 获取已订阅渠道分页
    * */
    @GET("/xserver/monitor/subscribe/page")
    fun getSubscribePage(@Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<MonitorRuleChannelBean>>

    /**
     * 获取推荐捡漏信息流
     */
    @GET("/xserver/monitor/feed/recommend/page")
    suspend fun getRecommendFeedPage(@Query("nextKey") nextKey: Long?): BaseResult<RecommendMonitorPageEntity>

    /**
     * 捡漏库存
     */
    @GET("/xserver/monitor/stock")
    suspend fun fetchStock(@Query("itemId") itemId: String? = null): BaseResult<MonitorStockEntity>

    /**
     * 按位置获取订阅区域
     */
    @GET("xserver/calendar/subscribe/region/get")
    fun getRegionsByLocation(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("filter") filter: String?
    ): Flowable<BaseResult<ArrayList<RegionsBean>>>

    /**
     * 订阅区域
     */
    @GET("/xserver/calendar/subscribe/region/get")
    fun getSubscribedRegions(): Flowable<BaseResult<List<MonitorCenterRegions>>>

    /**
     * 获取渠道详情
     */
    @GET("/xserver/monitor/channel/detail")
    fun channelDetail(@Query("id") id: String? = null): Flowable<BaseResult<ChannelDetailBean>>

    /**
     * 获取捡漏分组配置
     */
    @GET("/xserver/monitor/group/config")
    fun getGroupConfig(@Query("type") type: String): Flowable<BaseResult<MutableList<MonitorGroupEntity>>>

    /**
     * 获取价格列表
     */
    @GET("/xserver/calendar/product/priceList")
    suspend fun getPriceList(@Query("productId") productId: String): BaseResult<PriceListResultEntity>

    /**
     * 监控分区与渠道（旧版配置，渠道带订阅状态）
     */
    @GET("/xserver/monitor/group/oldconfig")
    fun getMonitorConfig(): Flowable<BaseResult<cool.dalrora.appbase.entity.bean.config.MonitorConfig>>
}
