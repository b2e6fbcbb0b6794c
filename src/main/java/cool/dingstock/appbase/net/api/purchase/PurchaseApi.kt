/*
 * Declares the Retrofit endpoints for the market feature: hot list, SPU search, filtered detail
 * listings, single detail, home data, single and batch publishing, the release list and updates.
 * Retrofit builds the implementation, and every call is a suspend function returning a BaseResult
 * wrapper, with paged results nested in BasePageResp. Search and detail-list pages advance by a
 * nextKey cursor while marketList uses a page number, and all three default to twenty items per
 * page.
 */
package cool.dingstock.appbase.net.api.purchase

import cool.dingstock.appbase.entity.bean.base.BasePageResp
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.appbase.entity.bean.purchase.MarketDetailEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketDetailItemEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketHomeEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketHotList
import cool.dalrora.appbase.entity.bean.purchase.MarketPublishResult
import cool.dalrora.appbase.entity.bean.purchase.MarketReleaseEntity
import cool.dalrora.appbase.entity.bean.purchase.MarketSpuEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PurchaseApi {

    companion object{
        /**
         * Shared default for every pageSize parameter below, so callers that omit it request 20
         * rows.
         */
        const val defaultPageSize = 20
    }

    @GET("/xserver/calendar/market/hot/list")
    suspend fun hotList(): BaseResult<BasePageResp<MarketHotList>>

    /**
     * nextKey is sent as a cursor value, and its starting value is chosen by the caller.
     */
    @GET("/xserver/calendar/market/spu/search")
    suspend fun search(
            @Query(value = "keyword")keyword: String,
            @Query(value = "nextKey")nextKey:Long,
            @Query(value = "pageSize")pageSize:Int = defaultPageSize
    ): BaseResult<BasePageResp<MarketSpuEntity>>

    /**
     * Retrofit leaves null query values out of the URL, so city, priceType, minPrice and maxPrice
     * are sent only when set, while type, spuId and skuId are always sent.
     */
    @GET("/xserver/calendar/market/detail/list")
    suspend fun detailList(
        @Query(value = "type")type: String,
        @Query(value = "spuId")spuId: String,
        @Query(value = "skuId")skuId: String,
        @Query(value = "city")city: String?,
        @Query(value = "priceType")priceType: String?,
        @Query(value = "minPrice")minPrice: String?,
        @Query(value = "maxPrice")maxPrice: String?,
        @Query(value = "nextKey")nextKey:Long,
        @Query(value = "pageSize")pageSize:Int = defaultPageSize,
    ):BaseResult<BasePageResp<MarketDetailItemEntity>>

    /**
     * sku may be null and is then omitted, unlike the required skuId in detailList.
     */
    @GET("/xserver/calendar/market/detail")
    suspend fun detail(
        @Query("type") type: String,
        @Query("spuId") spuId: String,
        @Query("sku") sku: String?,
    ):BaseResult<MarketDetailEntity>

    /**
     * The return type is nullable, so callers must handle a null result as well as the wrapper.
     */
    @GET("/xserver/calendar/market/home")
    suspend fun home(): BaseResult<MarketHomeEntity>

    @POST("/xserver/calendar/market/save")
    suspend fun publish(@Body body: RequestBody):BaseResult<MarketPublishResult>

    /**
     * Takes a prebuilt RequestBody, so callers serialize the payload and set its content type
     * themselves.
     */
    @POST("/xserver/calendar/market/save/batch")
    suspend fun publishBatch(@Body body: RequestBody):BaseResult<List<MarketPublishResult>>

    /**
     * Paged by pageNum rather than the nextKey cursor used by search and detailList.
     */
    @GET("/xserver/calendar/market/list")
    suspend fun marketList(
        @Query(value = "pageNum")pageNum:Long,
        @Query(value = "pageSize")pageSize:Int = defaultPageSize,
    ):BaseResult<BasePageResp<MarketReleaseEntity>>

    /**
     * A non-2xx HTTP status surfaces as an exception from the suspend call, not as a false value.
     */
    @POST("/xserver/calendar/market/update")
    suspend fun update(@Body body: RequestBody):BaseResult<Boolean>
}
