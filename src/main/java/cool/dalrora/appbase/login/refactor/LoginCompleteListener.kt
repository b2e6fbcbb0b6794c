/*
 * Adapts a nullable callback to the router's completion listener. A successful route runs the
 * callback and then dismisses the one-click login page, and a failed route does nothing.
 */
package cool.dalrora.appbase.login.refactor

import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import cool.dalrora.appbase.login.OneClickLoginManager

/**
 *  描述说明：登录跳转监听
 */
class LoginCompleteListener(callback: (() -> Unit)?): OnCompleteListener {
    private val callback: (() -> Unit)? = callback
    override fun onSuccess(request: UriRequest) {
        callback?.invoke()
        OneClickLoginManager.dismissLoginPage()
    }

    override fun onError(request: UriRequest, resultCode: Int) {
    }


}
