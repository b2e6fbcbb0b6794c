/*
 * Wraps BoxApiService. Flow calls run the suspend endpoint on the IO dispatcher when collected.
 */
package cool.dingstock.appbase.net.api.box

import app.network.BaseApiService
import app.network.resumeOnNetworkError
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.box.AfterUseCardsPrizeListEntity
import cool.dingstock.appbase.entity.bean.box.BagPageEntity
import cool.dingstock.appbase.entity.bean.box.BoxActivityEntity
import cool.dingstock.appbase.entity.bean.box.BoxAliPayPrePayResult
import cool.dingstock.appbase.entity.bean.box.BoxAttributesEntity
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
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

/**
 * Calls take three shapes: Flowable methods pass through onMain, Flow methods emit one reply, and
 * suspend methods call the endpoint directly in the caller's coroutine, several swapping a null
 * reply for an error result.
 */
class BoxApi @Inject constructor(retrofit: Retrofit) : BaseApiService<BoxApiService>(retrofit) {

    /**
     * The price of count boxes with the coupon applied; a missing reply is emitted as null.
     */
    fun queryDiscount(boxId: String, count: Int, couponId: String): Flow<BaseResult<BoxDiscountBean?>?> = flow {
        // The reply goes out unchanged, null included; unlike searchCoupon and cancelOrder there
        // is no error fallback, so a collector must check the element before reading it.
        emit(service.queryDiscount(boxId, count, couponId))
    }.flowOn(Dispatchers.IO)

    // ---- box part: the store, boxes, bag, records and orders (callers in cool/dingstock/box) ----

    /** Results on the main thread, transport failures as DcException; a missing payload stays a null res. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> Flowable<out BaseResult<T?>>.onMain(): Flowable<BaseResult<T>> =
        (this as Flowable<BaseResult<T>>).compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    /**
     * Puts each pair into one RequestParams in argument order and turns it into a request body;
     * null values go to put unchanged. Example: body("orderId" to "o1") yields a body with the
     * single key orderId.
     */
    private fun body(vararg pairs: Pair<String, Any?>) =
        RequestParams().apply { pairs.forEach { put(it.first, it.second) } }.toRequestBody()

    /**
     * Like every Flowable method here it goes through onMain, whose unchecked cast only changes
     * the static type: a res the server left out is still null at the subscriber.
     */
    fun homeIndex(): Flowable<BaseResult<BoxHomeIndexResultEntity>> = service.getBoxList().onMain()

    fun boxDetail(id: String?): Flowable<BaseResult<BoxDetailEntity>> = service.getBoxDetail(id).onMain()

    /**
     * All five values travel in one body. Example: openBox("b1", 3, false, false, null) sends id
     * b1, count 3, isTry false, reOpen false and preRecordId null.
     */
    fun openBox(id: String, count: Int, isTry: Boolean, reOpen: Boolean, preRecordId: String?): Flowable<BaseResult<OpenBoxEntity>> =
        service.openBox(body("id" to id, "count" to count, "isTry" to isTry, "reOpen" to reOpen, "preRecordId" to preRecordId)).onMain()

    /** Keeps one of the multi card's candidates (targetId) for the record. */
    fun choosePrizeFirst(recordId: String, targetId: String): Flowable<BaseResult<ChoosePrizeEntity>> =
        service.multiSelectPrize(body("recordId" to recordId, "id" to targetId)).onMain()

    /** Keeps one of the size card's candidates (targetId) for the record. */
    fun choosePrizeSecond(recordId: String, targetId: String): Flowable<BaseResult<ChoosePrizeEntity>> =
        service.selectSizePrize(body("recordId" to recordId, "id" to targetId)).onMain()

    /**
     * Sends a body holding only recordId; useSizeCard below has the same shape but calls a
     * different endpoint.
     */
    fun useMultipleCard(recordId: String): Flowable<BaseResult<AfterUseCardsPrizeListEntity>> =
        service.useMultiCards(body("recordId" to recordId)).onMain()

    fun useSizeCard(recordId: String): Flowable<BaseResult<AfterUseCardsPrizeListEntity>> =
        service.useSizeCards(body("recordId" to recordId)).onMain()

    /** The new player's daily reward. */
    fun claimPrize(): Flowable<BaseResult<Any>> = service.getNewPlayerReward().onMain()

    /**
     * All three arguments are nullable and reach the endpoint unchanged, so this method adds no
     * defaults; lab stays a three-state Boolean.
     */
    fun getBagList(type: String?, lab: Boolean?, nextKey: String?): Flowable<BaseResult<BagPageEntity>> =
        service.getBagList(type, lab, nextKey).onMain()

    /** Marks the bag item as seen (it no longer shows as new). */
    fun deleteBagItem(id: String): Flowable<BaseResult<Any>> = service.setBagRead(body("ids" to listOf(id))).onMain()

    /**
     * A null reply becomes an error result with an empty message, so callers always get a non-null
     * result; no dispatcher switch is made here.
     */
    suspend fun submitCode(code: String): BaseResult<Any?> =
        service.useExchangeCode(body("code" to code)) ?: BaseResult(err = true, msg = "")

    /**
     * Same null fallback as submitCode; the res inside a returned result may still be null, as the
     * return type allows.
     */
    suspend fun getBoxUserInfo(): BaseResult<BoxUserInfoEntity?> = service.getBoxMyInfo() ?: BaseResult(err = true, msg = "")

    /**
     * No fallback here: the endpoint's reply is returned as it is.
     */
    suspend fun activityInfo(): BaseResult<BoxActivityEntity> = service.getActivityInfo()

    fun danMuList(): Flowable<BaseResult<BoxDanMuResult>> = service.getOthersRecord().onMain()

    /**
     * Calls the popups endpoint; each collection emits at most one element.
     */
    fun searchCoupon(): Flow<BaseResult<BoxCouponSearchBean?>> = flow {
        // A null reply is swapped for an error result, so the flow never emits null.
        emit(service.getPopups() ?: BaseResult(err = true, msg = ""))
    }.flowOn(Dispatchers.IO)

    /**
     * Suspends in the caller's context and falls back to an error result on a null reply, like
     * submitCode.
     */
    suspend fun queryCouponList(boxId: String, count: Int): BaseResult<BoxQueryCouponListEntity?> =
        service.getCouponList(boxId, count) ?: BaseResult(err = true, msg = "")

    /**
     * nextKey is passed through unchanged; getCoinRecords below takes its nextKey the same way.
     */
    fun receiveRecords(nextKey: String?): Flowable<BaseResult<ReceiveRecordPageEntity>> = service.getExpressList(nextKey).onMain()

    fun getCoinRecords(nextKey: String?): Flowable<BaseResult<CoinRecordPageEntity>> = service.getCoinRecords(nextKey).onMain()

    /**
     * Always asks for the tab info with a null argument, so every caller sends the same request.
     */
    fun boxHomeTab(): Flowable<BaseResult<BoxHomeResultTabEntity>> = service.getHomeTabInfo(null).onMain()

    fun getTabHome(tabId: String?): Flowable<BaseResult<BoxTabHomeInfoEntity>> = service.getHomeInfo(tabId).onMain()

    /**
     * Both arguments may be null and are sent unchanged.
     */
    fun getTabGoods(tabId: String?, pageNum: Int?): Flowable<BaseResult<BoxTabHomeInfoEntity>> =
        service.getSkusByTab(tabId, pageNum).onMain()

    fun categoryList(): Flowable<BaseResult<BoxCategoryListEntity>> = service.getCategories().onMain()

    fun searchHotWords(): Flowable<BaseResult<BoxSearchHotListEntity>> = service.getHotWords().onMain()

    /**
     * A second name for searchHotWords; both make the same request.
     */
    fun boxSearchHot(): Flowable<BaseResult<BoxSearchHotListEntity>> = searchHotWords()

    /**
     * sortKey goes out under the key sort, the other arguments under their own names; nulls are
     * put as they are, and attributes is put as a list object.
     */
    fun searchGoods(
        keyword: String?, sortKey: String?, sortType: Int?, pageNum: Int?, tabId: String?, attributes: List<BoxAttributesEntity>?
    ): Flowable<BaseResult<BoxSearchResultEntity>> = service.searchTide(
        body("keyword" to keyword, "sort" to sortKey, "sortType" to sortType, "pageNum" to pageNum, "tabId" to tabId, "attributes" to attributes)
    ).onMain()

    fun goodsDetails(skuId: String?): Flowable<BaseResult<BoxGoodsDetailsResultEntity>> = service.getProductDetail(skuId).onMain()

    /**
     * Sends the spu id with the attribute map to the findSku endpoint; the reply has the same type
     * as goodsDetails.
     */
    fun goodsDetailsWithAttributes(spuId: String, attributes: Map<String, String>): Flowable<BaseResult<BoxGoodsDetailsResultEntity>> =
        service.findSku(body("spuId" to spuId, "attributes" to attributes)).onMain()

    /** The user's box info; its bagCount is what the goods page badge shows. */
    fun bagCount(): Flowable<BaseResult<BoxUpdatePackageResultEntity>> = service.getUpdatePackageInfo().onMain()

    /** type: cash (unpaid order for pre_pay), coin or piece (paid from the wallet at once). */
    fun createGoodsOrder(type: String, count: Int, skuId: String?): Flowable<BaseResult<BoxBuyOrderEntity>> =
        service.createOrder(body("type" to type, "count" to count, "skuId" to skuId)).onMain()

    /**
     * Another name for createGoodsOrder with identical arguments.
     */
    fun buyGoods(type: String, count: Int, skuId: String?): Flowable<BaseResult<BoxBuyOrderEntity>> =
        createGoodsOrder(type, count, skuId)

    /**
     * Uses the same createOrder endpoint as createGoodsOrder but fixes type to cash and sends
     * boxId and couponId instead of skuId; a null couponId is sent as is.
     */
    fun createBoxOrder(boxId: String?, count: Int, couponId: String?): Flowable<BaseResult<BoxBuyOrderEntity>> =
        service.createOrder(body("type" to "cash", "boxId" to boxId, "count" to count, "couponId" to couponId)).onMain()

    /**
     * payType is fixed per method: wechatPay here, alipay in aliPayPrePay.
     */
    fun weChatPrePay(orderId: String): Flowable<BaseResult<BoxWeChatPayPrePayResult>> =
        service.prePayWechat(body("orderId" to orderId, "payType" to "wechatPay")).onMain()

    fun aliPayPrePay(orderId: String): Flowable<BaseResult<BoxAliPayPrePayResult>> =
        service.prePayAlipay(body("orderId" to orderId, "payType" to "alipay")).onMain()

    fun cancelOrder(orderId: String): Flow<BaseResult<String?>> = flow {
        // A null reply becomes an error result with an empty message, as in searchCoupon.
        emit(service.cancelOrder(body("orderId" to orderId)) ?: BaseResult(err = true, msg = ""))
    }.flowOn(Dispatchers.IO)
}
