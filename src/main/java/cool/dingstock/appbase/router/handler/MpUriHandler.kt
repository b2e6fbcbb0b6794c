/*
 * Handles mini-program links under the app's https host by handing the whole uri to MiniRouter and
 * reporting success.
 */
package cool.dingstock.appbase.router.handler

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import cool.dingstock.appbase.router.MiniRouter
import cool.dingstock.lib_base.util.Logger

/**
 * 小程序链接的处理
 */
class MpUriHandler : UriHandler() {

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        Logger.log("router", request.uri.toString())
        if (request.uri.toString().contains("https://app.mall.example/miniProgram/")) {
            MiniRouter.route(request.uri)
            callback.onComplete(UriResult.CODE_SUCCESS)

        } else {
            callback.onNext()
        }
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        // Links beginning with the miniProgram/show path also match here. MpaasTinyUriHandler has
        // higher priority in DcUriHandler, though, so this handler sees them only after that one
        // throws and passes them on.
        return request.uri.toString().contains("https://app.mall.example/miniProgram/")
    }

}
