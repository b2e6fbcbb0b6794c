package cool.dingstock.appbase.router.interceptor

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import cool.dingstock.appbase.util.DcAccountManager

/**
 * Guards routes that need a signed-in user: with a user the request goes on, without one the
 * login page is opened instead and the request ends with CODE_FORBIDDEN.
 */
open class DcLoginInterceptor : UriInterceptor {
    override fun intercept(request: UriRequest, callback: UriCallback) {
        if (DcAccountManager.isLoggedIn()) {
            callback.onNext()
        } else {
            DcAccountManager.requireLogin(request.context)
            callback.onComplete(UriResult.CODE_FORBIDDEN)
        }
    }
}
