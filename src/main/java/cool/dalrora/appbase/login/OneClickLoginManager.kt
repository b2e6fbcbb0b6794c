/*
 * Wraps the UMVerify one-click login SDK around one shared helper. init must run first: until it
 * creates the helper, every other call does nothing. Each init reconfigures the helper, applies
 * the login page UI and requests a token, whose result reaches the listener given to init.
 */
package cool.dalrora.appbase.login

import android.app.Application
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import cool.dingstock.appbase.login.LoginAssistant
import cool.dingstock.appbase.login.umeng.AppLoginUIConfig
import cool.dingstock.appbase.login.umeng.BaseUIConfig
import cool.dingstock.appbase.mvp.ActivityStack

object OneClickLoginManager {

    //认证服务的秘钥（SDKInfo）
    const val authSdkInfo =
        "YOUR_AUTH_SDK_INFO"

    //认证控件
    private var verifyHelper: UMVerifyHelper? = null

    private var uiConfig: BaseUIConfig? = null

    fun dismissLoginPage() {
        verifyHelper?.quitLoginPage()
        verifyHelper?.hideLoginLoading()
        LoginAssistant.clearLoginFlag()
    }

    private fun setupUiConfig(helper: UMVerifyHelper) {
        uiConfig = AppLoginUIConfig(helper)
        uiConfig?.reset()
    }

    fun requestLoginToken(code: Int) {
        val activity = ActivityStack.getInstance().topActivity
        verifyHelper?.getLoginToken(activity, code)
    }

    /**
     * Closes the open page and spinner first, then requests again with the same argument init
     * uses.
     */
    fun retryLoginToken() {
        verifyHelper?.quitLoginPage()
        verifyHelper?.hideLoginLoading()
        requestLoginToken(3000)
    }

    fun init(application: Application, tokenResultListener: UMTokenResultListener) {
        // Only the first call creates the helper; every call hands it that call's listener.
        if (verifyHelper == null) {
            verifyHelper = UMVerifyHelper.getInstance(application, tokenResultListener)
        }

        verifyHelper?.apply {
            setAuthListener(tokenResultListener)
            //设置秘钥
            setAuthSDKInfo(authSdkInfo)
            setLoggerEnable(false)
            checkEnvAvailable(2)
            setupUiConfig(this)
            requestLoginToken(3000)
        }
    }

    fun hideLoading() {
        verifyHelper?.hideLoginLoading()
    }


}
