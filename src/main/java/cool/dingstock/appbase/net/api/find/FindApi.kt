/*
 * Wraps the FindApiService endpoints for places, follow lists, topics, trading and goods searches,
 * hot ranks, parties, cities and IM notification options. Each method hands its arguments to one
 * service call and returns the result in one of three styles. Flowables are composed with
 * RxSchedulers.netToMainTransformer and then resumeOnNetworkError. Cold Kotlin Flows emit one
 * response and run the call on Dispatchers.IO. Plain suspend functions return the response to the
 * caller's coroutine. The class keeps no state beyond the inherited service, so its methods can be
 * called in any order.
 */
package cool.dingstock.appbase.net.api.find

import app.network.BaseApiService
import app.network.resumeOnNetworkError
import cool.dingstock.appbase.entity.bean.base.BasePageEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dingstock.appbase.entity.bean.circle.GoodsListBean
import cool.dingstock.appbase.entity.bean.circle.GroupCityBean
import cool.dingstock.appbase.entity.bean.circle.LocationEntity
import cool.dingstock.appbase.entity.bean.circle.TradingTopicFilterEntity
import cool.dingstock.appbase.entity.bean.home.HotRankItemEntity
import cool.dingstock.appbase.entity.bean.mine.IMNotificationSettingEntity
import cool.dingstock.appbase.entity.bean.mine.MineFollowEntity
import cool.dingstock.appbase.entity.bean.topic.TopListEntity
import cool.dingstock.appbase.entity.bean.topic.TopicDetailEntity
import cool.dingstock.appbase.entity.bean.topic.TopicDiscoverEntity
import cool.dingstock.appbase.entity.bean.topic.party.HotRankDetailEntity
import cool.dingstock.appbase.entity.bean.topic.party.PartyDetailsResultEntity
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

/**
 * Built by injection; the Retrofit instance goes to BaseApiService, which supplies the `service`
 * used by every method below.
 */
class FindApi @Inject constructor(
    retrofit: Retrofit
):BaseApiService<FindApiService>(retrofit){


    /**
     * 查询附近地点
     */
    fun getNearbyLocations(
        latitude: Double,
        longitude: Double,
        radius: Int
    ): Flowable<BaseResult<List<LocationEntity>?>> {
        // Every Flowable method composes the scheduler transformer first and applies
        // resumeOnNetworkError to the already composed stream, in the same order.
        return service.explorePlaces(latitude, longitude, radius)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     * 查询地点（模糊搜索）
     */
    fun searchLocations(
        latitude: Double,
        longitude: Double,
        radius: Int,
        keyword: String
    ): Flowable<BaseResult<List<LocationEntity>?>> {
        return service.searchPlaces(latitude, longitude, radius, keyword)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     * Unlike the Flowable methods, this suspend call applies no transformer or error wrapper, so
     * any exception from the service reaches the caller and it runs in the caller's coroutine
     * context.
     */
    suspend fun getMyFollowInfo(uid: Long?): BaseResult<MineFollowEntity> {
        return service.getMutualFollows(uid)
    }

    /**
     * The nullable `next` cursor is forwarded unchanged, including null.
     */
    fun getFollowers(userId: String, next: Long?): Flowable<BaseResult<MineFollowEntity>> {
        return service.getFollowers(userId, next)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    fun getFollowing(userId: String, next: Long?): Flowable<BaseResult<MineFollowEntity>> {
        return service.getMyFollowing(userId, next).compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    fun getFans(userId: String, next: Long?): Flowable<BaseResult<MineFollowEntity>> {
        return service.getMyFollowing(userId, next).compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    fun getTopicRelations(next: Long?): Flowable<BaseResult<TopListEntity>> {
        return service.getTopicRelations(next)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    fun getTopicDiscover(businessID: String?): Flowable<BaseResult<TopicDiscoverEntity>> {
        return service.getTopicDiscover(businessID).compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    fun getRankTopics(businessID: String?): Flowable<BaseResult<TopListEntity>> {
        return service.getTopicRecommend(businessID)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     * With the default, callers that omit the flag send fetchBusinessTopic = true.
     */
    fun getUserTopList(userId: String, next: Long?, fetchBusinessTopic: Boolean = true): Flowable<BaseResult<TopListEntity>> {
        return service.getTopicPage(userId, next, fetchBusinessTopic)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     * When businessId is omitted, null is passed to the service.
     */
    fun getTopicDetail(
        id: String,
        businessId: Long? =null
    ): Flowable<BaseResult<TopicDetailEntity>> {
        return service.getTopicDetail(id,businessId)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    fun getTopicDynamics(
        id: String,
        next: Long?
    ): Flowable<BaseResult<BasePageEntity<CircleDynamicBean>>> {
        return service.fetchTopicPost(id, next)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    fun searchTradingPosts(
        pageNum: Int?,
        filters: TradingTopicFilterEntity?,
        businessTopicId: String?,
        keyword: String?
    ): Flowable<BaseResult<BasePageEntity<CircleDynamicBean>>> {
        // With no filters a fresh empty TradingTopicFilterEntity is used; otherwise the caller's
        // own object is used, so the next step modifies it.
        val paramFilter = filters ?: TradingTopicFilterEntity()
        if(businessTopicId != null) {
            // The business topic id is written into the filter object rather than sent as a
            // separate request field.
            paramFilter.putProductId(businessTopicId)
        }
        // The body carries pageNum, keyword and the filter's filterFields; null pageNum or keyword
        // values are still handed to put.
        val requestParams= RequestParams()
            .put("pageNum", pageNum)
            .put("keyword", keyword)
            .put("filter", paramFilter.filterFields)
        return service.searchPosts(requestParams.toRequestBody())
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    fun followTalk(
        talkId: String,
        follow: Boolean
    ): Flowable<BaseResult<String?>> {
        // The body has exactly two keys, follow and talkId; for example followTalk("t1", false)
        // sends follow = false and talkId = "t1".
        val body = RequestParams().put("follow", follow)
            .put("talkId", talkId)
        return service.updateTopicRelation(body.toRequestBody()).compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     * The flow is cold: nothing is requested until it is collected, each collection makes a new
     * request, and flowOn moves the suspend call onto Dispatchers.IO while the collector stays in
     * its own context. The Flow methods below follow the same pattern.
     */
    fun getCities(): Flow<BaseResult<List<GroupCityBean>?>> = flow {
        emit(service.getCitys())
    }.flowOn(Dispatchers.IO)

    fun getCity(longitude: Double, latitude: Double): Flow<BaseResult<CityBean?>> = flow {
        emit(service.getCity(longitude, latitude))
    }.flowOn(Dispatchers.IO)

    /**
     * 热榜列表
     */
    fun fetchHotRankList():Flow<BaseResult<ArrayList<HotRankItemEntity>>> = flow {
        emit(service.getHotList())
    }.flowOn(Dispatchers.IO)

    /**
     * 热榜详情
     */
    fun getHotTopicDetail(id:String):Flow<BaseResult<HotRankDetailEntity>> = flow {
        emit(service.getHotRankDetail(id))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取更多话题列表
     */
    fun getMoreHotTopicList(id:String,nextKey: Long?):Flow<BaseResult<BasePageEntity<CircleDynamicBean>?>> = flow {
        emit(service.getDiscussDetail(id,nextKey))
    }.flowOn(Dispatchers.IO)


    /**
     * 获取活动详情
     */
    fun getPartyDetails(id:String): Flow<BaseResult<PartyDetailsResultEntity?>> = flow {
        emit(service.getPartyDetails(id))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取活动动态列表
     */
    fun getPartyPost(id:String,nextKey: Long?): Flow<BaseResult<BasePageEntity<CircleDynamicBean?>?>> = flow {
        emit(service.getActivityDetail(id,nextKey))
    }.flowOn(Dispatchers.IO)

    fun searchGoods(
        pageNum: Int,
        keyword: String?,
        seriesIds: List<String>?
    ): Flow<BaseResult<GoodsListBean>> = flow {
        // Filters are gathered as a list of maps so that more filter kinds can sit next to the
        // series filter in the same array.
        val itemFilters = mutableListOf<Map<String, Any?>>()
        // A null or empty seriesIds list adds no filter; for example, listOf("a", "b") adds a map
        // with id "seriesId" and list ["a", "b"].
        seriesIds?.takeIf { it.isNotEmpty() }?.let {
            val series = mapOf("id" to "seriesId", "list" to it)
            itemFilters.add(series)
        }
        // The page size is fixed at 20 whatever pageNum is asked for.
        val requestParams = RequestParams().put("pageNum", pageNum).put("keyword", keyword)
            .put("pageSize", 20)
        // The filter key is sent only when at least one filter exists, so a search without series
        // omits it entirely.
        if (itemFilters.isNotEmpty()) {
            requestParams.put("filter", itemFilters)
        }
        emit(service.searchProducts(requestParams.toRequestBody()))
    }.flowOn(Dispatchers.IO)

    /**
     * With the default null talkId, null is passed to getMessageOptions.
     */
    suspend fun getImNotificationSettings(talkId: String? = null): BaseResult<IMNotificationSettingEntity?> {
        return service.getMessageOptions(talkId)
    }

    suspend fun updateSetting(
        type: String,
        enable: Boolean
    ): BaseResult<Any?> {
        // The setting name itself becomes the body key; for example updateSetting("x", true) sends
        // a body with the single entry x = true.
        val requestParams = RequestParams()
            .put(type, enable)
        return service.updateMessageOptions(requestParams.toRequestBody())
    }

}
