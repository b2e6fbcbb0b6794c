/*
 * Opens mini-program links. A URI that contains the mini-program path anywhere in its text is
 * claimed and handed to MiniProgramRouter.open, then reported as done.
 */
package cool.dingstock.appbase.router.handler

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.appbase.router.MiniRouter as MiniProgramRouter

class MiniProgramHandler : UriHandler() {
    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        LogUtil.log("router", request.uri.toString())
        val url = request.uri.toString()
        // Repeats the shouldHandle test; if it fails, onNext passes the request to the next
        // handler instead of completing it.
        if (url.contains("https://app.shopdemo.example/miniProgram/")) {
            MiniProgramRouter.open(request.uri)
            callback.onComplete(200)
        } else {
            callback.onNext()
        }
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        val url = request.uri.toString()
        //根据小程序链接来控制
        return url.contains("https://app.shopdemo.example/miniProgram/")
    }
}
