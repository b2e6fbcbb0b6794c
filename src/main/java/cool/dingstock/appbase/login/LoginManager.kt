/*
 * Coordinates the app's login entry points: carrier one-click login, mobile-number login pages
 * opened through the router, and WeChat authorization followed by a credential login. startLogin
 * initializes the one-click SDK and, depending on the token result code, either exchanges the
 * token through oneKeyLogin or falls back to loginWithMobile. Successful logins go through
 * DcAccountManager.handleLoginSuccess and AccountHelper.saveMobile, and most paths then close the
 * one-click page. The agreementAccepted flag is shared state: the agreement dialog and setAgreed
 * write it, an SDK event toggles it, isAgreed reads it and handleLoginSuccess clears it.
 */
package cool.dingstock.appbase.login

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dalrora.appbase.entity.event.account.EventIsAuthorized
import cool.dingstock.appbase.ext.showToast
import cool.dingstock.appbase.login.authorize.AuthorizeStart
import cool.dingstock.appbase.login.authorize.IAuthorizeCallback
import cool.dingstock.appbase.mvp.ActivityStack
import cool.dingstock.appbase.net.api.account.AccountHelper
import cool.dalrora.appbase.login.OneClickLoginManager
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.util.Base62Util
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.lib_base.util.ToastHelper
import monitor.MonitorManager
import router.RouteBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

/**
 * 登录相关
 */
object LoginManager {

    const val TAG = "LoginManager"

    /**
     * Holds whether the user accepted the agreement; every path that changes it goes through this
     * object's methods or the SDK listener in startLogin.
     */
    var agreementAccepted = false

    /**
     * Created on first use, so referencing LoginManager alone does not build the repository; both
     * the one-key and WeChat logins share this instance.
     */
    private val loginClient: AccountLoginRepository by lazy { AccountLoginRepository() }

    /**
     * 打开手机号登录页并携带微信绑定数据
     */
    fun openPhoneLogin(activity: Activity, phoneLoginIntent: PhoneLoginIntent) {
        // loginAction 3 plus the wechatBindData parameter opens the phone page in its binding
        // mode; when the route succeeds, LoginCompleteListener closes the one-click page.
        RouteBuilder(activity, "/login/mobile".buildAppUrl())
            .addParam("loginAction", 3)
            .addParam("wechatBindData", phoneLoginIntent)
            .setOnCompleteListener(LoginCompleteListener())
            .open()
    }

    /**
     * 打开帮助页
     */
    fun openHelpPage(activity: Activity) {
        RouteBuilder(
            activity,
            "https://app.store.example/browser/hybird?url=https%3A%2F%2Fh5.store.example%2Fhelp%3FquestionItemsId%3D6"
        ).open()
    }

    /**
     * 登录成功后处理
     */
    fun handleLoginSuccess(dcLoginUser: DcLoginUser) {
        // Resets the agreement flag so the next login starts unchecked. The one-key and WeChat
        // paths call DcAccountManager directly, so they neither reset this flag nor show this
        // toast.
        agreementAccepted = false
        ToastHelper.instance().show("登录成功")
        DcAccountManager.loginSuccess(dcLoginUser)
        AccountHelper.getInstance().saveUserPhone(dcLoginUser.mobile)
    }

    /**
     * 一键登录
     */
    fun oneKeyLogin(activity: AppCompatActivity,
                    token: String,
                    pushDeviceId: String,
                    success: ((DcLoginUser) -> Unit)? = null,
                    failed: (() -> Unit)? = null) {
        // Starts only once the activity is at least CREATED and is cancelled when its lifecycle is
        // destroyed, which drops a pending result.
        activity.lifecycleScope.launchWhenCreated {
            // flowOn moves only the request onto the IO dispatcher; catch and collectLatest still
            // run on the lifecycle scope's main dispatcher, so toasts and callbacks are safe to
            // touch UI.
            loginClient.loginWithToken(token, pushDeviceId)
                .flowOn(Dispatchers.IO)
                .catch {
                    // A thrown exception shows its message and then calls failed, the same
                    // callback used for an err response.
                    activity.showToast(it.localizedMessage)
                    failed?.invoke()
                }
                .collectLatest {
                    // A response with err false but no res calls neither success nor failed.
                    if (it.err) {
                        failed?.invoke()
                    } else {
                        it.res?.apply {
                            DcAccountManager.loginSuccess(this)
                            AccountHelper.getInstance().saveUserPhone(mobile)
                            success?.invoke(this)
                        }
                    }
                }
        }
    }


    /**
     * loginAction defaults to 1; callback runs only when the route completes successfully, and it
     * runs before the one-click page is closed.
     */
    fun loginWithMobile(activity: Activity, loginAction: Int = 1, callback: (() -> Unit)? = null) {
        LogUtil.d(TAG, "使用Mobile登录")
        RouteBuilder(activity, "/login/mobile".buildAppUrl())
            .addParam("loginAction", loginAction)
            .setOnCompleteListener(LoginCallbackListener(callback))
            .open()
    }

    fun showAgreementDialog(activity: Activity, onClickAgreement: ((Boolean) -> Unit)? = null) {
        // The caller is notified before the flag is stored, so isAgreed still returns the previous
        // value inside onClickAgreement.
        AgreementDialogHelper().showAgreementDialog(activity) {
            onClickAgreement?.invoke(it)
            agreementAccepted = it
        }
    }

    /**
     * 开始一键登录
     */
    fun startLogin(activity: Activity) {
        // Each SDK result code picks the next step: a return means the code is fully handled,
        // while the listed failure messages fall out of the when and reach the mobile-login
        // fallback.
        OneClickLoginManager.init(activity.application, object : UMTokenResultListener {
            override fun onTokenSuccess(p0: String?) {
                LogUtil.e("onTokenSuccess")
                val tokenRet = UMTokenRet.fromJson(p0)
                when (tokenRet.code) {
                    "600000" -> { // 获取token成功
                        tokenRet.token?.let {
                            val topActivity = ActivityStack.instance().topActivity()
                            val token = MonitorManager.instance().txDeviceToken
                            // Example: a 600000 result with a token but an empty device token only
                            // shows a toast and returns, without calling oneKeyLogin.
                            if (token.isNullOrEmpty()) {
                                ToastHelper.instance().show("登录错误,请检查网络~")
                            } else {
                                // On success the authorization event is posted and the one-click
                                // page closed; on failure only the page's loading indicator is
                                // hidden.
                                oneKeyLogin(
                                    topActivity!!,
                                    it,
                                    MonitorManager.instance().txDeviceToken,
                                    {
                                        EventBus.getDefault().post(EventIsAuthorized(true))
                                        OneClickLoginManager.dismissLoginPage()
                                    }
                                ) {
                                    OneClickLoginManager.hideLoading()
                                }
                                return
                            }
                        }
                        // Reached when the token is null; no fallback page is opened.
                        return
                    }

                    "700003" -> { // 切换协议勾选状态
                        // Flips the stored flag on every such event instead of reading the
                        // checkbox state.
                        agreementAccepted = isAgreed().not()
                        return
                    }

                    "600001" -> {

                        return
                    }

                    "600002" -> {
                        OneClickLoginManager.hideLoading()
                        return
                    }

                    "获取token失败",
                    "系统维护，功能不可用",
                    "唤起授权页失败",
                    "手机终端不安全",
                    "无法判运营商",
                    "SIM卡无法检测",
                    "该功能已达最大调用次数",
                    "未知异常",
                    "请求超时",
                    "加载自定义控件异常",
                    "蜂窝网络未开启",
                    "获取运营商配置信息失败",
                    "read phone state 权限未授权",
                    "AppID Secret解析失败"
                    -> { // 以下情况改用手机号登录

                    }

                    else -> {
                        // Any other code is only logged; nothing is opened or closed.
                        LogUtil.e(tokenRet.msg)
                        return
                    }
                }

                // Reached only from the failure-message branch above.
                loginWithMobile(activity)


            }

            override fun onTokenFailed(p0: String?) {
                LogUtil.e("onTokenFailed${'\t'}${p0}")
                val tokenRet = UMTokenRet.fromJson(p0)
                // A 700000 failure ends silently; every other failure opens the mobile login page.
                if(tokenRet.code=="700000"){
                    return
                }
                loginWithMobile(activity)
            }

        })
    }


    /**
     * Router callback for openPhoneLogin: closes the one-click page once the phone-login route
     * succeeds, and ignores route errors.
     */
    class LoginCompleteListener : OnCompleteListener {
        override fun onSuccess(request: UriRequest) {
            OneClickLoginManager.dismissLoginPage()
        }

        override fun onError(request: UriRequest, resultCode: Int) {

        }
    }

    /**
     * Router callback for loginWithMobile: runs the caller's callback, then closes the one-click
     * page; route errors do nothing.
     */
    class LoginCallbackListener(private val callback: (() -> Unit)?) : OnCompleteListener {
        override fun onSuccess(request: UriRequest) {
            callback?.invoke()
            OneClickLoginManager.dismissLoginPage()
        }

        override fun onError(request: UriRequest, resultCode: Int) {

        }
    }

    /**
     * 微信登录
     */
    fun wechatLogin(activity: Activity, onBindPhone: (PhoneLoginIntent) -> Unit) {
        val deviceIdToken = MonitorManager.instance().txDeviceToken
        // Checked before the loading dialog or authorization, so the WeChat flow never starts
        // without a device token.
        if (Base62Util.isEmpty(deviceIdToken)) {
            ToastHelper.instance().show("登录错误,请检查网络~")
            return
        }
        val loadingDialog = FetchLoadingDialog(activity)
        loadingDialog.show()
        AuthorizeStart.authorize(object : IAuthorizeCallback {
            override fun onAuthorizeSuccess(userId: String?, token: String?) {
                // An empty userId or token ends the flow after a toast and a tracking event.
                if (Base62Util.isEmpty(userId) || Base62Util.isEmpty(token)) {
                    ToastHelper.instance().show("授权失败")
                    AnalyticsTracker.track("Login_ClkWechatLogin","授权失败" )
                    loadingDialog.dismiss()
                    return
                } else {
                    ToastHelper.instance().show("授权成功")
                }
                // MainScope is not tied to the activity, so this login keeps running even if the
                // activity is finished.
                MainScope().launch {
                    loginClient.loginWithCredentials(
                        token = token, uuid = deviceIdToken, userId = userId
                    ).catch {
                        ToastHelper.instance().show(it.localizedMessage)
                    }.onCompletion {
                        loadingDialog.dismiss()
                    }.collectLatest {
                        // The server message is shown for every response, whether or not it
                        // carries a user.
                        ToastHelper.instance().show(it.msg)
                        // A returned user completes login, notifies EventBus subscribers, and
                        // closes both the login view and the one-click page.
                        it.res?.apply {
                            AnalyticsTracker.track("Login_ClkWechatLogin","微信登录成功" )
                            DcAccountManager.loginSuccess(this)
                            AccountHelper.getInstance().saveUserPhone(mobile)
                            EventBus.getDefault().post(EventIsAuthorized(true))
                            LoginAssistant.finisLoginView()
                            OneClickLoginManager.dismissLoginPage()
                        }
                        // An error with no user hands the WeChat authorization pair to
                        // onBindPhone, which can pass it to openPhoneLogin for the binding flow.
                        if (it.err && it.res == null) {
                            onBindPhone(PhoneLoginIntent(userId!!, token!!))
                        }
                    }
                }
            }

            // Only shows a toast and records a tracking event; no fallback login is opened.
            override fun onAuthorizeFailed(userId: String?, token: String?) {
                ToastHelper.instance().show("微信授权失败")
                AnalyticsTracker.track("Login_ClkWechatLogin","微信授权失败" )
                loadingDialog.dismiss()
            }

        })
    }

    fun isAgreed(): Boolean {
        return agreementAccepted
    }

    /**
     * Sets the flag directly, without showing the agreement dialog.
     */
    fun setAgreed(agreed: Boolean) {
        agreementAccepted = agreed
    }


}
