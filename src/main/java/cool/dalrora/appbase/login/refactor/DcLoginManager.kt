/*
 * Drives a phone login that first tries Umeng one-key verification and falls back to mobile login.
 * startOneKeyLogin takes the top activity, creates a new DcLoginController and OneKeyLoginHelper,
 * and starts a token request. The token listener sends failures to showNormalLogin and successes
 * to handleTokenResult. handleTokenResult picks a branch by result code: a token exchange through
 * the controller, a token retry, a fallback to mobile login, or a toggle of loginFlag. loginType
 * records which path is active, so endLogin knows what to close; it has to be set before endLogin
 * runs.
 */
package cool.dalrora.appbase.login.refactor

import android.util.Log
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import cool.dalrora.appbase.entity.event.account.EventIsAuthorized
import cool.dalrora.appbase.login.OneClickLoginManager as OneKeyLoginManager
import cool.dingstock.appbase.mvp.ActivityStack
import cool.dingstock.appbase.mvp.BaseActivity
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.lib_base.util.ToastHelper
import monitor.MonitorManager
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean

class DcLoginManager {
    private var controller: DcLoginController? = null
    private var oneKeyHelper: OneKeyLoginHelper? = null

    // 登录流程是否处于登录中
    private val loginInProgress = AtomicBoolean(false)

    private var loginType: LoginType = LoginType.OneKeyLogin
    /**
     * Flipped each time a 700003 result arrives, and otherwise changed only through setLoginFlag.
     */
    private var loginFlag: Boolean = false

    fun startOneKeyLogin() {
        // Without a top activity nothing starts, and any earlier controller and helper stay in
        // place.
        val local = ActivityStack.getInstance().getTopActivity() ?: return
        if (shouldSkipLogin(local)) return
        controller = DcLoginController()
        oneKeyHelper = OneKeyLoginHelper(
            local,
            object : UMTokenResultListener {
                override fun onTokenFailed(msg: String?) {
                    Log.e(TAG, msg ?: "one login err")
                    // A failure with code 700000 ends here with no fallback; every other failure
                    // code opens mobile login.
                    if ("700000" == UMTokenRet.fromJson(msg).code) {
                        return
                    }
                    showNormalLogin(local)
                }

                override fun onTokenSuccess(result: String?) {
                    LogUtil.e("onTokenSuccess\t$result")
                    handleTokenResult(result, local)
                }
            }).also { it.startLogin() }
    }

    fun resetLoginType() {
        loginType = LoginType.OneKeyLogin
    }

    fun endLogin() {
        when (loginType) {
            LoginType.OneKeyLogin -> {
              // Hides the loading indicator and quits the verification page; if no one-key login
              // was started, the helper is null and nothing happens.
              oneKeyHelper?.hideLoginAndQuit()
            }
            LoginType.Default -> {
              TODO()
            }
        }
        loginInProgress.set(false)
    }
    fun getLoginFlag(): Boolean {
        return loginFlag
    }

    fun setLoginFlag(flag: Boolean) {
        loginFlag = flag
    }

    fun showNormalLogin(activity: BaseActivity) {
        //认证失败去走正常登录流程

        loginType = LoginType.Default
        // The controller exists only after startOneKeyLogin, so before that this call is skipped;
        // its completion callback runs endLogin, which branches on the Default type set just
        // above.
        controller?.openMobileLogin(activity,  1) {
            endLogin()
        }
    }

    fun handleTokenResult(s: String?, activity: BaseActivity) {
        val loginTokenResult = UMTokenRet.fromJson(s)
        when (loginTokenResult.code) {
            "600000" -> {
                // A result without a token stops here, with no fallback and no message.
                val token = loginTokenResult.token ?: return
                loginType = LoginType.OneKeyLogin
                val p = MonitorManager.getInstance().getIdentifier()
                // A missing or empty monitor identifier aborts with a network-error toast, and the
                // controller is never called.
                if (p?.isNotEmpty() == true) {
                    controller?.oneKeyLogin(
                        p,
                        token,
                        {
                            // This first lambda hides the page's loading indicator; the trailing
                            // lambda posts EventIsAuthorized(true) before endLogin closes the
                            // page.
                            oneKeyHelper?.hideLoginLoading()
                        }) {
                        //登录成功
                        EventBus.getDefault().post(EventIsAuthorized(true))
                        endLogin()
                    }
                } else {
                    ToastHelper.getInstance().show("登录错误,请检查网络~")
                    return
                }
            }

            "600001" ->
            {

            }
            "600002" ->
            {
                // Asks the shared OneKeyLoginManager to request a token again; this manager's own
                // fields are left unchanged.
                OneKeyLoginManager.retryLoginToken()
            }

            "AppID Secret解析失败" -> showNormalLogin(activity)
            "手机终端不安全" -> showNormalLogin(activity)
            "加载自定义控件异常" -> showNormalLogin(activity)
            "获取token失败" -> showNormalLogin(
                activity
            )

            "未知异常" -> showNormalLogin(activity)
            "无法判运营商" -> showNormalLogin(activity)
            "SIM卡无法检测" -> showNormalLogin(activity)
            "获取运营商配置信息失败" -> showNormalLogin(activity)
            "read phone state 权限未授权" -> showNormalLogin(activity)
            "系统维护，功能不可用" -> showNormalLogin(activity)
            "蜂窝网络未开启" -> showNormalLogin(activity)
            "唤起授权页失败" -> showNormalLogin(activity)
            "请求超时" -> showNormalLogin(activity)
            "该功能已达最大调用次数" -> showNormalLogin(activity)

            "700003" ->
            {
                setLoginFlag(!getLoginFlag())
            }
            else -> {
                // Codes and messages not listed above are only logged, by their message text.
                LogUtil.e(loginTokenResult.msg)
            }
        }
    }

    companion object {
        const val TAG = "DcLoginManager"

        /**
         * Each call returns a separate manager with its own controller, helper and login state.
         */
        fun newInstance(): DcLoginManager {
            return DcLoginManager()
        }
    }

    private fun shouldSkipLogin(activity: BaseActivity) : Boolean {
        return false
    }
}
