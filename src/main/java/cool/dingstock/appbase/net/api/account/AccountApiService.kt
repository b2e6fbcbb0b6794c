/*
 * Declares the Retrofit endpoints for account, login, address, VIP and message calls, so each
 * method's path and parameter annotations are its whole contract. Most methods return an RxJava
 * Flowable that emits one possibly null BaseResult and then completes. The suspend variants return
 * the BaseResult directly and must be called from a coroutine. Request bodies arrive already
 * encoded, so callers choose the body format.
 */
package cool.dingstock.appbase.net.api.account

import cool.dalrora.appbase.entity.bean.PageEntity
import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dingstock.appbase.entity.bean.account.LayeredConfirmEntity
import cool.dalrora.appbase.entity.bean.account.UserInfoEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.home.NoticeItemEntity
import cool.dingstock.appbase.entity.bean.mine.AccountSettingEntity
import cool.dingstock.appbase.entity.bean.mine.PendantHomeBean
import cool.dingstock.appbase.entity.bean.shop.AddressId
import cool.dingstock.appbase.entity.bean.shop.UserAddressEntity
import cool.dingstock.appbase.entity.bean.vip.KOLEntity
import cool.dingstock.appbase.entity.bean.vip.VipPriceEntity

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * the Retrofit instance was built with, not against any path segment in that base URL.
 */
interface AccountApiService {
    @POST("/xserver/user/account/manage/wx/unbind")
    fun unbindWechat(): Flowable<BaseResult<Any>>

    @POST("/xserver/user/u/wechat/login")
    fun loginWechat(@Body body: RequestBody): Flowable<BaseResult<DcLoginUser>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null nextKey or type is
     * simply absent from the request URL rather than sent as an empty value.
     */
    @GET("/xserver/community/user/message")
    fun getMessages(@Query("nextKey") nextKey: Long?,@Query("type") type:String?): Flowable<BaseResult<PageEntity<NoticeItemEntity>>>

    /**
     * As a suspend call this returns the decoded BaseResult itself rather than a stream, and a
     * non-2xx response raises an exception instead of returning a result.
     */
    @POST("/xserver/user/avatar/equip")
    suspend fun equipAvatar(@Body requestBody: RequestBody):BaseResult<Any>

    @POST("/xserver/user/account/manage/wx/bind")
    fun bindWechat(@Body body: RequestBody): Flowable<BaseResult<Any>>

    @GET("/xserver/user/account/manage/info")
    fun getAccountSettings(): Flowable<BaseResult<AccountSettingEntity>>

    @POST("/xserver/user/logout")
    fun logout(): Flowable<BaseResult<Any>>

    @GET("/xserver/activity/layer/confirm")
    fun getLayeredConfirm(@Query("type") type: String): Flowable<BaseResult<LayeredConfirmEntity>>

    @POST("/xserver/user/address/update")
    fun updateAddress(@Body body: RequestBody): Flowable<BaseResult<Any>>

    @GET("/xserver/user/address/find")
    fun getAddresses(): Flowable<BaseResult<List<UserAddressEntity>>>

    /**
     * Deletion is sent as a GET with the address id in the query string, so no request body is
     * carried.
     */
    @GET("/xserver/user/address/delete")
    fun deleteAddress(@Query("id") addressId: String): Flowable<BaseResult<Any>>

    @POST("/xserver/fashionplay/xserver/express_order/create_order")
    fun createExpressOrder(@Body body: RequestBody): Flowable<BaseResult<Any>>

    /**
     * Shares its path with getUserDetail; the same response is decoded here as UserInfoEntity and
     * there as DcLoginUser, so the method the caller picks fixes the returned shape.
     */
    @GET("/xserver/user/u/detail")
    fun getUserInfo(): Flowable<BaseResult<UserInfoEntity>>

    @POST("/xserver/user/address/create")
    fun createAddress(@Body body: RequestBody): Flowable<BaseResult<AddressId>>

    @POST("/xserver/user/account/manage/mobile/confirm")
    fun confirmMobile(@Body body: RequestBody): Flowable<BaseResult<Any>>

    @GET("/xserver/user/avatar/list")
    suspend fun getAvatarList(): BaseResult<PendantHomeBean>

    /**
     * Same path as loginWechat, offered as a suspend call for coroutine callers.
     */
    @POST("/xserver/user/u/wechat/login")
    suspend fun loginWechatSuspend(@Body body: RequestBody): BaseResult<DcLoginUser>

    @GET("/xserver/user/u/exit")
    fun exitAccount(): Flowable<BaseResult<Any>>

    @GET("/xserver/vip/prices")
    fun getVipPrices(): Flowable<BaseResult<ArrayList<VipPriceEntity>>>

    @POST("/xserver/user/u/change/token")
    fun changeToken(@Body body: RequestBody): Flowable<BaseResult<DcLoginUser>>

    @POST("/xserver/vip/activate")
    fun activateVip(@Body body: RequestBody): Flowable<BaseResult<String>>

    @GET("/xserver/user/u/detail")
    fun getUserDetail(): Flowable<BaseResult<DcLoginUser>>

    /**
     * login, loginUser and loginSuspend all post to this path with a caller-built body; the first
     * two differ only in name.
     */
    @POST("/xserver/user/u/login")
    fun login(@Body body: RequestBody): Flowable<BaseResult<DcLoginUser>>

    @POST("/xserver/sms/send")
    fun sendSmsCode(@Body body: RequestBody): Flowable<BaseResult<String>>

    @GET("/xserver/vip/kolexists")
    fun getKolStatus(): Flowable<BaseResult<KOLEntity>>

    @GET("/xserver/vip/discount/check")
    fun checkDiscountCode(@Query("code") code: String): Flowable<BaseResult<ArrayList<VipPriceEntity>>>

    @POST("/xserver/user/u/login")
    fun loginUser(@Body body: RequestBody): Flowable<BaseResult<DcLoginUser>>

    @POST("/xserver/user/u/update")
    fun updateUser(@Body body: RequestBody): Flowable<BaseResult<DcLoginUser>>

    @POST("/xserver/user/u/login")
    suspend fun loginSuspend(@Body body: RequestBody): BaseResult<DcLoginUser>

    @GET("/xserver/sms/captcha")
    fun getCaptchaStatus(): Flowable<BaseResult<Boolean>>

    @POST("/xserver/user/u/update/check")
    fun checkUpdate(@Body body: RequestBody): Flowable<BaseResult<Any>>

    @POST("/xserver/user/account/manage/mobile/exchange")
    fun exchangeMobile(@Body body: RequestBody): Flowable<BaseResult<DcLoginUser>>

    // Endpoints AccountApi's callers need that the interface above lacked (written with AccountApi).

    @GET("/xserver/user/account/verify")
    fun verifyAccount(): Flowable<BaseResult<Boolean>>

    @POST("/xserver/user/u/login/phone")
    fun phoneLogin(@Body body: RequestBody): Flowable<BaseResult<String>>

    @GET("/xserver/user/setting")
    fun getSetting(@Query("key") key: String): Flowable<BaseResult<String>>
}
