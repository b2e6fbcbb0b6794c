package router

import androidx.fragment.app.Fragment
import cool.dingstock.appbase.login.buildAppUrl

/**
 * Route builders for links started from a fragment.
 */
object NavigationRouter {

    @JvmStatic
    fun navigate(fragment: Fragment, uri: String): RouteBuilder = RouteBuilder(fragment.context, uri)

    /** The purchase detail page of the goods spuId. */
    @JvmStatic
    fun toGoodsDetail(fragment: Fragment, spuId: String?): RouteBuilder =
        RouteBuilder(fragment.context, "/purchase/detail".buildAppUrl()).appendParam("spuId", spuId)
}
