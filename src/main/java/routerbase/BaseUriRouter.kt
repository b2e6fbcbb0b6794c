package routerbase

import android.content.Context
import com.sankuai.waimai.router.common.DefaultRootUriHandler
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriHandler

/**
 * The app's root router: the router library's default root handler (activity routes first) with
 * the app's own handlers added by priority and one listener for every finished request.
 */
open class BaseUriRouter(context: Context) : DefaultRootUriHandler(context) {

    fun addHandler(handler: UriHandler, priority: Int): BaseUriRouter {
        addChildHandler(handler, priority)
        return this
    }

    fun setErrorListener(listener: OnCompleteListener) {
        setGlobalOnCompleteListener(listener)
    }
}
