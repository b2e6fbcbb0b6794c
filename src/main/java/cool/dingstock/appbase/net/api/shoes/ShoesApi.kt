/*
 * Wraps the shoe product and series endpoints of ShoesApiService. The Flowable methods switch
 * threads with netio_main and map failures to DcException. The suspend methods return the service
 * result as is, so their callers get raw exceptions and choose the dispatcher. Only postScore
 * builds a JSON body; the others pass their arguments straight to the service.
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
import cool.dingstock.appbase.net.retrofit.api.BaseApi
import cool.dingstock.appbase.net.retrofit.api.resumeWithDcError
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import retrofit2.Retrofit

class ShoesApi @Inject constructor(retrofit: Retrofit) :
        BaseApi<ShoesApiService>(retrofit) {

    /**
     * 预览图集
     */
    suspend fun getAllPics(
            productId: String,
    ): BaseResult<ArrayList<AllPicEntity>> {
        return service.getAllPics(productId)
    }

    /**
     * 更多图片
     */
    suspend fun getMorePics(
            productId: String,
            nextKey: Long?,
    ): BaseResult<MorePicEntity> {
        return service.getMorePics(productId, nextKey)
    }

    /**
     * 商品或系列 - 卖家精选
     */
    fun getDealSelectedList(
            seriesId: String,
            nextKey: Long?,
    ): Flowable<BaseResult<DealSelectedListEntity>> {
        // Unlike the suspend calls, this stream gets its threading and DcException mapping here,
        // so subscribers only see DcException errors.
        return service.getDealSelect(seriesId, nextKey).compose(RxSchedulers.netio_main()).resumeWithDcError()
    }

    //商品或系列 - 商品列表
    fun getShoesSeries(
            seriesId: String,
            nextKey: Long?,
    ): Flowable<BaseResult<ShoesSeriesListEntity>> {
        return service.getShoesSeries(seriesId, nextKey).compose(RxSchedulers.netio_main()).resumeWithDcError()
    }

    suspend fun getSeriesProductInfo(productId: String): BaseResult<SeriesProductInfo> =
            service.getSeriesProductInfo(productId)

    /**
     * 提交评分
     * @param score Int
     * @param content String?
     * @return BaseResult<Any>
     */
    suspend fun postScore(
            productId: String,
            score: Int,
            content: String?,
    ): BaseResult<Any> {
        // All three keys go into the map even when content is null. With Gson's default settings a
        // null entry is dropped, so the JSON then carries only productId and score.
        return ParameterBuilder()
                .put("productId", productId)
                .put("score", score)
                .put("content", content)
                .build()
                .run {
                    service.postScore(this)
                }
    }

    //获取系列详情
    suspend fun getSeriesDetails(seriesId: String): BaseResult<SeriesDetailsEntity> {
        return service.getSeriesDetails(seriesId)
    }

    //获取系列动态
    suspend fun getSeriesDynamics(
            nextKey: Long?,
            seriesId: String,
    ): BaseResult<BasePageEntity<CircleDynamicBean>> {
        // The third argument is always the literal "series"; callers supply only nextKey and
        // seriesId.
        return service.getDynamicList(nextKey, seriesId, "series")
    }
}
