/*
 * Sends login requests to the account API and opens the mobile login page through the router. The
 * API is injected during construction, and each request method launches a coroutine on the given
 * scope, which is a new MainScope by default. That coroutine collects the API flow: a returned user
 * is stored as the signed-in account and handed to the success callback, while an error or a
 * refusal goes to the failure callback. Mobile login passes loginAction on the route and attaches a
 * LoginCompleteListener that runs the caller's callback.
 */
package cool.dalrora.appbase.login.refactor

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.appbase.login.buildAppUrl
import cool.dingstock.appbase.mvp.BaseActivity
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.api.account.AccountHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.lib_base.util.ToastHelper
import monitor.MonitorManager
import router.RouteBuilder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * 登录控制类
 */
class DcLoginController {

    /**
     * Set during construction by the inject call in init.
     */
    @Inject
    lateinit var accountApi: AccountApi

    init {
        // Runs in init so that accountApi is filled before any login method launches a request.
        AppBaseApiHelper.appBaseComponent.inject(this)
    }

    /**
     * 验证码登录
     */
    fun captchaLogin(
        zone: String,
        mobile: String,
        captcha: String,
        authType: String,
        wechatId: String,
        wechatToken: String,
        scope: CoroutineScope = MainScope(),
        onFailed: ((String?) -> Unit)? = null,
        onSuccess: ((DcLoginUser) -> Unit)? = null,
    ) {

        val pushToken = MonitorManager.getInstance().pushDeviceId
        // The device push id is sent as the push token. An empty id ends the call with a
        // network-check toast and sends no request.
        if (pushToken!!.isEmpty()) {
            ToastHelper.getInstance().show("登录出错,请检查是否联网")
            return
        }

        // 失败交给 onFailed，登录的用户保存后交给 onSuccess
        scope.launch {
            // The push token goes between mobile and captcha in the API's argument order.
            accountApi.captchaLogin(
                zone,
                mobile,
                pushToken,
                captcha,
                authType,
                wechatId,
                wechatToken
            ).catch { onFailed?.invoke(it.message) }.collectLatest { handleLoginResult(it, onFailed, onSuccess) }
        }
    }

    /**
     * 使用手机登录
     *
     * @param loginCompleteFunction 登录页打开成功后回调
     */
    fun openMobileLogin(
        activity: BaseActivity,
        loginAction: Int,
        loginCompleteFunction: () -> Unit
    ) {
        LogUtil.d("LoginManager", "使用Mobile登录")
        // loginAction travels as an int extra, and loginCompleteFunction runs only when routing
        // succeeds.
        RouteBuilder(activity, buildAppUrl("/login/mobile"))
            .putInt("loginAction", loginAction)
            .setOnCompleteListener(LoginCompleteListener(loginCompleteFunction))
            .start()
    }

    /**
     * 微信登录
     */
    fun wechatLogin(
        wechatId: String,
        wechatToken: String,
        deviceId: String,
        scope: CoroutineScope = MainScope(),
        onFailed: ((String?) -> Unit)? = null,
        onSuccess: ((DcLoginUser) -> Unit)? = null,
    ) {
        scope.launch {
            accountApi.wechatLogin(wechatId, wechatToken, deviceId).catch {
                onFailed?.invoke(it.message)
            }.collectLatest { handleLoginResult(it, onFailed, onSuccess) }
        }
    }

    /**
     * 一键登录
     */
    fun oneKeyLogin(
        pushToken: String,
        token: String,
        loginAction: (() -> Unit)? = null,
        scope: CoroutineScope = MainScope(),
        onGetMeSuccess: ((DcLoginUser) -> Unit)? = null,
    ) {
        scope.launch {
            // The API takes token first and pushToken second, which is the reverse of this
            // method's parameter order.
            // loginAction runs on a failure or refusal; a returned user is stored and handed to
            // onGetMeSuccess.
            accountApi.oneKeyLogin(token, pushToken).catch {
                loginAction?.invoke()
            }.collectLatest { handleLoginResult(it, { loginAction?.invoke() }, onGetMeSuccess) }
        }
    }

    /** A returned user is stored as the signed-in account and handed to onSuccess; an error or a refusal goes to onFailed. */
    private fun handleLoginResult(
        result: BaseResult<DcLoginUser>,
        onFailed: ((String?) -> Unit)?,
        onSuccess: ((DcLoginUser) -> Unit)?
    ) {
        val user = result.res
        if (result.err || user == null) {
            onFailed?.invoke(result.msg)
        } else {
            DcAccountManager.loginSuccess(user)
            AccountHelper.getInstance().saveUserPhone(user.mobile)
            onSuccess?.invoke(user)
        }
    }

}
