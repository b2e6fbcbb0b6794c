/*
 * Wraps the service's monitor, subscription, region and category calls in three calling styles.
 * Calls built as flow { emit(...) }.flowOn(Dispatchers.IO) do nothing until collected. On
 * collection they run the service call on the IO dispatcher and emit its single result, and each
 * new collection repeats the request. Calls returning Flowable pass the service's Flowable first
 * through RxSchedulers.netToMainTransformer() and then through resumeOnNetworkError(), always in
 * that order. Plain suspend functions call the service directly in the caller's coroutine, and
 * write calls build their body with RequestParams, whose keys are the names the request carries.
 */
package cool.dingstock.appbase.net.api.monitor

import app.network.BaseApiService
import app.network.BaseApiService.RequestParams
import app.network.resumeOnNetworkError
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.lib_base.entity.bean.home.HomeRegionRaffleBean
import cool.dingstock.lib_base.entity.bean.mine.RegionsBean
import cool.dingstock.appbase.entity.bean.monitor.ChannelDetailBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorCenterRegions
import cool.dingstock.appbase.entity.bean.monitor.MonitorDataBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorGroupEntity
import cool.dalrora.appbase.entity.bean.monitor.MonitorMenuBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorOfflineEntity
import cool.dingstock.appbase.entity.bean.monitor.MonitorRecommendEntity
import cool.dingstock.appbase.entity.bean.monitor.MonitorRuleChannelBean
import cool.dingstock.appbase.entity.bean.monitor.UserSubscribeBean
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

/**
 * Gets service from BaseApiService, built from the given Retrofit. Every method here only shapes
 * arguments and threading around one call on it and keeps no state of its own.
 */
class MonitorApi(retrofit: Retrofit) : BaseApiService<MonitorApiService>(retrofit) {

    /**
     * Both the id and the flag go into the body, so one call serves blocking and unblocking. An
     * exception thrown by the service call is not caught here and reaches whoever collects the
     * flow.
     */
    fun monitorBlockItem(bizId : String, blocked : Boolean) = flow {
        emit(
            service.blockMonitor(
                RequestParams()
                    .put("bizId",bizId)
                    .put("block",blocked)
                    .toRequestBody()
            )
        )
    }.flowOn(Dispatchers.IO)

    fun fetchMineMonitor() = flow {
        emit(service.getMonitorHome())
    }.flowOn(Dispatchers.IO)

    /**
     * nextStr is forwarded unchanged, null included, so which page comes back is decided entirely
     * by the service call.
     */
    fun fetchMoreMineMonitor(nextStr : String?) = flow {
        emit(service.getShowingSubscribePage(nextStr))
    }.flowOn(Dispatchers.IO)

    /**
     *  补货关注分组
     **/
    fun getSubscribeMenu(areaCode: String?) : Flowable<BaseResult<MutableList<MonitorMenuBean>>> {
        return service
            .getSubscribeMenu(areaCode)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    fun priceList(productId: String) = flow {
        emit(service.getPriceList(productId))
    }.flowOn(Dispatchers.IO)

    /**
     * itemId may be null and is passed through as is. Each collection emits exactly one stock
     * response.
     */
    fun fetchStock(itemId: String?) = flow {
        emit(service.fetchStock(itemId))
    }.flowOn(Dispatchers.IO)

    /**
     *  监控推送设置
     **/
    fun fetchPushSet(id : String) = flow {
        emit(service.getChannelList(id))
    }.flowOn(Dispatchers.IO)

    /**
     *  监控推送开关
     **/
    fun muteMonitor(id: String?, on: Boolean): Flowable<BaseResult<String>> {

        // The on argument is sent under the key muted, so passing true marks the channel as muted
        // rather than switching pushes on.
        return service
            .muteMonitor(
                RequestParams()
                    .put("channelId", id)
                    .put("muted", on)
                    .toRequestBody()
            )
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    fun getOfflineGroups(
        longitude: Double?,
        latitude: Double?,
        areaId: String,
        ): Flowable<BaseResult<MutableList<MonitorOfflineEntity>>> {
        // The service takes areaId first and the coordinates after it, unlike this method's own
        // parameter order. Null longitude or latitude is forwarded unchanged.
        return service
            .fetchOffline(areaId,longitude,latitude)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     * areaId is a non-null String here, whereas getSubscribeMenu accepts a nullable areaCode.
     */
    fun getMonitorGroups(areaId: String): Flowable<BaseResult<MutableList<MonitorGroupEntity>>> {
        return service
            .getGroupConfig(areaId)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     * Hours are forwarded without any range check. No flowOn or withContext is applied, so the
     * call runs in the caller's coroutine context.
     */
    suspend fun setDisturbTime(isSilent : Boolean,startHour : Int,endHour : Int) =
        service.saveConfig(
            RequestParams()
                .put("isSilent",isSilent)
                .put("startHour",startHour)
                .put("endHour",endHour)
                .toRequestBody()
        )

    /**
     *    监控主题动态
     **/
    fun getFeedPage(id: Long?,channelId : String? = null): Flowable<BaseResult<MonitorDataBean>> {
        // channelId defaults to null, so callers that omit it send the same request without a
        // channel. The nullable id is forwarded as given.
        return service
            .subscribedFeeds(id,channelId)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    fun getBlockedPage(id: Long?): Flowable<BaseResult<MonitorDataBean>> {
        return service
            .getBlockedPage(id)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     *    监控地区
     **/
    fun getSubscribedRegions() : Flowable<BaseResult<List<MonitorCenterRegions>>> {
        return  service
            .getSubscribedRegions()
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     *  附近监控定位数据
     **/
    fun getRegionsByLocation(
        longitude: Double?,
        latitude: Double?,
        types: ArrayList<String>?
    ): Flowable<BaseResult<ArrayList<RegionsBean>>> {
        // types is flattened into one string with Arrays.toString. A list of a and b becomes "[a,
        // b]" and an empty list becomes "[]". A null list yields a null array, which
        // Arrays.toString turns into the text "null".
        return service
            .getRegionsByLocation(longitude, latitude, Arrays.toString(types?.toTypedArray()))
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     * 关注监控
     */
    fun subscribeMonitor(id: String, on: Boolean): Flowable<BaseResult<String>> {

        // The flag travels as isSubscribed, the same key subscribeRegion uses, so one boolean both
        // subscribes and unsubscribes.
        return service
            .subscribeMonitor(
                RequestParams()
                    .put("channelId", id)
                    .put("isSubscribed", on)
                    .toRequestBody()
            )
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     * 关注地区
     */
    fun subscribeRegion(id: String, on: Boolean): Flowable<BaseResult<String>> {

        // Same body shape as subscribeMonitor, except that the id is sent under regionId instead
        // of channelId.
        return service
            .subscribeRegion(
                RequestParams()
                    .put("regionId", id)
                    .put("isSubscribed", on)
                    .toRequestBody()
            )
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()

    }

    suspend fun saveChannelRule(
        channelId : String,
        keywords : List<String> ,
        sizes : List<String>,
    ) = flow {
        // keywords and sizes are put into the body as whole lists, and how they are serialised is
        // left to RequestParams. Although the function is declared suspend, it only builds the
        // flow, and the request still waits for collection.
        emit(
            service.upsertMonitorRule(
                RequestParams()
                    .put("channelId",channelId)
                    .put("keywords",keywords)
                    .put("sizes",sizes)
                    .toRequestBody()
            )
        )
    }.flowOn(Dispatchers.IO)


    /**
     * The uid argument is sent under the key channelId, together with the city and the select
     * flag. The call runs in the caller's coroutine.
     */
    suspend fun selectChannelCity(uid: String, city: String, select: Boolean) =
        service.updateCityList(
            RequestParams()
                .put("channelId", uid)
                .put("city", city)
                .put("select", select)
                .toRequestBody()
        )

    /**
     * nexKey is a nullable Long passed straight through as the page key of the recommend feed.
     */
    fun fetchRecommendMonitor(nexKey : Long?)= flow {
        emit(service.getRecommendFeedPage(nexKey))
    }.flowOn(Dispatchers.IO)

    /**
     * 获得关注地区列表
     */
    fun getUserSubscriptions(): Flowable<BaseResult<MutableList<UserSubscribeBean>>> {
        return service
            .getUserSubscriptions()
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     * 关注排序
     */
    fun categoryOrder(
        categoryId: String, isSubscribed : Boolean
    ) = flow {
        // Only the category id and the subscribe flag are sent. The body carries no position or
        // index field.
        emit(
            service.subscribeCategory(
            RequestParams()
                .put("categoryId",categoryId)
                .put("isSubscribed",isSubscribed)
                .toRequestBody()
            )
        )
    }.flowOn(Dispatchers.IO)


    fun fetchRecommendMonitors(): Flowable<BaseResult<ArrayList<MonitorRecommendEntity>>> {
        return service
            .getRecommendSubjects()
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }


    /**
     * 监控分区与渠道（旧版编辑页）
     */
    fun getMonitorConfig(): Flowable<BaseResult<cool.dalrora.appbase.entity.bean.config.MonitorConfig>> {
        return service
            .getMonitorConfig()
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    fun fetchChannelDetail(id: String?): Flowable<BaseResult<ChannelDetailBean>> {
        return service
            .channelDetail(id)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     * 获取 补货 状态页面
     */
    fun fetchCategoryState(nextStr: String?) = flow {
        emit(service.getCategoryPage(nextStr))
    }.flowOn(Dispatchers.IO)

    /**
     * 补货类目 获取更多
     */
    fun fetchMoreCategory(id: String, nextKey: Long?) = flow {
        // id selects the category and nextKey the page, and both reach the service unchanged.
        emit(service.getCategoryDetailPage(id,nextKey))
    }.flowOn(Dispatchers.IO)

    /**
     * 补货类目 获取 子分类
     */
    fun getSubCategory() = flow {
        emit(service.getCategoryFilterMenu())
    }.flowOn(Dispatchers.IO)

    fun fetchCategoryDetailPage(id: String) = flow {
        emit(service.getCategoryDetail(id))
    }.flowOn(Dispatchers.IO)


    /**
     * channelId is a nullable Long here, while saveChannelRule and getChannelRule take the channel
     * id as a String.
     */
    fun fetchRuleChannel(channelId : Long?): Flowable<BaseResult<MonitorRuleChannelBean>> {
        return service
            .getSubscribePage(channelId)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     * 我的推送
     */
    suspend fun getMsgConfig() = service.getMessageStatus()

    /**
     * Like saveChannelRule, this is declared suspend but returns a cold flow. The rule request
     * runs on IO only when the flow is collected.
     */
    suspend fun getChannelRule(channelId: String) = flow {
        emit(service.getMonitorRule(channelId))
    }.flowOn(Dispatchers.IO)

    /**
     * 总开关
     */
    suspend fun setMonitorEnabled(enable:Boolean) =
        service.updateMessageConfig(
            RequestParams()
                .put("enable",enable)
                .toRequestBody()
        )

    /**
     * 消息日志
     */
    suspend fun getMonitorLog(lastDate: Long?) = service.getMonitorLogs(lastDate)

    /**
     * 获取免打扰时段
     */
    suspend fun getDisturbTimeSet() = service.getDisturbTimeConfig()

    /**
     * 获取 城市列表
     */
    suspend fun getCities(regionId: String) = service.getCityList(regionId)

    /**
     * 推荐主题
     */
    fun getSubjectDetail(subjectId: String = "") : Flowable<BaseResult<MonitorRecommendEntity>> {
        // subjectId is forwarded exactly as received, including the default value when a caller
        // omits it.
        return service
            .getSubjectDetail(subjectId)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    fun getRegionRaffles(
        regionId: String,
        longitude: Double?,
        latitude: Double?
    ): Flowable<BaseResult<ArrayList<HomeRegionRaffleBean>>> {
        // Unlike getOfflineGroups, the region id comes before the coordinates both in this method
        // and in the service call.
        return service
            .getRegionRaffleList(regionId, latitude, longitude)
            .compose(RxSchedulers.netToMainTransformer())
            .resumeOnNetworkError()
    }

    /**
     * 保存类目配置
     */
    suspend fun saveCategoryRules(channelId: String, categories: ArrayList<String>) =
        service.updateCategoryRules(
            RequestParams()
                .put("channelId", channelId)
                .put("categories", categories)
                .toRequestBody()
        )


}
