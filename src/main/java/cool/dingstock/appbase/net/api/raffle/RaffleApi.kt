/*
 * Wraps the RaffleApiServer endpoints for the release, hot-sale, home and tide screens, and builds
 * POST bodies with RequestParams. Two styles are used. Flowable endpoints are composed with an
 * RxSchedulers transformer and then resumeOnNetworkError. Suspend endpoints are wrapped in cold
 * flows that run on Dispatchers.IO. The methods share no state beyond the service from
 * service, except that fetchHomeData passes its results through HomeDataCacheFilter, which
 * stores successful home data in HomeHelper. No request is sent until the caller subscribes or
 * collects.
 */
package cool.dingstock.appbase.net.api.raffle

import app.network.BaseApiService
import app.network.resumeOnNetworkError
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.appbase.entity.bean.goods.TopGoodsResultEntity
import cool.dingstock.lib_base.entity.bean.home.HomeData
import cool.dalrora.appbase.entity.bean.raffle.OnSaleProductEntity
import cool.dalrora.appbase.entity.bean.raffle.RaffleProductEntity
import cool.dalrora.appbase.entity.bean.raffle.RaffleRecommendEntity
import cool.dalrora.appbase.entity.bean.raffle.SaleTideJohnEntity
import cool.dingstock.appbase.entity.bean.tide.HomeTideResultEntity
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

/**
 * The type parameter ties service to RaffleApiServer, and the retrofit instance goes straight
 * to BaseApiService.
 */
class RaffleApi(retrofit: Retrofit) : BaseApiService<RaffleApiServer>(retrofit) {

    /**
     * 用户力度 -dislike
     * productId:产品id
     * dislike:是否点击踩
     */
    fun dislikeProduct(productId: String?, dislike: Boolean): Flowable<BaseResult<String>> {
        // Shares the favor endpoint with likeProduct and differs only in the action string:
        // dislike=true sends "dislike" and false sends "retrieveDislike". A null productId is
        // passed to RequestParams unchanged.
        return service.favorTide(
            RequestParams().put("productId", productId).put(
                "action",
                if (dislike) "dislike" else "retrieveDislike"
            ).toRequestBody()
        )
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
    }

    /**
     * 用户力度 -like
     * productId:产品id
     * like:是否点击like
     */
    fun likeProduct(productId: String?, like: Boolean): Flowable<BaseResult<String>> {
        // Uses the same body shape and endpoint as dislikeProduct; like=false sends
        // "retrieveLike", so each toggle direction is its own action value rather than a boolean
        // field.
        return service.favorTide(
            RequestParams().put("productId", productId).put(
                "action",
                if (like) "like" else "retrieveLike"
            ).toRequestBody()
        )
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
    }

    /**
     * 发售-即将发售
     * nextKey:下一页数据索引
     */
    fun fetchOnSaleProduct(nextKey: Long?): Flow<BaseResult<OnSaleProductEntity>> {
        // The flow is cold: the suspend request runs only when collected, once per collection, and
        // emits exactly one result. flowOn moves this block to Dispatchers.IO while the collector
        // keeps its own context.
        return flow {
            // Retrofit omits a null @Query value, so passing null sends no nextKey parameter at
            // all.
            val result = service.getUpcomingPage(nextKey)
            // No error handler is attached here, so an HTTP or network exception thrown by the
            // call reaches the collector.
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 发售-加入潮集
     * tideId:潮集id
     * joined:是否加入
     */
    fun tideJohn(tideId: String, joined: Boolean): Flow<BaseResult<SaleTideJohnEntity>> {
        return flow {
            // Unlike the favor calls, the state goes into the body as the boolean joined rather
            // than as an action string.
            val result =
                service.joinTide(
                    RequestParams().put("tideId", tideId).put("joined", joined)
                        .toRequestBody()
                )
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 发售-推荐潮集
     * sectionId:模块id
     * category:分类
     */
    fun fetchProductWithType(
        sectionId: String,
        category: String
    ): Flow<BaseResult<ArrayList<RaffleProductEntity>>> {
        return flow {
            // Both values are non-null, so Retrofit always sends sectionId and category, even when
            // they are empty.
            val result = service.getRecommendList(sectionId, category)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 发售-推荐首页
     */
    fun fetchRecommendSale(
        longitude: String?,
        latitude: String?,
    ): Flow<BaseResult<RaffleRecommendEntity>> {
        return flow {
            // Null coordinates are omitted from the query, so this call can be made without any
            // location.
            val result = service.getRecommendHome(longitude, latitude)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 时间列表
     */
    fun fetchTimeList(): Flow<BaseResult<List<Long>>> {
        return flow {
            // Follows the same single-emission IO flow as fetchOnSaleProduct, returning the
            // timestamps as Longs.
            val result = service.getTimeList()
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 热卖-TOP商品
     * date:时间
     * category：分类
     */
    fun fetchTopGoods(
        date: Long,
        category: String = ""
    ): Flowable<BaseResult<TopGoodsResultEntity>> {
        // The Long date is sent as its decimal string, so 42 becomes "42". The default empty
        // category is still sent, with an empty value.
        return service.getTopList(date.toString(), category)
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
    }

    /**
     * 热卖-热卖时间列表
     */
    fun fetchTopTimeList(): Flow<BaseResult<List<Long>>> {
        return flow {
            // Follows the same pattern as fetchTimeList but hits the hot-sale time-list endpoint,
            // and the two lists are never combined here.
            val result = service.getTopTimeList()
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 首页-首页数据
     */
    fun fetchHomeData(): Flowable<BaseResult<HomeData>> {
        // Uses ioToMainAltTransformer, unlike the other Flowable calls. The filter comes after
        // resumeOnNetworkError, so whatever that emits also passes HomeDataCacheFilter, which
        // caches successful data and lets every item through.
        return service.getHomeInfo().compose(RxSchedulers.ioToMainAltTransformer())
            .resumeOnNetworkError()
            .filter(HomeDataCacheFilter)
    }

    /**
     * 潮集-获取潮集列表
     * @param company 市场，类型为Array
     * @param date 时间
     * @param type 搜索
     * @param dealType 买卖类型,类型为Array
     */
    fun fetchTideList(
        date: Long,
        type: String?,
        company: ArrayList<String>?,
        dealType: ArrayList<String>?,
        isSubscribe: Boolean = false
    ): Flowable<BaseResult<HomeTideResultEntity>> {
        // All five fields go into one body. A null type, company or dealType is handed to
        // RequestParams unchanged, and isSubscribe is false when callers omit it.
        return service.listTides(
            RequestParams().put("date", date).put("type", type)
                .put("company", company).put("dealType", dealType)
                .put("isSubscribe", isSubscribe)
                .toRequestBody()
        )
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
    }

    /**
     * 潮集-潮集订阅
     * @param id 潮集ID
     * @param isSubscribe 是否订阅
     */
    fun subscribeTide(id: String, isSubscribe: Boolean): Flowable<BaseResult<String>> {
        // The isSubscribe flag is the only thing in the request that separates subscribing from
        // unsubscribing the given id.
        return service.subscribeTide(
            RequestParams().put("id", id).put("isSubscribe", isSubscribe)
                .toRequestBody()
        )
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
    }

}
