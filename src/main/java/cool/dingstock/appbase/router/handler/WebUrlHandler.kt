/*
 * Opens ordinary web links in the in-app webview as a fallback: any http or https URL that is not
 * on the app's own domain is routed to the webview page.
 */
package cool.dingstock.appbase.router.handler

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import cool.dingstock.appbase.constant.WebviewConstant
import router.RouteBuilder

//用于处理非本应用域名的http链接，交给网页打开
class WebUrlHandler : UriHandler() {
    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        try {
            // Passes the whole original URI as the url parameter; if building or starting the
            // route throws, the callback gets 500.
            RouteBuilder(request.context, WebviewConstant.Uri.INDEX).withParam(
                "url", request.uri.toString()
            ).start()
            callback.onComplete(200)
        } catch (e: Exception) {
            callback.onComplete(500)
            callback.onNext()
        }
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        val url = request.uri.toString()
        //根据http协议来控制
        return (url.startsWith("https://") || url.startsWith("http://")) && !url.startsWith("https://app.shopdemo.example/")
    }
}
