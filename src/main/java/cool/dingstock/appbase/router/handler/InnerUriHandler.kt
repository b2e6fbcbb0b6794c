/*
 * Acts as a last-resort handler that opens http and https links not starting with the app's own
 * https host inside the app web view. It starts a new DcUriRequest to the web view route, carrying
 * the original link as its url query parameter.
 */
package cool.dingstock.appbase.router.handler

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import cool.dingstock.appbase.constant.WebviewConstant
import cool.dingstock.appbase.router.DcUriRequest

/**
 * 比如第三方内嵌网页，最底层Handler执行
 *
 */
class InnerUriHandler : UriHandler() {

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        try {
            DcUriRequest(request.context, WebviewConstant.Uri.INDEX).appendQueryParam(
                "url",
                request.uri.toString()
            ).start()
            callback.onComplete(UriResult.CODE_SUCCESS)
        } catch (e: Exception) {
            callback.onComplete(UriResult.CODE_ERROR)
            callback.onNext()
        }
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        // 仅处理非本站的 http(s) 链接
        return (request.uri.toString().startsWith("https://")
                || request.uri.toString().startsWith("http://"))
                && !request.uri.toString().startsWith("https://app.mall.example/")
    }
}
