/*
 * Wraps AccountApiService for login, user, VIP and pendant calls. Flowable calls are switched to
 * the main thread by RxSchedulers.netToMainTransformer() and turn transport failures into
 * DcException through resumeOnNetworkError(); Flow calls run the suspend endpoint on the IO
 * dispatcher when collected. Bodies are JSON built with RequestParams.
 */
package cool.dingstock.appbase.net.api.account

import app.network.BaseApiService
import app.network.resumeOnNetworkError
import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dalrora.appbase.entity.bean.account.UserInfoEntity
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.mine.AccountSettingEntity
import cool.dingstock.appbase.entity.bean.mine.PendantHomeBean
import cool.dingstock.appbase.entity.bean.shop.AddressId
import cool.dingstock.appbase.entity.bean.shop.UserAddressEntity
import cool.dingstock.appbase.entity.bean.vip.KOLEntity
import cool.dingstock.appbase.entity.bean.vip.VipPriceEntity
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Flowable
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

class AccountApi @Inject constructor(retrofit: Retrofit) : BaseApiService<AccountApiService>(retrofit) {

    private fun <T : Any> Flowable<T>.onMain(): Flowable<T> =
        compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()

    fun verifyAccount(): Flowable<BaseResult<Boolean>> = service.verifyAccount().onMain()

    /**
     * Phone and code login of the old helper; the optional values are sent as they are, null
     * included.
     */
    fun phoneLogin(
        phone: String?, validCode: String?, inviteCode: String?,
        platform: String?, channel: String?
    ): Flowable<BaseResult<String>> = service.phoneLogin(
        RequestParams().put("mobile", phone).put("captcha", validCode)
            .put("inviteCode", inviteCode).put("platform", platform).put("channel", channel)
            .toRequestBody()
    ).onMain()

    fun fetchSetting(key: String): Flowable<BaseResult<String>> = service.getSetting(key).onMain()

    fun kolInfo(): Flowable<BaseResult<KOLEntity>> = service.getKolStatus().onMain()

    fun vipPrices(): Flowable<BaseResult<ArrayList<VipPriceEntity>>> = service.getVipPrices().onMain()

    fun vipPricesByCode(code: String): Flowable<BaseResult<ArrayList<VipPriceEntity>>> =
        service.checkDiscountCode(code).onMain()

    fun userInfo(): Flowable<BaseResult<DcLoginUser>> = service.getUserDetail().onMain()

    /** The signed-in user's profile as the profile editor shows it (nickname, avatar, description). */
    fun userProfile(): Flowable<BaseResult<UserInfoEntity>> = service.getUserInfo().onMain()

    /** Asks the server whether nickName may be taken (err with msg when not). */
    fun checkNickname(nickName: String): Flowable<BaseResult<Any>> =
        service.checkUpdate(RequestParams().put("nickName", nickName).toRequestBody()).onMain()

    /** The user's notices (comments, likes, follows), page by page; type "" for all. */
    fun messages(nextKey: Long?, type: String?) = service.getMessages(nextKey, type).onMain()

    /**
     * Updates one field of the user's profile; the reply is the updated user.
     */
    fun updateField(key: String, value: Any?): Flowable<BaseResult<DcLoginUser>> =
        service.updateUser(RequestParams().put(key, value).toRequestBody()).onMain()

    fun pendantHome(): Flow<BaseResult<PendantHomeBean>> = flow {
        emit(service.getAvatarList())
    }.flowOn(Dispatchers.IO)

    /**
     * wear=true puts the pendant on, false takes it off.
     */
    fun wearPendant(id: String?, wear: Boolean): Flow<BaseResult<Any>> = flow {
        emit(service.equipAvatar(RequestParams().put("id", id).put("wear", wear).toRequestBody()))
    }.flowOn(Dispatchers.IO)

    /**
     * Mobile and captcha login; the WeChat pair binds the phone to a WeChat account when present.
     */
    fun mobileLogin(
        zone: String, mobile: String, pushToken: String, captcha: String,
        authType: String, wechatId: String, wechatToken: String
    ): Flow<BaseResult<DcLoginUser>> = login(
        RequestParams().put("type", "mobile").put("zone", zone).put("mobile", mobile)
            .put("pushToken", pushToken).put("captcha", captcha).put("authType", authType)
            .put("wechatId", wechatId).put("wechatToken", wechatToken)
    )

    fun captchaLogin(
        zone: String, mobile: String, pushToken: String, captcha: String,
        authType: String, wechatId: String, wechatToken: String
    ): Flow<BaseResult<DcLoginUser>> =
        mobileLogin(zone, mobile, pushToken, captcha, authType, wechatId, wechatToken)

    /**
     * One-click login with the carrier token the verify SDK returned.
     */
    fun tokenLogin(token: String, pushToken: String): Flow<BaseResult<DcLoginUser>> = login(
        RequestParams().put("type", "oneKey").put("token", token).put("pushToken", pushToken)
    )

    fun oneKeyLogin(token: String, pushToken: String): Flow<BaseResult<DcLoginUser>> =
        tokenLogin(token, pushToken)

    /**
     * WeChat login with the authorization pair; uuid is the device's push id.
     */
    fun credentialLogin(token: String, uuid: String, userId: String): Flow<BaseResult<DcLoginUser>> =
        flow {
            emit(
                service.loginWechatSuspend(
                    RequestParams().put("wechatId", userId).put("wechatToken", token)
                        .put("pushToken", uuid).toRequestBody()
                )
            )
        }.flowOn(Dispatchers.IO)

    fun wechatLogin(wechatId: String, wechatToken: String, deviceId: String): Flow<BaseResult<DcLoginUser>> =
        credentialLogin(wechatToken, deviceId, wechatId)

    private fun login(params: RequestParams): Flow<BaseResult<DcLoginUser>> = flow {
        emit(service.loginSuspend(params.toRequestBody()))
    }.flowOn(Dispatchers.IO)

    /** Cancels the signed-in account (uicommon CancellationVM). */
    fun exitAccount(): Flowable<BaseResult<Any>> = service.exitAccount().onMain()

    // ---- setting part: account and security, sign-out ----

    /** The signed-in account's phone number and WeChat binding. */
    fun accountSettings(): Flowable<BaseResult<AccountSettingEntity>> = service.getAccountSettings().onMain()

    /** Checks the code sent to the account's current number before the number is changed. */
    fun confirmMobile(zone: String, mobile: String, captcha: String): Flowable<BaseResult<Any>> =
        service.confirmMobile(
            RequestParams().put("zone", zone).put("mobile", mobile).put("captcha", captcha).toRequestBody()
        ).onMain()

    /** Moves the account to the new number; the reply is the updated user. */
    fun exchangeMobile(zone: String, mobile: String, captcha: String): Flowable<BaseResult<DcLoginUser>> =
        service.exchangeMobile(
            RequestParams().put("zone", zone).put("mobile", mobile).put("captcha", captcha).toRequestBody()
        ).onMain()

    /** Binds the WeChat account that the authorization returned. */
    fun bindWechat(wechatId: String, wechatToken: String): Flowable<BaseResult<Any>> =
        service.bindWechat(RequestParams().put("wechatId", wechatId).put("wechatToken", wechatToken).toRequestBody()).onMain()

    fun unbindWechat(): Flowable<BaseResult<Any>> = service.unbindWechat().onMain()

    fun logout(): Flowable<BaseResult<Any>> = service.logout().onMain()

    // ---- mine-account part: the login code and the user's addresses ----

    /** Asks the server to send a login code to the number. */
    fun sendSms(zone: String, mobile: String): Flowable<BaseResult<String>> =
        service.sendSmsCode(RequestParams().put("zone", zone).put("mobile", mobile).toRequestBody()).onMain()

    fun addresses(): Flowable<BaseResult<List<UserAddressEntity>>> = service.getAddresses().onMain()

    fun createAddress(address: UserAddressEntity): Flowable<BaseResult<AddressId>> =
        service.createAddress(addressParams(address).toRequestBody()).onMain()

    fun updateAddress(address: UserAddressEntity): Flowable<BaseResult<Any>> =
        service.updateAddress(addressParams(address).put("id", address.id).toRequestBody()).onMain()

    fun deleteAddress(id: String): Flowable<BaseResult<Any>> = service.deleteAddress(id).onMain()

    /** Ships count of the bag item id to the address addressId. */
    fun createExpressOrder(id: String, count: Int, addressId: String): Flowable<BaseResult<Any>> = service.createExpressOrder(
        RequestParams().put("ids", listOf(id)).put("count", count).put("addressId", addressId).toRequestBody()
    ).onMain()

    private fun addressParams(address: UserAddressEntity): RequestParams = RequestParams()
        .put("name", address.name).put("mobileZone", address.mobileZone).put("mobile", address.mobile)
        .put("province", address.province).put("city", address.city).put("district", address.district)
        .put("address", address.address).put("isDefault", address.isDefault)
}
