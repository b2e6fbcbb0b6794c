/*
 * Opens links beginning with the mini-program show path as a tiny app. It reads the app id from
 * the id query parameter and starts the app through the MpaasTinyService registered under
 * share_service_key.
 */
package cool.dingstock.appbase.router.handler

import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import cool.dingstock.appbase.serviceloader.MpaasTinyService

/**
 * mpaas 小程序的处理 uri处理
 */
class MpaasTinyUriHandler : UriHandler() {

    override fun handleInternal(request: UriRequest, callback: UriCallback) {

        try {
            var id = request.uri.getQueryParameter("id")
            if (id.isNullOrEmpty()) {
                callback.onComplete(UriResult.CODE_ERROR)
            } else {
                var mpaas:MpaasTinyService = Router.getService(MpaasTinyService::class.java,"share_service_key") as MpaasTinyService
                mpaas.startTinyApp(id!!, null);
            }
            callback.onComplete(UriResult.CODE_SUCCESS)
        } catch (e: Exception) {
            callback.onComplete(UriResult.CODE_ERROR)
            callback.onNext()
        }
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        return request.uri.toString().startsWith("https://app.mall.example/miniProgram/show")
    }

}
