package cool.dingstock.appbase.net.api.mine

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.AccountBriefEntity
import cool.dingstock.appbase.entity.bean.circle.DataCollectionEntity
import cool.dingstock.appbase.entity.bean.circle.DataCollectionSpaceEntity
import cool.dingstock.appbase.entity.bean.circle.IsHaveNewMedalEntity
import cool.dingstock.appbase.entity.bean.circle.MedalListEntity
import cool.dingstock.appbase.entity.bean.circle.UserPostsEntity
import cool.dingstock.appbase.entity.bean.common.CommonPageEntity
import cool.dingstock.appbase.entity.bean.mine.MedalListBean
import cool.dingstock.appbase.entity.bean.mine.MineFollowEntity
import cool.dalrora.lib_base.entity.bean.mine.MineMallData
import cool.dingstock.appbase.entity.bean.mine.VipActivityBean
import cool.dingstock.appbase.entity.bean.mine.VipPrivilegeEntity
import cool.dingstock.appbase.entity.bean.score.ExchangeGoodsDetailEntity
import cool.dingstock.appbase.entity.bean.score.MineScoreInfoEntity
import cool.dingstock.appbase.entity.bean.score.ScoreExchangeResultEntity
import cool.dingstock.appbase.entity.bean.score.ScoreIndexInfoEntity
import cool.dingstock.appbase.entity.bean.score.ScoreIndexUserInfoEntity
import cool.dingstock.appbase.entity.bean.score.ScoreRecordEntity

import io.reactivex.rxjava3.core.Flowable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 个人 Api
 */
interface MineApiService {
    /**
     * 用户信息 聚合个人资料+相关社区数据
     */
    @GET("/xserver/community/userdetail")
    fun getAccountBrief(@Query("userId") userId: String): Flowable<BaseResult<AccountBriefEntity>>

    /**
     * 签到获得积分
     */
    @POST("/xserver/user/fortune/checkin")
    fun checkInFortune(): Flowable<BaseResult<ScoreIndexUserInfoEntity>>

    /**
     * 用户完成任务自动探测
     */
    @POST("/xserver/user/task/detect")
    fun detectTask(@Body body: RequestBody): Flowable<BaseResult<Any>>

    /**
     * 商城签到
     */
    @POST("/xserver/mall/checkin")
    fun checkInMall(): Flowable<BaseResult<String>>

    /**
     * 勋章详情
     */
    @GET("/xserver/user/achievement/detail")
    fun getMedalDetail(
        @Query("userId") userId: String,
        @Query("achievementId") achievementId: String,
    ): Flowable<BaseResult<MedalListEntity>>

    /**
     * 运势提醒开关
     */
    @POST("/xserver/user/fortune/alert/switch")
    fun switchFortuneAlert(@Body body: RequestBody): Flowable<BaseResult<Any>>

    /**
     * NFT藏品详情
     */
    @GET("/xserver/nft/collection/detail")
    suspend fun getDataCollectionDetail(@Query("id") id: String,): BaseResult<DataCollectionEntity>

    /**
     * 商城初始化数据
     */
    @GET("/xserver/mall/init")
    fun getMineMall(): Flowable<BaseResult<MineMallData>>

    /**
     * 用户帖子列表
     */
    @GET("/xserver/community/post/personal/page")
    fun getUserPostsPage(
        @Query("userId") userId: String,
        @Query("nextKey") nextKey: Long?,
        @Query("postType") postType: String
    ): Flowable<BaseResult<UserPostsEntity>>

    /**
     * vip活动详情
     */
    @GET("/xserver/vip/activityprices")
    fun getVipActivityPrices(
        @Query("type") type: String,
    ): Flowable<BaseResult<VipActivityBean>>

    /**
     * 获取我的关注
     */
    @GET("/xserver/community/relation/me")
    fun getFollowingPage(
        @Query("userId") userId: String,
        @Query("nextKey") nextKey: Long?,
    ): Flowable<BaseResult<MineFollowEntity>>

    /**
     * 获取我的粉丝
     */
    @GET("/xserver/community/relation/followme")
    fun getFollowerPage(
        @Query("userId") userId: String,
        @Query("nextKey") nextKey: Long?,
    ): Flowable<BaseResult<MineFollowEntity>>

    /**
     * 帖子点赞列表
     */
    @GET("/xserver/community/favor/post/page")
    fun getFavoredPostPage(
        @Query("postId") postId: String,
        @Query("nextKey") nextKey: Long?,
    ): Flowable<BaseResult<MineFollowEntity>>

    /**
     * 获取vip权益
     */
    @GET("/xserver/user/privilege/list")
    fun getVipPrivilegeList(
    ): Flowable<BaseResult<ArrayList<VipPrivilegeEntity>>>

    /**
     * 获取个人积分信息
     */
    @GET("/xserver/user/credit/retrieve")
    fun getMineScoreInfo(): Flowable<BaseResult<MineScoreInfoEntity>>

    /**
     * 装备nft
     */
    @POST("/xserver/user/avatar/nft/equip")
    suspend fun equipAvatarNft(
        @Body body: RequestBody,
    ): BaseResult<Any>

    /**
     * 积分任务领取积分
     */
    @GET("/xserver/user/credit/get")
    fun claimCredit(
        @Query("taskId") taskId: String,
        @Query("taskType") taskType: String,
    ): Flowable<BaseResult<String>>

    /**
     * 佩戴勋章
     */
    @POST("/xserver/user/achievement/choose")
    fun chooseAchievement(@Body body: RequestBody): Flowable<BaseResult<Any>>

    /**
     * 积分商品详情
     */
    @GET("/xserver/user/credit/product/detail")
    fun getExchangeGoodsDetail(
        @Query("id") id: String,
    ): Flowable<BaseResult<ExchangeGoodsDetailEntity>>

    /**
     * 用户信息 聚合个人资料+相关社区数据
     */
    @GET("/xserver/community/userdetail")
    suspend fun fetchAccountBrief(@Query("userId") userId: String): BaseResult<AccountBriefEntity>


    /**
     * 获取积分首页信息
     */
    @GET("/xserver/user/credits/center")
    fun getScoreIndex(): Flowable<BaseResult<ScoreIndexInfoEntity>>

    /**
     * 用户藏品空间分页
     */
    @GET("/xserver/nft/collection/personal/page")
    fun getDataCollectionSpacePage(
        @Query("userId") userId: String,
        @Query("nextKey") nextKey: Long?,
    ): Flowable<BaseResult<DataCollectionSpaceEntity>>

    /**
     * 获取收藏晒单列表
     */
    @GET("/xserver/community/post/collect/page")
    fun getCollectedPostsPage(
        @Query("nextKey") nextKey: Long?,
        @Query("isDeal") isDeal: Boolean,
    ): Flowable<BaseResult<UserPostsEntity>>

    /**
     * 更新用户与其他用户关联关系
     */
    @POST("/xserver/community/relation")
    fun updateRelation(@Body body: RequestBody): Flowable<BaseResult<Int>>

    /**
     * 获取vip权益详情
     */
    @GET("/xserver/user/privilege/detail/list")
    fun getVipPrivilegeDetailList(
    ): Flowable<BaseResult<ArrayList<VipPrivilegeEntity>>>

    /**
     * 领取勋章
     */
    @POST("/xserver/user/achievement/receive")
    fun receiveAchievement(@Body body: RequestBody): Flowable<BaseResult<Any>>

    /**
     * 获取晒单交易列表
     */
    @GET("/xserver/community/post/deal/page")
    fun getDealPostsPage(
        @Query("userId") userId: String,
        @Query("nextKey") nextKey: Long?,
        @Query("postType") postType: String
    ): Flowable<BaseResult<UserPostsEntity>>

    /**
     * 评论点赞列表
     */
    @GET("/xserver/community/favor/comment/page")
    fun getFavoredCommentsPage(
        @Query("commentId") commentId: String,
        @Query("nextKey") nextKey: Long?,
    ): Flowable<BaseResult<MineFollowEntity>>


    /**
     * 获取勋章列表
     */
    @GET("/xserver/user/achievement/list")
    suspend fun getMedalList(
        @Query("userId") userId: String,
    ): BaseResult<MedalListBean>

    /**
     * 商品兑换
     */
    @POST("/xserver/mall/redeem")
    fun redeemMall(@Body body: RequestBody):Flowable<BaseResult<String>>

    /**
     * 寄售
     */
    @POST("/xserver/user/credit/consign")
    fun consignCredit(@Body body: RequestBody):Flowable<BaseResult<Any>>

    /**
     * 积分兑换
     */
    @POST("/xserver/user/credit/product/redeem")
    fun redeemScoreProduct(@Body body: RequestBody):Flowable<BaseResult<ScoreExchangeResultEntity>>

    /**
     * 积分记录分页
     */
    @GET("/xserver/user/credit/page")
    fun scorePage(
        @Query("eventType") eventType: String? = null,
        @Query("nextKey") nextKey: Long?,
    ): Flowable<BaseResult<CommonPageEntity<ScoreRecordEntity>>>

    /**
     * 获取晒鞋列表
     */
    @GET("/xserver/community/post/shoes/page")
    fun getShoesPostsPage(
        @Query("userId") userId: String,
        @Query("nextKey") nextKey: Long?,
        @Query("postType") postType: String
    ): Flowable<BaseResult<UserPostsEntity>>

    /**
     * 用户是否有新勋章
     */
    @GET("/xserver/user/achievement/receivable")
    fun checkNewMedal(): Flowable<BaseResult<IsHaveNewMedalEntity>>


    // Endpoints MineApi's callers need that the interface above lacked (written with MineApi).

    /**
     * The current user's mine-page data as JSON text.
     */
    @GET("/xserver/user/mine/info")
    fun getMineInfo(): Flowable<BaseResult<String>>

    /**
     * A user's mine-page detail as JSON text.
     */
    @GET("/xserver/user/mine/detail")
    fun getMineDetail(@Query("userId") userId: String?): Flowable<BaseResult<String>>
}
