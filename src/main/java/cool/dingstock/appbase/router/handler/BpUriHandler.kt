/*
 * Routing step for goods links, where the host decides the shop. shouldHandle and handleInternal
 * both ask shopOf, so a request is only taken when its host maps to a shop.
 */
package cool.dingstock.appbase.router.handler

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import cool.dalrora.appbase.eshop.EShopHelper

/**
 * Goods links of the shops the lab works with (Taobao, Tmall, JD): opened through EShopHelper,
 * which uses the shop's app when it can.
 */
class BpUriHandler : UriHandler() {

    override fun shouldHandle(request: UriRequest): Boolean = shopOf(request) != null

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        val url = request.uri.toString()
        // The else branch hands the request to the next handler rather than completing it.
        when (shopOf(request)) {
            "tmall" -> EShopHelper.openTmall(request.context, url)
            "taobao" -> EShopHelper.openTaobao(request.context, url)
            "jd" -> EShopHelper.openJd(request.context, url)
            else -> {
                callback.onNext()
                return
            }
        }
        callback.onComplete(UriResult.CODE_SUCCESS)
    }

    private fun shopOf(request: UriRequest): String? {
        // Lowercasing lets a host such as Item.JD.com match; a uri without a host is never
        // handled.
        val host = request.uri.host?.lowercase() ?: return null
        return when {
            host.endsWith("tmall.com") -> "tmall"
            host.endsWith("taobao.com") -> "taobao"
            host.endsWith("jd.com") -> "jd"
            else -> null
        }
    }
}
