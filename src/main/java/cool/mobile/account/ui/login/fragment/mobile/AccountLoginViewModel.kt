/*
 * Phone-number login: sends the login code to the number, then signs in with number and code. A
 * signed-in user is handed to LoginManager (stored, IM and listeners told) and reported through
 * loginSuccess. The number must be filled, and the code too for the login.
 */
package cool.mobile.account.ui.login.fragment.mobile

import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dingstock.appbase.login.LoginManager
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.util.DcAccountManager
import cool.mobile.account.dagger.AccountApiHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.network.toDcException
import monitor.MonitorManager

class AccountLoginViewModel : BaseViewModel() {

    @Inject
    lateinit var accountApi: AccountApi

    init {
        AccountApiHelper.apiAccountComponent.injectAccountLogin(this)
    }

    /** true when the code went out: the page starts the resend countdown. */
    val smsSent = SingleLiveEvent<Boolean>()

    val loginSuccess = SingleLiveEvent<DcLoginUser>()

    fun sendSms(zone: String, mobile: String) {
        if (mobile.isBlank()) {
            showToast("请输入手机号")
            return
        }
        addDisposable(accountApi.sendSms(zone, mobile).subscribe({
            if (it.err) {
                showToast(it.msg)
            } else {
                showToast(it.res ?: "验证码已发送")
                smsSent.postValue(true)
            }
        }, {
            showToast(it.message)
        }))
    }

    /**
     * wechatId and wechatToken are the WeChat pair when the number is being bound to a WeChat
     * sign-in, else empty.
     */
    fun login(zone: String, mobile: String, captcha: String, wechatId: String = "", wechatToken: String = "") {
        if (mobile.isBlank()) {
            showToast("请输入手机号")
            return
        }
        if (captcha.isBlank()) {
            showToast("请输入验证码")
            return
        }
        postLoadingDialog()
        viewModelScope.launch {
            accountApi.mobileLogin(
                zone, mobile, MonitorManager.getInstance().getToken(), captcha,
                if (wechatId.isEmpty()) "mobile" else "wechat", wechatId, wechatToken
            ).catch {
                postAlertHide()
                showToast(it.toDcException().msg)
            }.collect {
                postAlertHide()
                val user = it.res
                if (it.err || user == null) {
                    showToast(it.msg)
                } else {
                    LoginManager.handleLoginSuccess(user)
                    DcAccountManager.notifyLoginSuccessListeners()
                    loginSuccess.postValue(user)
                }
            }
        }
    }
}
