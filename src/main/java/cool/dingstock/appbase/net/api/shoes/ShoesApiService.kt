/*
 * Retrofit endpoints behind ShoesApi (sneaker series, pictures, deals, scores), written from
 * ShoesApi's calls. Paths are absolute under /xserver/calendar/shoes and /xserver/community.
 */
package cool.dingstock.appbase.net.api.shoes

import cool.dingstock.appbase.entity.bean.base.BasePageEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.shoes.AllPicEntity
import cool.dingstock.appbase.entity.bean.shoes.DealSelectedListEntity
import cool.dingstock.appbase.entity.bean.shoes.MorePicEntity
import cool.dingstock.appbase.entity.bean.shoes.SeriesDetailsEntity
import cool.dingstock.appbase.entity.bean.shoes.SeriesProductInfo
import cool.dingstock.appbase.entity.bean.shoes.ShoesSeriesListEntity
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations. The suspend methods return the parsed
 * BaseResult directly inside a coroutine. getDealSelect and getShoesSeries instead return a
 * Flowable that runs the request when it is subscribed to.
 */
interface ShoesApiService {

    /**
     * All pictures of one product come in one response, with no paging key.
     */
    @GET("/xserver/calendar/shoes/pics/all")
    suspend fun getAllPics(@Query("productId") productId: String): BaseResult<ArrayList<AllPicEntity>>

    /**
     * Paged by nextKey: Retrofit leaves a null query value out of the url, so null asks for the
     * first page and the key from the previous page asks for the next one. The same holds for
     * every nextKey below.
     */
    @GET("/xserver/calendar/shoes/pics/page")
    suspend fun getMorePics(
        @Query("productId") productId: String,
        @Query("nextKey") nextKey: Long?
    ): BaseResult<MorePicEntity>

    @GET("/xserver/calendar/shoes/series/deal/page")
    fun getDealSelect(
        @Query("seriesId") seriesId: String,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<DealSelectedListEntity>>

    @GET("/xserver/calendar/shoes/series/product/page")
    fun getShoesSeries(
        @Query("seriesId") seriesId: String,
        @Query("nextKey") nextKey: Long?
    ): Flowable<BaseResult<ShoesSeriesListEntity>>

    @GET("/xserver/calendar/shoes/product/info")
    suspend fun getSeriesProductInfo(@Query("productId") productId: String): BaseResult<SeriesProductInfo>

    /**
     * The caller builds the body, and the response data is read as Any, so only the BaseResult
     * wrapper carries meaning.
     */
    @POST("/xserver/calendar/shoes/product/score")
    suspend fun postScore(@Body body: RequestBody): BaseResult<Any>

    /**
     * Looked up by seriesId, the same kind of id that getDealSelect and getShoesSeries page
     * through.
     */
    @GET("/xserver/calendar/shoes/series/detail")
    suspend fun getSeriesDetails(@Query("seriesId") seriesId: String): BaseResult<SeriesDetailsEntity>

    /**
     * Posts tied to something (type "series": a sneaker series), a page at a time.
     */
    @GET("/xserver/community/post/related/page")
    suspend fun getDynamicList(
        @Query("nextKey") nextKey: Long?,
        @Query("id") id: String,
        @Query("type") type: String
    ): BaseResult<BasePageEntity<CircleDynamicBean>>
}
