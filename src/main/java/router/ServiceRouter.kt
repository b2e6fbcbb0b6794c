package router

import android.content.Context
import com.sankuai.waimai.router.Router

/**
 * Finds the services the modules register with the router, and opens links by the router.
 */
object ServiceRouter {

    /** The implementation registered for clazz under key, or null when none is. */
    @JvmStatic
    fun <T> getService(clazz: Class<T>, key: String): T? = Router.getService(clazz, key)

    @JvmStatic
    fun navigate(context: Context?, uri: String) {
        RouteBuilder(context, uri).start()
    }
}
