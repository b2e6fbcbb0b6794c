/*
 * Sends account-index and login links to the login flow: the router asks shouldHandle about each
 * request URI, and on a match handleInternal starts login and reports 200 without reading the
 * request.
 */
package cool.dingstock.appbase.router.handler

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import cool.dingstock.appbase.login.LoginAssistant

class AccountLoginHandler : UriHandler() {

    companion object {
        const val ACCOUNT_INDEX_URL = "https://app.shopdemo.example/account/index"
        const val LOGIN_URL = "https://app.shopdemo.example/user/login"
    }

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        LoginAssistant.launchLogin()
        callback.onComplete(200)
    }

    /**
     * Both checks are prefix matches on the trimmed URI text, so ".../account/index?from=x" also
     * matches, but the host and path must match exactly.
     */
    override fun shouldHandle(request: UriRequest): Boolean {
        val url = request.uri.toString()
        //根据账号和登录链接来控制
        val trimUrl = url.trim()
        return (trimUrl.startsWith(ACCOUNT_INDEX_URL) || trimUrl.startsWith(LOGIN_URL))
    }

}
