/*
 * Retrofit endpoints behind BpApi (no interface for them was in the tree): the bp part's lab,
 * reminders, clues, strategies, sign (raffle) goods, Moutai and theme areas, rewards and
 * withdrawals, all under /xserver/bp/. Paged lists take the previous page's nextKey.
 */
package cool.dingstock.appbase.net.api.bp

import com.google.gson.JsonElement
import cool.dalrora.appbase.entity.bean.home.bp.MoutaiHomeBean
import cool.dalrora.appbase.entity.bean.home.bp.MoutaiListBean
import cool.dalrora.appbase.entity.bean.home.bp.PageBpGoods
import cool.dalrora.appbase.entity.bean.home.bp.PageRemindGoods
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.home.bp.BpGoodsPage
import cool.dingstock.appbase.entity.bean.home.bp.BpLabIndexEntity
import cool.dingstock.appbase.entity.bean.home.bp.BuyStrategyEntity
import cool.dingstock.appbase.entity.bean.home.bp.BuyStrategyPage
import cool.dingstock.appbase.entity.bean.home.bp.CluePage
import cool.dingstock.appbase.entity.bean.home.bp.GoodsExtDetailsEntity
import cool.dingstock.appbase.entity.bean.home.bp.MineRewardEntity
import cool.dingstock.appbase.entity.bean.home.bp.RewardRecordsData
import cool.dingstock.appbase.entity.bean.home.bp.SignGoodsPage
import cool.dingstock.appbase.entity.bean.home.bp.TimePlatEntity
import cool.dingstock.appbase.entity.bean.home.bp.WithdrawalRecordPage
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Some endpoints return a Flowable and others are suspend functions, and every payload type is
 * nullable. BpApi casts these to non-null types, so a signature change here must be matched in its
 * wrapper. Each path has a leading slash, so Retrofit resolves it from the host of the base URL
 * and drops any path the base URL has.
 */
interface BpApiService {

    /**
     * Takes no parameters; the index is fetched whole.
     */
    @GET("/xserver/bp/lab/index")
    fun labIndex(): Flowable<BaseResult<BpLabIndexEntity?>>

    /**
     * startAt is a non-null Long and is always in the query. Retrofit drops a null platType or
     * nextKey.
     */
    @GET("/xserver/bp/lab/goods")
    fun categoryGoods(
        @Query("startAt") startAt: Long,
        @Query("platType") platType: String?,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<BpGoodsPage?>>

    /** Adds a reminder for the goods; the reply is how many reminders the user now has. */
    @POST("/xserver/bp/remind/add")
    suspend fun addRemind(@Body body: RequestBody): BaseResult<Int?>

    /** Turns the reminder of the goods on or off; the reply is 1 when it is now on. */
    @POST("/xserver/bp/remind/switch")
    fun switchRemind(@Body body: RequestBody): Flowable<BaseResult<Int?>>

    /**
     * A null nextKey is left out of the URL.
     */
    @GET("/xserver/bp/remind/list")
    fun remindList(@Query("nextKey") nextKey: Long?): Flowable<BaseResult<PageRemindGoods?>>

    /**
     * This cursor is a String, unlike the Long nextKey of most other lists.
     */
    @GET("/xserver/bp/clue/list")
    fun clueList(@Query("nextKey") nextKey: String?): Flowable<BaseResult<CluePage?>>

    /**
     * Paged by nextStr instead of nextKey. Both type and nextStr are omitted when null.
     */
    @GET("/xserver/bp/strategy/list")
    suspend fun strategyList(@Query("type") type: String?, @Query("nextStr") nextStr: String?): BaseResult<BuyStrategyPage?>

    /**
     * Either channel id may be null, and then only the other one is sent.
     */
    @GET("/xserver/bp/strategy/detail")
    suspend fun strategyDetail(@Query("channelId") channelId: String?, @Query("moutaiChannelId") moutaiChannelId: String?): BaseResult<BuyStrategyEntity?>

    /**
     * BpApi's getSignGoodsList and signGoodsPage both end up here.
     */
    @GET("/xserver/bp/sign/list")
    suspend fun signGoods(@Query("nextKey") nextKey: Long?, @Query("category") category: String?): BaseResult<SignGoodsPage?>

    /**
     * The body built by BpApi carries raffleId and userId. The payload is untyped JSON.
     */
    @POST("/xserver/bp/sign/join")
    suspend fun joinSign(@Body body: RequestBody): BaseResult<JsonElement?>

    /**
     * Not paged: the whole list arrives in one reply.
     */
    @GET("/xserver/bp/clock/plats")
    suspend fun timePlats(): BaseResult<ArrayList<TimePlatEntity>?>

    /**
     * Both ids are optional query values.
     */
    @GET("/xserver/bp/goods/ext")
    fun goodsExt(@Query("itemId") itemId: String?, @Query("sourceId") sourceId: String?): Flowable<BaseResult<GoodsExtDetailsEntity?>>

    /**
     * The payload type is a nullable Boolean.
     */
    @GET("/xserver/bp/shop/bound")
    fun shopBound(): Flowable<BaseResult<Boolean?>>

    /**
     * refresh is a non-null Boolean, so it is always sent as true or false.
     */
    @GET("/xserver/bp/moutai/home")
    fun moutaiHome(@Query("refresh") refresh: Boolean): Flowable<BaseResult<MoutaiHomeBean?>>

    /**
     * filter is a nullable Boolean, so null drops it, unlike refresh above.
     */
    @GET("/xserver/bp/moutai/list")
    fun moutaiList(@Query("nextKey") nextKey: Long?, @Query("keyword") keyword: String?, @Query("filter") filter: Boolean?): Flowable<BaseResult<MoutaiListBean?>>

    /**
     * Both pageId and nextKey are omitted when null.
     */
    @GET("/xserver/bp/theme/goods")
    fun themeGoods(@Query("pageId") pageId: String?, @Query("nextKey") nextKey: Long?): Flowable<BaseResult<PageBpGoods?>>

    /**
     * Takes no parameters.
     */
    @GET("/xserver/bp/reward/mine")
    fun mineReward(): Flowable<BaseResult<MineRewardEntity?>>

    /**
     * Paged by the previous page's nextKey.
     */
    @GET("/xserver/bp/reward/records")
    fun rewardRecords(@Query("nextKey") nextKey: Long?): Flowable<BaseResult<RewardRecordsData?>>

    /**
     * The POST body, built by BpApi.withdrawal, holds name, alipay and amount.
     */
    @POST("/xserver/bp/withdrawal/apply")
    fun withdrawal(@Body body: RequestBody): Flowable<BaseResult<JsonElement?>>

    /**
     * Paged by nextKey, like rewardRecords.
     */
    @GET("/xserver/bp/withdrawal/records")
    fun withdrawalRecords(@Query("nextKey") nextKey: Long?): Flowable<BaseResult<WithdrawalRecordPage?>>
}
