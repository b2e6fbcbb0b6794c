/*
 * Declares the Retrofit endpoints for the box feature: listing and opening boxes, picking prizes
 * and using cards, the bag and coin records, search, cart and product lookup, and ordering with
 * prepayment. Almost every result is doubly nullable, as in BaseResult<T?>?, so callers must
 * handle both a missing envelope and a missing payload. Flowable methods emit one result and
 * complete. The suspend methods run in coroutines and throw on transport or HTTP failure. Paged
 * lists take a string nextKey that Retrofit omits when null.
 */
package cool.dingstock.appbase.net.api.box

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.box.AfterUseCardsPrizeListEntity
import cool.dingstock.appbase.entity.bean.box.BagPageEntity
import cool.dingstock.appbase.entity.bean.box.BoxActivityEntity
import cool.dingstock.appbase.entity.bean.box.BoxAliPayPrePayResult
import cool.dingstock.appbase.entity.bean.box.BoxBuyOrderEntity
import cool.dingstock.appbase.entity.bean.box.BoxCouponSearchBean
import cool.dingstock.appbase.entity.bean.box.BoxDanMuResult
import cool.dingstock.appbase.entity.bean.box.BoxDetailEntity
import cool.dingstock.appbase.entity.bean.box.BoxDiscountBean
import cool.dingstock.appbase.entity.bean.box.BoxGoodsDetailsResultEntity
import cool.dingstock.appbase.entity.bean.box.BoxHomeIndexResultEntity
import cool.dingstock.appbase.entity.bean.box.BoxHomeResultTabEntity
import cool.dingstock.appbase.entity.bean.box.BoxQueryCouponListEntity
import cool.dingstock.appbase.entity.bean.box.BoxSearchHotListEntity
import cool.dingstock.appbase.entity.bean.box.BoxSearchResultEntity
import cool.dingstock.appbase.entity.bean.box.BoxTabHomeInfoEntity
import cool.dingstock.appbase.entity.bean.box.BoxUpdatePackageResultEntity
import cool.dingstock.appbase.entity.bean.box.BoxUserInfoEntity
import cool.dingstock.appbase.entity.bean.box.BoxWeChatPayPrePayResult
import cool.dingstock.appbase.entity.bean.box.ChoosePrizeEntity
import cool.dingstock.appbase.entity.bean.box.CoinRecordPageEntity
import cool.dingstock.appbase.entity.bean.box.OpenBoxEntity
import cool.dingstock.appbase.entity.bean.box.ReceiveRecordPageEntity
import cool.dingstock.appbase.entity.bean.box.category.BoxCategoryListEntity

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 抽盒
 */
interface BoxApiService {

    /**
     * This is fetched as a suspend call, and unlike most methods here its BaseResult and payload
     * are declared non-null.
     */
    @GET("/xserver/fashionplay/xserver/box/activity_info")
    suspend fun getActivityInfo(): BaseResult<BoxActivityEntity>

    @GET("/xserver/fashionplay/xserver/box/list")
    fun getBoxList(): Flowable<BaseResult<BoxHomeIndexResultEntity?>>

    /**
     * A null id is dropped from the query string rather than sent as an empty value.
     */
    @GET("/xserver/fashionplay/xserver/box/detail")
    fun getBoxDetail(
        @Query("id") id: String?
    ): Flowable<BaseResult<BoxDetailEntity?>>

    @POST("/xserver/fashionplay/xserver/box/open")
    fun openBox(
        @Body body: RequestBody
    ): Flowable<BaseResult<OpenBoxEntity?>>

    /**
     * Size selection and multi-selection post to separate paths but decode into the same
     * ChoosePrizeEntity. The matching size_use and multi_use calls below both return
     * AfterUseCardsPrizeListEntity.
     */
    @POST("/xserver/fashionplay/xserver/box/size_select")
    fun selectSizePrize(@Body body: RequestBody): Flowable<BaseResult<ChoosePrizeEntity?>>

    @POST("/xserver/fashionplay/xserver/box/multi_select")
    fun multiSelectPrize(
        @Body body: RequestBody
    ): Flowable<BaseResult<ChoosePrizeEntity?>>

    /**
     * This list pages by an Int pageNum, while the bag, coin and express lists page by a string
     * nextKey, so the two paging styles must not be mixed.
     */
    @GET("/xserver/fashionplay/xserver/home/skus")
    fun getSkusByTab(
        @Query("tabId") tabId: String?,
        @Query("pageNum") pageNum: Int?
    ): Flowable<BaseResult<BoxTabHomeInfoEntity?>>

    @POST("/xserver/fashionplay/xserver/box/size_use")
    fun useSizeCards(
        @Body body: RequestBody
    ): Flowable<BaseResult<AfterUseCardsPrizeListEntity?>>

    @POST("/xserver/fashionplay/xserver/box/multi_use")
    fun useMultiCards(
        @Body body: RequestBody
    ): Flowable<BaseResult<AfterUseCardsPrizeListEntity?>>

    /**
     * Any of type, lab or nextKey left null is omitted from the URL; lab is a Boolean and is sent
     * as true or false.
     */
    @GET("/xserver/fashionplay/xserver/bag/list")
    fun getBagList(
        @Query("type") type: String?,
        @Query("lab") lab: Boolean?,
        @Query("nextKey") nextKey: String?
    ): Flowable<BaseResult<BagPageEntity?>>

    @GET("/xserver/fashionplay/xserver/box/others_record")
    fun getOthersRecord(): Flowable<BaseResult<BoxDanMuResult?>>

    @GET("/xserver/fashionplay/xserver/home/categories")
    fun getCategories(): Flowable<BaseResult<BoxCategoryListEntity?>>

    @GET("/xserver/fashionplay/xserver/coin_bill/list")
    fun getCoinRecords(
        @Query("nextKey") nextKey: String?
    ): Flowable<BaseResult<CoinRecordPageEntity?>>

    @POST("/xserver/fashionplay/xserver/order/fake_pay")
    fun fakePay(@Body body: RequestBody): Flowable<BaseResult<String?>>

    /**
     * getHomeInfo and getHomeTabInfo request the same path with the same tabId and differ only in
     * how the response is decoded: BoxTabHomeInfoEntity here, BoxHomeResultTabEntity in the next
     * method.
     */
    @GET("/xserver/fashionplay/xserver/home/info")
    fun getHomeInfo(@Query("tabId") tabId: String?): Flowable<BaseResult<BoxTabHomeInfoEntity?>>

    @GET("/xserver/fashionplay/xserver/home/info")
    fun getHomeTabInfo(@Query("tabId") tabId: String?): Flowable<BaseResult<BoxHomeResultTabEntity?>>

    @GET("/xserver/fashionplay/xserver/search/hot_word")
    fun getHotWords(): Flowable<BaseResult<BoxSearchHotListEntity?>>

    @GET("/xserver/fashionplay/xserver/box/popups")
    suspend fun getPopups(): BaseResult<BoxCouponSearchBean?>?

    @POST("/xserver/search/tide")
    fun searchTide(@Body body: RequestBody): Flowable<BaseResult<BoxSearchResultEntity?>>

    @POST("/xserver/fashionplay/xserver/bag/set_read")
    fun setBagRead(@Body body: RequestBody): Flowable<BaseResult<Any?>>

    @GET("/xserver/fashionplay/xserver/user/new_player_reward")
    fun getNewPlayerReward(): Flowable<BaseResult<Any?>>

    @GET("/xserver/fashionplay/xserver/box/myinfo")
    suspend fun getBoxMyInfo(): BaseResult<BoxUserInfoEntity?>?

    @GET("/xserver/fashionplay/xserver/user/info")
    fun getUpdatePackageInfo(): Flowable<BaseResult<BoxUpdatePackageResultEntity?>>

    /**
     * Adding to the cart uses a path outside the fashionplay prefix, yet it decodes into the same
     * BoxUpdatePackageResultEntity as getUpdatePackageInfo.
     */
    @POST("/xserver/oversea/shopcart/add")
    fun addToCart(@Body body: RequestBody): Flowable<BaseResult<BoxUpdatePackageResultEntity?>>

    @POST("/xserver/fashionplay/xserver/product/find_sku")
    fun findSku(@Body body: RequestBody): Flowable<BaseResult<BoxGoodsDetailsResultEntity?>>

    /**
     * The product is looked up by the skuId query key, although the parameter is named id.
     */
    @GET("/xserver/fashionplay/xserver/product/detail")
    fun getProductDetail(@Query("skuId") id: String?): Flowable<BaseResult<BoxGoodsDetailsResultEntity?>>

    /**
     * Same path as createExpressOrder in AccountApiService, but here the payload type is nullable.
     */
    @POST("/xserver/fashionplay/xserver/express_order/create_order")
    fun createExpressOrder(@Body body: RequestBody): Flowable<BaseResult<Any?>>

    @POST("/xserver/fashionplay/xserver/order/create")
    fun createOrder(@Body body: RequestBody): Flowable<BaseResult<BoxBuyOrderEntity?>>

    /**
     * prePayWechat and prePayAlipay share the pre_pay path and differ only in the decoded result,
     * BoxWeChatPayPrePayResult here and BoxAliPayPrePayResult below. The caller must choose the
     * method that matches the payment it asked for.
     */
    @POST("/xserver/fashionplay/xserver/order/pre_pay")
    fun prePayWechat(@Body body: RequestBody): Flowable<BaseResult<BoxWeChatPayPrePayResult?>>

    @POST("/xserver/fashionplay/xserver/order/pre_pay")
    fun prePayAlipay(@Body body: RequestBody): Flowable<BaseResult<BoxAliPayPrePayResult?>>

    @GET("/xserver/fashionplay/xserver/express_order/list")
    fun getExpressList(@Query("nextKey") nextKey: String?): Flowable<BaseResult<ReceiveRecordPageEntity?>>

    /**
     * The coupon lookup and the discount query below both require a non-null boxId and count, sent
     * as query parameters; the discount query also adds couponId.
     */
    @GET("/xserver/fashionplay/xserver/box/coupon_list")
    suspend fun getCouponList(@Query("boxId") boxId: String, @Query("count") count: Int): BaseResult<BoxQueryCouponListEntity?>?

    @GET("/xserver/fashionplay/xserver/box/discount_query")
    suspend fun queryDiscount(@Query("boxId") boxId: String, @Query("count") count: Int,@Query("couponId") couponId: String): BaseResult<BoxDiscountBean?>?

    @POST("/xserver/fashionplay/xserver/order/cancel")
    suspend fun cancelOrder(@Body body: RequestBody): BaseResult<String?>?

    @POST("/xserver/fashionplay/xserver/exchange_code/use")
    suspend fun useExchangeCode(@Body body: RequestBody): BaseResult<Any?>?

}
