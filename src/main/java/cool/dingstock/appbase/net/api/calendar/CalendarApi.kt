/*
 * Wraps CalendarServer: raffle, product, comment, price and deal calls. Flowable calls are
 * switched to the main thread by RxSchedulers.netToMainTransformer() and turn transport failures
 * into DcException through resumeOnNetworkError(); Flow calls run the suspend endpoint on the IO
 * dispatcher when collected; suspend calls run in the caller's coroutine.
 */
package cool.dingstock.appbase.net.api.calendar

import app.network.BaseApiService
import app.network.resumeOnNetworkError
import cool.dalrora.appbase.entity.bean.calendar.DealDetailsEntity
import cool.dingstock.appbase.entity.bean.base.BasePageEntity
import cool.dalrora.appbase.entity.bean.calendar.DealPostItemEntity
import cool.dalrora.appbase.entity.bean.calendar.PriceListResultEntity
import cool.dalrora.appbase.entity.bean.circle.CircleProductCommentPage
import cool.dalrora.appbase.entity.bean.circle.ProductCommentEntity
import cool.dalrora.appbase.entity.bean.home.HomeProductDetailData
import cool.dalrora.appbase.entity.bean.monitor.MonitorMenuBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorOfflineEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.calendar.SmsInputTemplateEntity
import cool.dingstock.appbase.entity.bean.mine.LotteryNoteListBean
import cool.dingstock.appbase.entity.bean.mine.UpdateLotteryBean
import cool.dingstock.appbase.entity.bean.home.SmsRegistrationEntity
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit
import cool.dingstock.appbase.entity.bean.shoes.SeriesBean
import cool.dingstock.appbase.entity.bean.shoes.ShoesHomeBean

class CalendarApi @Inject constructor(retrofit: Retrofit) : BaseApiService<CalendarServer>(retrofit) {

    private fun <T : Any> Flowable<T>.onMain(): Flowable<T> =
        compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    /**
     * Sends a product action (like, dislike and their undo) for productId.
     */
    fun requestString(action: String?, productId: String?): Flowable<BaseResult<String>> =
        service.favorProduct(
            RequestParams().put("productId", productId).put("action", action).toRequestBody()
        ).onMain()

    /**
     * Favors (checked) or un-favors a product comment.
     */
    fun checkStatus(id: String?, checked: Boolean): Flowable<BaseResult<String>> =
        service.favorComment(RequestParams().put("id", id).put("favor", checked).toRequestBody()).onMain()

    /**
     * Favors (checked) or un-favors a series comment.
     */
    fun updateStatus(id: String?, checked: Boolean): Flowable<BaseResult<String>> =
        service.favorSeriesComment(RequestParams().put("id", id).put("favor", checked).toRequestBody())
            .onMain()

    fun loadCommentPage(productId: String?, nextKey: Long?, nextStr: String?): Flowable<BaseResult<CircleProductCommentPage>> =
        service.listProductComments(productId, nextKey, nextStr).onMain()

    /** A page of the comments on a sneaker series, newest first [find]. */
    fun loadSeriesCommentPage(seriesId: String?, nextKey: Long?): Flowable<BaseResult<CircleProductCommentPage>> =
        service.listSeriesComments(seriesId, nextKey).onMain()

    fun loadProductDetail(id: String?): Flowable<BaseResult<ProductCommentEntity>> =
        service.getProductDetail(id).onMain()

    fun loadText(id: String?): Flowable<BaseResult<String>> = service.getText(id).onMain()

    /**
     * Subscribes (flag) or unsubscribes the region id.
     */
    fun submitFlag(id: String?, flag: Boolean): Flowable<BaseResult<String>> =
        service.subscribeRegion(RequestParams().put("id", id).put("subscribe", flag).toRequestBody()).onMain()

    fun subscribeChannel(id: String?, subscribe: Boolean): Flowable<BaseResult<String>> = submitFlag(id, subscribe)

    fun priceList(productId: String): Flowable<BaseResult<PriceListResultEntity>> =
        service.getPriceList(productId).onMain()

    fun smsRegistration(): Flowable<BaseResult<SmsRegistrationEntity>> =
        service.listSmsRegistrations().onMain()

    fun monitorMenus(source: String?): Flowable<BaseResult<List<MonitorMenuBean>>> =
        service.getMonitorMenu(source).onMain()

    /**
     * Offline raffle regions near the location; zoneCode is the region type.
     */
    fun getZoneList(longitude: Double?, latitude: Double?, zoneCode: String?): Flowable<BaseResult<List<MonitorOfflineEntity>>> =
        service.fetchOffline(zoneCode ?: "", longitude, latitude).onMain()

    fun productDetail(productId: String): Flow<BaseResult<HomeProductDetailData>> = flow {
        emit(service.getRaffleDetail(productId, null, null))
    }.flowOn(Dispatchers.IO)

    suspend fun dealDetails(productId: String?): BaseResult<DealDetailsEntity> =
        service.getDealDetails(productId)

    /** The SMS template of a raffle (uicommon SmsRegistrationDialog). */
    fun smsTemplate(raffleId: String): Flowable<BaseResult<SmsInputTemplateEntity>> =
        service.getSmsTemplate(raffleId).onMain()

    /** Records an SMS sent for a raffle (uicommon SmsRegistrationDialog). */
    fun saveSmsHistory(raffleId: String, content: String?, mobile: String?): Flowable<BaseResult<Any>> =
        service.saveSmsHistory(
            RequestParams().put("raffleId", raffleId).put("content", content).put("mobile", mobile).toRequestBody()
        ).onMain()

    // Deal posts of a product (part post-circle).

    /** A page of a product's deal posts, narrowed to a condition and a size when given. */
    suspend fun getDealPostList(productId: String?, goodsQuality: String?, goodsSize: String?, nextKey: Long?): BaseResult<BasePageEntity<DealPostItemEntity>> =
        service.searchDeals(productId, goodsQuality?.takeIf { it.isNotEmpty() }, goodsSize?.takeIf { it.isNotEmpty() }, nextKey)

    // ---- mine-account part: the user's lottery records (MineLotteryNotesViewModel) ----

    fun lotteryRecords(nextKey: Long?, date: Long, state: String?): Flow<BaseResult<LotteryNoteListBean>> = flow {
        emit(service.listLotteryRecords(nextKey, date, state))
    }.flowOn(Dispatchers.IO)

    fun deleteLotteryRecord(id: String): Flow<BaseResult<Any>> = flow {
        emit(service.deleteLotteryRecord(RequestParams().put("id", id).toRequestBody()))
    }.flowOn(Dispatchers.IO)

    fun updateLotteryRecord(id: String, orderNumber: String?): Flow<BaseResult<UpdateLotteryBean>> = flow {
        emit(service.updateLotteryRecord(RequestParams().put("id", id).put("orderNumber", orderNumber).toRequestBody()))
    }.flowOn(Dispatchers.IO)

    /** The series page of a brand (the sneaker series list) [find]. */
    fun getSeriesList(brandId: String): Flow<BaseResult<SeriesBean>> = flow {
        emit(service.listSeries(brandId))
    }.flowOn(Dispatchers.IO)

    /** The sneaker home: brands and the first brand's series [find]. */
    fun getShoesHome(): Flow<BaseResult<ShoesHomeBean>> = flow {
        emit(service.getShoesHome())
    }.flowOn(Dispatchers.IO)

    /** Deletes one's own comment on a sneaker series [find]. */
    fun deleteComment(commentId: String): Flowable<BaseResult<String>> =
        service.updateSeriesComment(RequestParams().put("commentId", commentId).put("delete", true).toRequestBody()).onMain()

    /** Reports a comment [find]. */
    fun reportComment(commentId: String?): Flowable<BaseResult<String>> =
        service.reportComment(RequestParams().put("commentId", commentId).toRequestBody()).onMain()
}
