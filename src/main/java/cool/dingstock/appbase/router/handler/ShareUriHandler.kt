/*
 * Turns a share link into a call on the share service: the request is matched by scheme and path,
 * and its query becomes ShareParams. The callback gets success once the service has been handed
 * the share, or not-found when no service is registered.
 */
package cool.dingstock.appbase.router.handler

import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import cool.dalrora.appbase.serviceloader.FinClipService
import cool.dalrora.appbase.serviceloader.IShareServer
import cool.dalrora.appbase.share.ShareParams
import cool.dalrora.appbase.share.ShareType

/**
 * The app's share links (path "/common/share"): the query's title, description, url, imageUrl
 * and targetPlatforms become a link share handed to the registered share service.
 */
class ShareUriHandler : UriHandler() {

    /**
     * The host is not checked, so the share path on any http or https host is taken.
     */
    override fun shouldHandle(request: UriRequest): Boolean =
        request.uri.path == SHARE_PATH && (request.uri.scheme == "https" || request.uri.scheme == "http")

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        val server = Router.getService(IShareServer::class.java, FinClipService.SHARE_SERVICE_KEY)
        if (server == null) {
            callback.onComplete(UriResult.CODE_NOT_FOUND)
            return
        }
        val uri = request.uri
        // A query parameter that is absent leaves its field null.
        val params = ShareParams().apply {
            title = uri.getQueryParameter("title")
            desc = uri.getQueryParameter("description")
            link = uri.getQueryParameter("url")
            imageUrl = uri.getQueryParameter("imageUrl")
            platformCode = uri.getQueryParameter("targetPlatforms")
        }
        val type = ShareType.Link
        type.params = params
        server.share(request.context, type)
        // The share's own outcome does not reach the callback.
        callback.onComplete(UriResult.CODE_SUCCESS)
    }

    companion object {
        const val SHARE_PATH = "/common/share"
    }
}
