/*
 * Wraps HomeApiService. Suspend calls run in the caller's coroutine.
 */
package cool.dingstock.appbase.net.api.home

import app.network.BaseApiService
import app.network.resumeOnNetworkError
import cool.dalrora.appbase.entity.bean.home.CalenderDataBean
import cool.dalrora.appbase.entity.bean.home.HomeConfigEntity
import cool.dalrora.lib_base.entity.bean.home.HomeStreetWearData
import cool.dalrora.lib_base.entity.bean.home.HomeStreetWearGroupSection
import cool.dingstock.appbase.entity.bean.base.BasePageEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.appbase.entity.bean.home.HomePostData
import cool.dingstock.appbase.entity.bean.home.fashion.FashionListEntity
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean
import cool.dingstock.lib_base.entity.bean.home.HomeData
import cool.dingstock.lib_base.entity.bean.home.HomeLabContentBean
import cool.dingstock.lib_base.entity.bean.home.HomeProductGroup
import cool.dingstock.lib_base.entity.bean.home.HomeStreetWearRecommend
import cool.dingstock.lib_base.entity.bean.mine.RegionsBean
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import cool.dalrora.appbase.entity.bean.monitor.Location
import cool.dingstock.appbase.entity.bean.circle.HomeNearbyLocationEntity
import cool.dingstock.appbase.entity.bean.circle.HomeTopicListEntity
import cool.dingstock.appbase.entity.bean.home.HotRankItemEntity
import cool.dingstock.appbase.net.api.circle.CircleApi
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import retrofit2.Retrofit

class HomeApi @Inject constructor(retrofit: Retrofit) : BaseApiService<HomeApiService>(retrofit) {

    /**
     * The home popup configuration, or null when the reply is flagged failed or empty.
     */
    suspend fun getHomeConfig(): HomeConfigEntity? {
        val result = service.getHomeConfig()
        return if (result.err) null else result.res
    }

    // The home part's screens: each call is answered on the main thread, and a transport failure
    // arrives as an error (a DcException) like the other Flowable wrappers.

    /** 首页数据: categories, head items, floating button and the first posts. */
    fun getHomeInfo(): Flowable<BaseResult<HomeData>> =
        service.getHomeInfo().compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    /** A page of home posts; page is the previous page's nextKey (0 for the first page). */
    fun getHomePosts(page: Long, talkId: String?): Flowable<BaseResult<HomePostData>> =
        service.getHomePosts(if (page > 0) page else null, talkId)
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun getStreetWear(categoryId: String?): Flowable<BaseResult<HomeStreetWearData>> =
        service.getStreetWear(categoryId).compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun getStreetWearRecommends(categoryId: String?, nextKey: Long?): Flowable<BaseResult<BasePageEntity<HomeStreetWearRecommend>>> =
        service.getStreetWearRecommends(categoryId, nextKey)
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun getStreetWearBrands(): Flowable<BaseResult<List<HomeBrandBean>>> =
        service.getStreetWearBrands().compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun getSellCalendar(brandId: String?, nextKey: Long?): Flowable<BaseResult<BasePageEntity<HomeStreetWearGroupSection>>> =
        service.getSellCalendar(brandId, nextKey).compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun getSellGroup(groupId: String?, brandId: String?, nextKey: Long?): Flowable<BaseResult<BasePageEntity<HomeProductGroup>>> =
        service.getSellGroup(groupId, brandId, nextKey)
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun getLabList(): Flowable<BaseResult<List<HomeLabContentBean>>> =
        service.getLabList().compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun getFashionList(): Flowable<BaseResult<FashionListEntity>> =
        service.getFashionList().compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun getFashionBrandList(nextStr: String?): Flowable<BaseResult<FashionListEntity>> =
        service.getFashionBrandList(nextStr).compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    // The community post feeds (part post-circle). Flowable calls are answered on the main
    // thread like the ones above; suspend calls run in the caller's coroutine.

    /** The home data (same as getHomeInfo), under the name the recommend feed uses. */
    fun requestHomeData(): Flowable<BaseResult<HomeData>> = getHomeInfo()

    /** A page of recommended posts; type and nextKey come from the previous page. */
    fun recommendPosts(type: String?, nextKey: Long?): Flowable<BaseResult<HomePostData>> =
        service.getRecommendPosts(type, nextKey?.takeIf { it > 0 })
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun latestPosts(nextKey: Long?): Flowable<BaseResult<HomePostData>> =
        service.getLatestPosts(nextKey?.takeIf { it > 0 })
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun followedPosts(nextKey: Long?): Flowable<BaseResult<HomePostData>> =
        service.getFollowedPosts(nextKey?.takeIf { it > 0 })
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun talkPosts(talkId: String?, nextKey: Long?): Flowable<BaseResult<HomePostData>> =
        service.getTalkPosts(talkId, nextKey?.takeIf { it > 0 })
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    /** A page of posts near location (its city when given), matching keyword when not empty. */
    fun nearbyPosts(nextKey: Long?, location: Location, city: String?, keyword: String?): Flowable<BaseResult<HomeNearbyLocationEntity>> =
        service.getNearbyPosts(nextKey?.takeIf { it > 0 }, location.latitude, location.longitude, city,
            keyword?.takeIf { it.isNotEmpty() })
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    suspend fun hotRankList(): BaseResult<ArrayList<HotRankItemEntity>> = service.getHotRankList()

    suspend fun requestHotRankList(): BaseResult<ArrayList<HotRankItemEntity>> = service.getHotRankList()

    suspend fun homeTopicList(): BaseResult<HomeTopicListEntity> = service.getHomeTopics()

    suspend fun requestTopicList(): BaseResult<HomeTopicListEntity> = service.getHomeTopics()

    fun getMyRegions(): Flowable<BaseResult<ArrayList<RegionsBean>>> =
        service.getMyRegions().compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    /**
     * Comments on a sneaker series; a reply names the comment it answers (mentionedId) and its
     * top-level comment (mainId); pictures go as the urls of their uploaded files [find].
     */
    fun submitComment(
        seriesId: String?,
        mentionedId: String?,
        mainId: String?,
        content: String?,
        dynamicImgUrl: String?,
        staticImgUrl: String?,
        dcEmojiId: String?,
    ): Flowable<BaseResult<CircleDynamicDetailCommentsBean>> =
        service.saveSeriesComment(
            CircleApi.commentParams("seriesId", seriesId, mentionedId, mainId, content, dynamicImgUrl, staticImgUrl, dcEmojiId)
                .toRequestBody()
        ).compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    /** Comments on a post, as CircleApi.postComment does [find]. */
    fun commentDynamic(
        postId: String?,
        mentionedId: String?,
        mainId: String?,
        content: String?,
        dynamicImgUrl: String?,
        staticImgUrl: String?,
        dcEmojiId: String?,
    ): Flowable<BaseResult<CircleDynamicDetailCommentsBean>> =
        service.saveComment(
            CircleApi.commentParams("postId", postId, mentionedId, mainId, content, dynamicImgUrl, staticImgUrl, dcEmojiId)
                .toRequestBody()
        ).compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    /** The release calendar of a day; brandIds and filters (sale channels) go comma-joined [calendar]. */
    fun fetchCalendar(date: Long, brandIds: List<String>?, filters: List<String>?): Flowable<BaseResult<CalenderDataBean>> =
        service.getCalendar(date, brandIds?.takeIf { it.isNotEmpty() }?.joinToString(","), filters?.takeIf { it.isNotEmpty() }?.joinToString(","))
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
}
