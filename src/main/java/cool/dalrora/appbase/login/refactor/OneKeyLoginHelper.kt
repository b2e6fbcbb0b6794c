/*
 * Wraps UMVerifyHelper for one login attempt. The constructor binds the helper to a context and a
 * token listener. startLogin sets the SDK info, applies the login page UI and then requests a
 * token. The other methods hide or close that page.
 */
package cool.dalrora.appbase.login.refactor

import android.content.Context
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import cool.dingstock.appbase.login.umeng.AppLoginUIConfig
import cool.dingstock.appbase.login.umeng.BaseUIConfig

class OneKeyLoginHelper(context: Context, listener: UMTokenResultListener){

    private val verifyHelper: UMVerifyHelper
    val context: Context
    private val listener: UMTokenResultListener
    private var uiConfig: BaseUIConfig? = null

    fun startLogin() {
        verifyHelper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO")
        AppLoginUIConfig(
            verifyHelper
        ).apply {
            reset()
            uiConfig = this
        }
        // TIMEOUT is passed as the token request timeout, and the result arrives through the
        // listener given at construction.
        verifyHelper.getLoginToken(context, TIMEOUT)
    }

    fun hideLoginAndQuit() {
        verifyHelper.hideLoginLoading()
        // The loading indicator is hidden before the page is quit.
        verifyHelper.quitLoginPage()
    }

    fun checkEnvAvailable() {
        verifyHelper.checkEnvAvailable(1)
    }

    fun hideLoginLoading() {
        verifyHelper.hideLoginLoading()
    }

    companion object {
        const val TIMEOUT = 3000
    }

    init {
        verifyHelper = UMVerifyHelper.getInstance(context, listener)
        this.context = context
        this.listener = listener
    }
}
