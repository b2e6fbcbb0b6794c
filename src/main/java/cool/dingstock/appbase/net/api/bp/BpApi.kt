/*
 * Wraps BpApiService for the bp screens. Flowable calls are switched to the main thread and turn
 * transport failures into DcException; Flow calls run the request on the IO dispatcher when
 * collected; suspend calls are for the view models' doRequest. A missing payload stays a null res.
 */
package cool.dingstock.appbase.net.api.bp

import app.network.BaseApiService
import app.network.resumeOnNetworkError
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
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.entity.bean.home.bp.GoodsExtDetailsEntity
import cool.dingstock.appbase.entity.bean.home.bp.MineRewardEntity
import cool.dingstock.appbase.entity.bean.home.bp.RewardRecordsData
import cool.dingstock.appbase.entity.bean.home.bp.SKUEntity
import cool.dingstock.appbase.entity.bean.home.bp.SignGoodsPage
import cool.dingstock.appbase.entity.bean.home.bp.TimePlatEntity
import cool.dingstock.appbase.entity.bean.home.bp.WithdrawalRecordPage
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Retrofit

/**
 * Each wrapper keeps the call style of its endpoint: Flowable endpoints go through onMain, suspend
 * endpoints go through nonNull, and the two Moutai calls turn a Flowable into a Flow, all on the
 * inherited service.
 */
class BpApi @Inject constructor(retrofit: Retrofit) : BaseApiService<BpApiService>(retrofit) {

    /**
     * The cast changes only the static type. Because generics are erased, a BaseResult whose
     * payload is null still passes through, so subscribers must check the payload themselves.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> Flowable<out BaseResult<T?>>.onMain(): Flowable<BaseResult<T>> =
        (this as Flowable<BaseResult<T>>).compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    /**
     * The same unchecked cast is used for suspend results. Nothing is checked at run time, so
     * callers must treat the payload as possibly null even though T is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> BaseResult<T?>.nonNull(): BaseResult<T> = this as BaseResult<T>

    /**
     * Builds one request body from key-value pairs, put in the order given. Null values are handed
     * to put unchanged, so what an absent id becomes depends on RequestParams.
     */
    private fun body(vararg pairs: Pair<String, Any?>) =
        RequestParams().apply { pairs.forEach { put(it.first, it.second) } }.toRequestBody()

    // ---- lab ----

    fun labIndex(): Flowable<BaseResult<BpLabIndexEntity>> = service.labIndex().onMain()

    /**
     * startAt is always sent. Retrofit leaves a null platType or nextKey out of the query, so the
     * first page is requested with nextKey = null and later pages with the key from the previous
     * page.
     */
    fun categoryGoods(startAt: Long, platType: String?, nextKey: Long?): Flowable<BaseResult<BpGoodsPage>> =
        service.categoryGoods(startAt, platType, nextKey).onMain()

    // ---- reminders ----

    suspend fun addRemind(goodsId: String?): BaseResult<Int> = service.addRemind(body("id" to goodsId)).nonNull()

    /** Reminds of the goods (its sku when one is picked) at startTime. */
    suspend fun remindGoods(goods: GoodDetailEntity, sku: SKUEntity?, startTime: Long): BaseResult<Int> =
        service.addRemind(body("id" to goods.id, "skuId" to sku?.id, "startTime" to startTime, "goods" to goods)).nonNull()

    /**
     * Sends the same body shape as addRemind (only id), but returns a Flowable, so it is
     * subscribed to rather than called from a coroutine.
     */
    fun switchRemind(goodsId: String?): Flowable<BaseResult<Int>> = service.switchRemind(body("id" to goodsId)).onMain()

    /**
     * A null nextKey is dropped from the query and asks for the first page.
     */
    fun remindList(nextKey: Long?): Flowable<BaseResult<PageRemindGoods>> = service.remindList(nextKey).onMain()

    // ---- clues, strategies, sign goods, clock ----

    fun fetchClueData(nextKey: String?): Flowable<BaseResult<CluePage>> = service.clueList(nextKey).onMain()

    /**
     * Unlike the lists paged by a Long nextKey, strategies page with a string cursor, nextStr.
     */
    suspend fun getBuyStrategyList(type: String?, nextStr: String?): BaseResult<BuyStrategyPage> =
        service.strategyList(type, nextStr).nonNull()

    /**
     * Either id may be null. Retrofit then omits that parameter, and only the other one is sent.
     */
    suspend fun getBuyStrategy(channelId: String?, moutaiChannelId: String?): BaseResult<BuyStrategyEntity> =
        service.strategyDetail(channelId, moutaiChannelId).nonNull()

    /**
     * signGoodsPage below delegates to this call, so a change here changes both.
     */
    suspend fun getSignGoodsList(nextKey: Long?, category: String?): BaseResult<SignGoodsPage> =
        service.signGoods(nextKey, category).nonNull()

    /** The sign page of a category ("underway"): its goods and the platforms with results. */
    suspend fun signGoodsPage(nextKey: Long?, category: String?): BaseResult<SignGoodsPage> = getSignGoodsList(nextKey, category)

    /**
     * Skips nonNull, so the reply stays a BaseResult of nullable raw JSON for callers to read.
     * Both ids travel in the body, not the query.
     */
    suspend fun johnSignRequest(raffleId: String?, userId: String?): BaseResult<JsonElement?> =
        service.joinSign(body("raffleId" to raffleId, "userId" to userId))

    /**
     * The whole list comes in one reply, with no paging key.
     */
    suspend fun getTimePlatList(): BaseResult<ArrayList<TimePlatEntity>> = service.timePlats().nonNull()

    // ---- goods ----

    fun getGoodsExtDetails(itemId: String?, sourceId: String?): Flowable<BaseResult<GoodsExtDetailsEntity>> =
        service.goodsExt(itemId, sourceId).onMain()

    /**
     * The Boolean payload can still be null, because onMain's cast does not check it.
     */
    fun queryShopBound(): Flowable<BaseResult<Boolean>> = service.shopBound().onMain()

    // ---- Moutai and theme areas ----

    fun getMoutaiHome(refresh: Boolean): Flow<BaseResult<MoutaiHomeBean>> = flow {
        // blockingFirst waits on the IO thread that flowOn selects. There is no scheduler
        // transform or resumeOnNetworkError here, so a failed request is rethrown into the
        // collector, and an empty Flowable makes blockingFirst throw.
        emit(service.moutaiHome(refresh).blockingFirst().nonNull())
    }.flowOn(Dispatchers.IO)

    /**
     * Uses the same blocking pattern as getMoutaiHome. A null nextKey, keyword or filter is
     * dropped from the query, so getMoutaiList(null, null, null) asks for a plain first page.
     */
    fun getMoutaiList(nextKey: Long?, keyword: String?, filter: Boolean?): Flow<BaseResult<MoutaiListBean>> = flow {
        emit(service.moutaiList(nextKey, keyword, filter).blockingFirst().nonNull())
    }.flowOn(Dispatchers.IO)

    /**
     * nextKey pages within a single pageId.
     */
    fun themeGoods(pageId: String?, nextKey: Long?): Flowable<BaseResult<PageBpGoods>> = service.themeGoods(pageId, nextKey).onMain()

    // ---- rewards and withdrawals ----

    fun mineReward(): Flowable<BaseResult<MineRewardEntity>> = service.mineReward().onMain()

    fun rewardRecords(nextKey: Long?): Flowable<BaseResult<RewardRecordsData>> = service.rewardRecords(nextKey).onMain()

    /**
     * amount is passed as the String given, with no parsing or rounding here. The reply is raw
     * JSON.
     */
    fun withdrawal(name: String?, alipay: String?, amount: String?): Flowable<BaseResult<JsonElement>> =
        service.withdrawal(body("name" to name, "alipay" to alipay, "amount" to amount)).onMain()

    /**
     * Paged like rewardRecords, by the previous page's Long nextKey.
     */
    fun withdrawalRecordList(nextKey: Long?): Flowable<BaseResult<WithdrawalRecordPage>> = service.withdrawalRecords(nextKey).onMain()
}
