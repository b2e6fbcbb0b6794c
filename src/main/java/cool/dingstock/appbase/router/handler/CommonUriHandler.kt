package cool.dingstock.appbase.router.handler

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import router.RouterHost

/**
 * The app's own links given on another host or with a trailing slash: rewritten to the app host
 * (RouterHost) without the slash, so the registered routes take them. Other links go on.
 */
open class CommonUriHandler : UriHandler() {

    override fun shouldHandle(request: UriRequest): Boolean {
        val uri = request.uri
        val path = uri.path ?: return false
        return uri.scheme == RouterHost.SCHEME && APP_HOSTS.contains(uri.host) &&
            (uri.host != RouterHost.HOST || (path.length > 1 && path.endsWith("/")))
    }

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        val uri = request.uri
        val path = (uri.path ?: "").trimEnd('/')
        request.setUri(uri.buildUpon().authority(RouterHost.HOST).path(path).build())
        callback.onNext()
    }

    companion object {
        /** Hosts the app's own links and route tables are written with. */
        val APP_HOSTS = setOf(
            RouterHost.HOST, "app.example", "deeplink.example", "app.dalrora.net", "app.mobile.example",
            "app.community.example", "app.sneakerhub.example", "app.pricetracker.example", "app.appvendor.example",
            "app.shopdemo.example", "app.mall.example", "app.store.example", "app.pricing.example", "app.host.example"
        )
    }
}
