package cool.dingstock.home

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cool.dingstock.post.PartTestSupport

/**
 * One server stand-in for the home tests of this JVM (reset to its seed data before each test, the
 * app's user left as it was), the way the home screens are opened in them (a whole link through the
 * app's router, as a tapped entry does) and a look at what a screen shows (the texts of its views,
 * hidden ones too): the post tests' helpers with these differences.
 */
object HomeTestSupport : PartTestSupport(signsOut = false, linksAsGiven = true) {

    /** Every text the views under root show (laid out twice: lists inside list rows get their adapter during the first pass). */
    override fun texts(root: View): List<String> = allTexts(root)

    /** Pulls the screen's list down as a finger would (its refresh layout's listener) and waits for the answer. */
    fun pullToRefresh(screen: android.app.Activity) {
        val layout = screen.findViewById<SwipeRefreshLayout>(cool.dingstock.appbase.R.id.common_activity_list_refresh)
        val asked = server.requests().size
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { server.requests().size > asked }
        settle()
    }
}
