/*
 * Exposes the market endpoints of PurchaseApi as cold Flows. Each method builds any request body
 * at call time, calls the suspending service inside a flow builder, and unwraps the response's res
 * field. flowOn(Dispatchers.IO) moves the request off the collector's dispatcher. Nothing is sent
 * until a collector subscribes, and each new collection repeats the request.
 */
package cool.dingstock.appbase.net.api.purchase

import app.network.BaseApiService
import app.network.toJsonBody
import com.google.gson.Gson
import cool.dingstock.appbase.entity.bean.base.BasePageResp
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dalrora.appbase.entity.bean.purchase.FetchWrapData
import cool.dalrora.appbase.entity.bean.purchase.MarketDetailEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketDetailItemEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketHomeEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketHotList
import cool.dalrora.appbase.entity.bean.purchase.MarketPublishResult
import cool.dalrora.appbase.entity.bean.purchase.MarketReleaseEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketSpuEntity
import cool.dalrora.appbase.entity.bean.purchase.ReqPublishEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import retrofit2.Retrofit

class PurchaseRepository @Inject constructor(retrofit: Retrofit) : BaseApiService<PurchaseApi>(retrofit) {
    // 首页
    suspend fun marketHome(): Flow<MarketHomeEntity> = flow {
        emit(service.home())
    }.map {
        // A response without res becomes DcApiException, which reaches the collector, so callers
        // need their own catch.
        it.res ?: throw DcApiException()
    }.flowOn(Dispatchers.IO)

    /**
     * pageNum defaults to 1, so a call that names only pageSize fetches the first page.
     */
    fun marketList(pageNum: Long = 1, pageSize: Int): Flow<BasePageResp<MarketReleaseEntity>> = flow {
        emit(service.marketList(pageNum, pageSize))
    }.map {
        it.res ?: throw DcApiException()
    }.flowOn(Dispatchers.IO)

    fun marketDetail(type: String, spuId: String, sku: String?): Flow<MarketDetailEntity> = flow {
        emit(service.detail(type, spuId, sku))
    }.map {
        it.res ?: throw DcApiException()
    }.flowOn(Dispatchers.IO)

    fun search(keyword: String, pageNum: Long = 1): Flow<BasePageResp<MarketSpuEntity>> = flow {
        emit(service.search(keyword, pageNum))
    }.map {
        it.res ?: throw DcApiException()
    }.flowOn(Dispatchers.IO)

    fun fetchHotSearch(): Flow<BasePageResp<MarketHotList>> = flow {
        emit(service.hotList())
    }.map {
        it.res ?: throw DcApiException()
    }.flowOn(Dispatchers.IO)

    fun detailList(type: FetchWrapData, pageNum: Long): Flow<BasePageResp<MarketDetailItemEntity>> = flow {
        // Filter fields are forwarded in the order the service expects; a FetchWrapData without a
        // city sends null through type.city?.city.
        emit(service.detailList(type.type, type.spuId, type.skuId, type.city?.city, type.priceType, type.minPrice, type.maxPrice, pageNum))
    }.map {
        it.res ?: throw DcApiException()
    }.flowOn(Dispatchers.IO)

    fun deleteItem(id: String): Flow<Boolean> {
        // The body is built once, outside the flow, so collecting the returned Flow again resends
        // the same id.
        val body = RequestParams().put("id", id)
        return flow { emit(service.update(body.toRequestBody())) }
            .map { it.res ?: throw DcApiException() }
            .flowOn(Dispatchers.IO)
    }

    fun publish(
        userId: String,
        type: String,
        spuId: String?,
        skuId: String,
        priceType: String,
        price: Float?,
        bean: CityBean?,
        note: String?
    ): Flow<MarketPublishResult> {
        // Nullable spuId, price and note are handed to put unchanged, whether or not they hold a
        // value.
        val body = RequestParams().put("type", type)
            .put("spuId", spuId)
            .put("skuId", skuId)
            .put("priceType", priceType)
            .put("price", price)
            .put("userId", userId)
            .put("note", note)
        // Location is attached only when a city is given and it has a latitude. Address, latitude
        // and longitude are converted to strings and nested as one map under locationInfo.
        if(bean!=null && bean!!.latitude!=null){
            var mapLoc = HashMap<String,String?>()
            mapLoc.put("address", bean.city)
            mapLoc.put("latitude", bean.latitude.toString())
            mapLoc.put("longitude", bean.longitude.toString())
            body.put("locationInfo",mapLoc)
        }
        return flow { emit(service.publish(body.toRequestBody())) }
            .map { it.res ?: throw DcApiException() }
            .flowOn(Dispatchers.IO)
    }

    fun publishBatch(list:List<ReqPublishEntity>): Flow<List<MarketPublishResult>> {
        // The whole list is serialised to a single JSON array and sent in one request; the
        // server's answer comes back as a list of results.
        val s = Gson().toJson(list)
        val body = s.toJsonBody()
        return flow {
            emit(service.publishBatch(body))
        }.map {
            it.res ?: throw DcApiException()
        }.flowOn(Dispatchers.IO)
    }


}
