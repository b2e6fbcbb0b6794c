/*
 * Declares the Retrofit endpoints for app-wide services: app, share, emoji, monitor and AB-test
 * config, OSS upload URLs, raffle reminder settings, activity passwords and results, purchase
 * tracking, VIP payment and common info. Methods returning Flowable send their request when
 * subscribed. Suspend methods return the BaseResult directly and, as with any Retrofit suspend
 * call, throw on network or HTTP errors instead of emitting them. Several paths back two methods
 * that differ in style or response type: parse/pwd comes in Flowable and suspend form, vip/pay is
 * parsed as WeChatOrderData or String, and common/info is parsed as CommonConfigEntity or Long.
 */
package cool.dingstock.appbase.net.api.common

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.common.AbtestConfigBean
import cool.dingstock.appbase.entity.bean.common.CommonConfigEntity
import cool.dingstock.appbase.entity.bean.config.ConfigData
import cool.dingstock.appbase.entity.bean.config.EmojiConfig
import cool.dalrora.appbase.entity.bean.config.MonitorConfig
import cool.dingstock.appbase.entity.bean.config.RemindConfigEntity
import cool.dingstock.appbase.entity.bean.config.ShareConfig
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.entity.bean.party.PartyDialogEntity
import cool.dingstock.appbase.entity.bean.pay.WeChatOrderData
import cool.dingstock.appbase.entity.bean.mine.MineVipChargeEntity
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Flowable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * All paths are absolute, so the base URL given to Retrofit only contributes its scheme and host.
 * Request bodies are okhttp RequestBody objects that callers have already serialized.
 */
interface CommonApiService {

    /**
     * 获取app的各种配置数据
     *
     */
    @GET("/xserver/home/appconfig")
    fun getAppConfig(
    ): Flowable<BaseResult<ConfigData>>

    /**
     * 获取分享配置
     */
    @GET("/xserver/home/share/config")
    fun getShareConfig(): Flowable<BaseResult<List<ShareConfig>>>

    /**
     *获取表情配置
     */
    @GET("/xserver/home/emoji/config")
    fun getEmojiConfig(): Flowable<BaseResult<List<EmojiConfig>>>


    /**
     * 获取图片上传OSS路径
     *
     * @param filename 文件名称，如：image.jpg
     * @param fileType 文件类型
     */
    @GET("/xserver/oss/url")
    fun getOssUrl(
        @Query("filename") filename: String, @Query("filetype") fileType: String
    ): Flowable<BaseResult<String>>


    /**
     * list 批量 上传
     * @param arrayList
     * @return flowable
     */
    @POST("/xserver/oss/urls")
    fun getOssUrls(
        @Body arrayList: RequestBody
    ): Flowable<BaseResult<ArrayList<String>>>


    /**
     * 抽签提醒
     */
    @POST("/xserver/calendar/raffle/remind")
    fun saveRaffleRemind(@Body body: RequestBody): Flowable<BaseResult<Any>>

    /**
     * 更新抽签设置
     */
    @POST("/xserver/calendar/raffle/remind/config/update")
    fun updateRemindConfig(@Body body: RequestBody): Flowable<BaseResult<Any>>

    /**
     *
     * 取消抽签提醒
     */
    @POST("/xserver/calendar/raffle/remind/cancel")
    fun cancelRaffleRemind(@Body body: RequestBody): Flowable<BaseResult<Any>>

    /**
     * 抽签设置
     */
    @GET("/xserver/calendar/raffle/remind/config")
    fun getRemindConfig(): Flowable<BaseResult<RemindConfigEntity>>

    /**
     * 获取活动口令的详情
     */
    @POST("/xserver/activity/parse/pwd")
    fun parsePwd(
        @Body body: RequestBody
    ): Flowable<BaseResult<PartyDialogEntity>>

    /**
     * Coroutine twin of parsePwd, using the same path and body. Cancelling the calling coroutine
     * cancels the HTTP call, and the PartyDialogEntity result arrives without an Rx subscription.
     */
    @POST("/xserver/activity/parse/pwd")
    suspend fun parsePwdSuspend(
        @Body body: RequestBody
    ): BaseResult<PartyDialogEntity>

    /**
     * 获取监控的配置列表
     */
    @GET("/xserver/monitor/group/oldconfig")
    fun getMonitorConfig(): Flowable<BaseResult<MonitorConfig>>

    /**
     * 保存活动结果
     */
    @POST("/xserver/activity/result/save")
    fun saveActivityResult(
        @Body body: RequestBody
    ): Flowable<BaseResult<Any>>


    /**
     * Posts to the user path rather than the activity path, and the reply data is read as a
     * String.
     */
    @POST("/xserver/user/openinstall")
    fun openInstall(@Body body: RequestBody): Flowable<BaseResult<String>>


    /**
     * Shares the activity prefix with saveActivityResult, but its reply data is read as String
     * rather than Any.
     */
    @POST("/xserver/activity/action/save")
    fun saveActivityAction(@Body body: RequestBody): Flowable<BaseResult<String>>


    /**
     * 解析淘口令获取淘口令
     */
    @POST("/xserver/bp/resolve/tkl")
    fun resolveTkl(@Body body: RequestBody): Flowable<BaseResult<String>>


    /**
     * 解析卡券详情
     */

    @POST("/xserver/bp/resolve/common")
    fun resolveCommon(@Body body: RequestBody): Flowable<BaseResult<GoodDetailEntity>>


    /**
     * 跟踪购买结果
     */
    @POST("/xserver/bp/report")
    fun reportBp(@Body body: RequestBody): Flowable<BaseResult<Any>>


    /** 请求微信会员支付
     * @param goodsId 商品id
     */
    @GET("/xserver/vip/pay")
    fun requestWeChatPay(
        @Query("goodsId") goodsId: String,
        @Query("provider") provider: String,
    ): Flowable<BaseResult<WeChatOrderData>>


    /** 请求会员支付(alipay)
     * @param goodsId 商品id
     */
    @GET("/xserver/vip/pay")
    fun requestVipPay(
        @Query("goodsId") goodsId: String,
        @Query("provider") provider: String,
    ): Flowable<BaseResult<String>>


    /**
     * Takes no parameters and returns the AB-test config straight from a suspend call. It must be
     * called from a coroutine, and any failure surfaces as a thrown exception.
     */
    @GET("/xserver/home/abtest/config")
    suspend fun getAbtestConfig(): BaseResult<AbtestConfigBean>


    /**
     * 获取通用信息
     */
    @GET("/xserver/common/info")
    fun getCommonInfo(@Query("type") type: String): Flowable<BaseResult<CommonConfigEntity>>

    /**
     * 获取通用信息（数值）
     */
    @GET("/xserver/common/info")
    suspend fun getCommonInfoLong(@Query("type") type: String): BaseResult<Long>



    // Endpoints CommonApi's callers need that the interface above lacked (written with CommonApi).

    /**
     * The app config as raw JSON, so ConfigManager can read keys ConfigData does not map.
     */
    @GET("/xserver/home/appconfig")
    fun getAppConfigJson(): Flowable<BaseResult<JsonObject>>

    /**
     * Same path as getCommonInfo: the entry's url read as a MineVipChargeEntity.
     */
    @GET("/xserver/common/info")
    fun getCloudUrl(@Query("type") type: String): Flowable<BaseResult<MineVipChargeEntity>>

    @POST("/xserver/vip/activate")
    fun activateCode(@Body body: RequestBody): Flowable<BaseResult<String>>
}
