/*
 * Wraps AccountApi's three login calls, each of which returns a Flow of the login result. The API
 * field is filled by dependency injection in init, so it is ready once construction returns.
 */
package cool.dingstock.appbase.login

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.entity.bean.account.DcLoginUser
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.lib_base.util.ToastHelper
import monitor.MonitorManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AccountLoginRepository {
    @Inject
    lateinit var accountApi: AccountApi

    init {
        AppBaseApiHelper.appBaseComponent.inject(this)
    }

    fun loginWithPhone(
        zone: String,
        mobile: String,
        captcha: String,
        authType: String,
        wechatId: String,
        wechatToken: String,
    ): Flow<BaseResult<DcLoginUser>>? {
        // getToken must not return null, because !! would throw. An empty token shows a toast and
        // returns null instead of a request, so callers must handle a null Flow.
        val token = MonitorManager.getInstance().getToken()
        if (token!!.isEmpty()) {
            ToastHelper.getInstance().showToast("登录出错,请检查是否联网")
            return null
        }
        return accountApi.mobileLogin(
            zone, mobile, token, captcha, authType, wechatId, wechatToken
        )
    }

    fun loginWithToken(token: String, pushDeviceId: String): Flow<BaseResult<DcLoginUser>> {
        return accountApi.tokenLogin(token, pushDeviceId)
    }

    fun loginWithCredentials(token: String?, uuid: String?, userId: String?): Flow<BaseResult<DcLoginUser>> {
        // Any null argument throws NullPointerException here, before the request is built.
        return accountApi.credentialLogin(token!!, uuid!!, userId!!)
    }
}
