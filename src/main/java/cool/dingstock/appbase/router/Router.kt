package cool.dingstock.appbase.router

import android.content.Context
import cool.dingstock.appbase.mvp.ActivityStack

/**
 * Opens links from code that holds no context: the current top activity starts them.
 */
object Router {

    @JvmStatic
    fun open(link: String?) {
        if (link.isNullOrEmpty()) return
        router.RouteBuilder(ActivityStack.getInstance().getTopActivity(), link).start()
    }

    /** The app's route builder under the name the Java screens use. */
    class RouteBuilder(context: Context?, url: String?) : router.RouteBuilder(context, url)
}
