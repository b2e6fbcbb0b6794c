/*
 * Wraps MineApiService: profile, relation, VIP, medal and the user's post pages. Flowable calls
 * are switched to the main thread by RxSchedulers.netToMainTransformer() and turn transport
 * failures into DcException through resumeOnNetworkError(); Flow calls run the suspend endpoint
 * on the IO dispatcher when collected.
 */
package cool.dingstock.appbase.net.api.mine

import app.network.BaseApiService
import app.network.resumeOnNetworkError
import app.network.toJsonBody
import com.google.gson.Gson
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.AccountBriefEntity
import cool.dingstock.appbase.entity.bean.circle.DataCollectionEntity
import cool.dingstock.appbase.entity.bean.circle.DataCollectionSpaceEntity
import cool.dingstock.appbase.entity.bean.circle.UserPostsEntity
import cool.dingstock.appbase.entity.bean.mine.MedalListBean
import cool.dingstock.appbase.entity.bean.mine.MineFollowEntity
import cool.dingstock.appbase.entity.bean.score.MineScoreInfoEntity
import cool.dingstock.appbase.entity.bean.score.ScoreRecordEntity
import cool.dingstock.appbase.entity.bean.common.CommonPageEntity
import cool.dalrora.lib_base.entity.bean.mine.MineMallData
import cool.dingstock.appbase.entity.bean.mine.VipActivityBean
import cool.dingstock.appbase.entity.bean.mine.VipPrivilegeEntity
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

class MineApi @Inject constructor(retrofit: Retrofit) : BaseApiService<MineApiService>(retrofit) {

    /**
     * Every Flowable method below ends in this helper, so each one applies the scheduler
     * transformer first and resumeOnNetworkError second, in that fixed order.
     */
    private fun <T : Any> Flowable<T>.onMain(): Flowable<T> =
        compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    /**
     * Follows (isFollow) or unfollows toId; the reply is the new relation code.
     */
    fun updateRelationship(toId: String, isFollow: Boolean): Flowable<BaseResult<Int>> =
        service.updateRelation(
            RequestParams().put("userId", toId).put("follow", isFollow).toRequestBody()
        ).onMain()

    /**
     * The payload comes back as a raw String, so parsing it is left to the caller.
     */
    fun fetchMineInfo(): Flowable<BaseResult<String>> = service.getMineInfo().onMain()

    /**
     * userId is forwarded unchanged, so a null reaches getMineDetail as null.
     */
    fun fetchMineDetail(userId: String?): Flowable<BaseResult<String>> =
        service.getMineDetail(userId).onMain()

    /**
     * activityId is forwarded unchanged to getVipActivityPrices; nothing is checked here.
     */
    fun fetchVipActivity(activityId: String): Flowable<BaseResult<VipActivityBean>> =
        service.getVipActivityPrices(activityId).onMain()

    fun fetchMineMall(): Flowable<BaseResult<MineMallData>> = service.getMineMall().onMain()

    /**
     * This takes the same userId and returns the same result type as fetchAccountBrief below, but
     * it is delivered on the main thread with network errors mapped. Use it from Rx code.
     */
    fun getAccountBrief(userId: String): Flowable<BaseResult<AccountBriefEntity>> =
        service.getAccountBrief(userId).onMain()

    /**
     * Nothing wraps this call. There is no thread switch and no resumeOnNetworkError, so any
     * exception from the service reaches the calling coroutine unchanged.
     */
    suspend fun fetchAccountBrief(userId: String): BaseResult<AccountBriefEntity> =
        service.fetchAccountBrief(userId)

    fun vipPrivileges(): Flowable<BaseResult<ArrayList<VipPrivilegeEntity>>> =
        service.getVipPrivilegeList().onMain()

    /**
     * The Flow is cold. Nothing is requested until it is collected, and each new collection sends
     * a new request.
     */
    fun getMedalList(userId: String): Flow<BaseResult<MedalListBean>> = flow {
        // flowOn(Dispatchers.IO) below moves this emit's request to IO, while the collector keeps
        // its own context.
        emit(service.getMedalList(userId))
    }.flowOn(Dispatchers.IO)

    /**
     * nextKey is passed through as given. Unlike HomeApi's feeds, a zero is not turned into null,
     * so 0 is sent as 0.
     */
    fun commonPosts(userId: String, nextKey: Long?, postType: String): Flowable<BaseResult<UserPostsEntity>> =
        service.getUserPostsPage(userId, nextKey, postType).onMain()

    /**
     * This uses the same userId, nextKey and postType arguments as commonPosts, against the
     * deal-posts page.
     */
    fun dealPosts(userId: String, nextKey: Long?, postType: String): Flowable<BaseResult<UserPostsEntity>> =
        service.getDealPostsPage(userId, nextKey, postType).onMain()

    /**
     * This uses the same paging arguments as commonPosts, against the shoes-posts page.
     */
    fun seriesPosts(userId: String, nextKey: Long?, postType: String): Flowable<BaseResult<UserPostsEntity>> =
        service.getShoesPostsPage(userId, nextKey, postType).onMain()

    /**
     * This page is keyed by userId and nextKey only; there is no postType here.
     */
    fun dataCollectionSpace(userId: String, nextKey: Long?): Flowable<BaseResult<DataCollectionSpaceEntity>> =
        service.getDataCollectionSpacePage(userId, nextKey).onMain()

    /**
     * Equips the collection as the user's avatar; the body is the entity as JSON.
     */
    fun collectDataEntity(entity: DataCollectionEntity): Flow<BaseResult<Any>> = flow {
        // A fresh default Gson serialises the whole entity, and such a Gson leaves null fields out
        // of the JSON. toJsonBody then wraps the string as the request body.
        emit(service.equipAvatarNft(Gson().toJson(entity).toJsonBody()))
    }.flowOn(Dispatchers.IO)

    // ---- mine-account part: the profile's points, follow lists, collected posts and the mall ----

    fun fetchScoreInfo(): Flowable<BaseResult<MineScoreInfoEntity>> = service.getMineScoreInfo().onMain()

    /**
     * The following list of any userId, paged by nextKey exactly as given.
     */
    fun followingPage(userId: String, nextKey: Long?): Flowable<BaseResult<MineFollowEntity>> =
        service.getFollowingPage(userId, nextKey).onMain()

    /**
     * The follower list of any userId, paged the same way as followingPage.
     */
    fun followerPage(userId: String, nextKey: Long?): Flowable<BaseResult<MineFollowEntity>> =
        service.getFollowerPage(userId, nextKey).onMain()

    /**
     * Unlike the other post pages, this takes no userId; isDeal and nextKey are forwarded
     * unchanged.
     */
    fun collectedPosts(nextKey: Long?, isDeal: Boolean): Flowable<BaseResult<UserPostsEntity>> =
        service.getCollectedPostsPage(nextKey, isDeal).onMain()

    /**
     * Like fetchMineInfo, the reply payload is a plain String.
     */
    fun mallCheckIn(): Flowable<BaseResult<String>> = service.checkInMall().onMain()

    /**
     * The id travels in a body built by RequestParams, not in the URL.
     */
    fun mallRedeem(id: String): Flowable<BaseResult<String>> =
        service.redeemMall(RequestParams().put("id", id).toRequestBody()).onMain()

    /** The user's credit records; eventType "income" or "expense" picks one side, null both. */
    fun scoreRecords(eventType: String?, nextKey: Long?): Flowable<BaseResult<CommonPageEntity<ScoreRecordEntity>>> =
        service.scorePage(eventType, nextKey).onMain()

    /** Sends where a redeemed product goes: receiver's name, phone number and address. */
    fun consign(name: String, mobile: String, address: String): Flowable<BaseResult<Any>> =
        service.consignCredit(
            RequestParams().put("name", name).put("mobile", mobile).put("address", address).toRequestBody()
        ).onMain()
}
