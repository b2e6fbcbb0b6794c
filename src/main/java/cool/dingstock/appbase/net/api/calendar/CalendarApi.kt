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
import cool.dalrora.appbase.entity.bean.calendar.PriceListResultEntity
import cool.dalrora.appbase.entity.bean.circle.CircleProductCommentPage
import cool.dalrora.appbase.entity.bean.circle.ProductCommentEntity
import cool.dalrora.appbase.entity.bean.home.HomeProductDetailData
import cool.dalrora.appbase.entity.bean.monitor.MonitorMenuBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorOfflineEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.home.SmsRegistrationEntity
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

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
}
