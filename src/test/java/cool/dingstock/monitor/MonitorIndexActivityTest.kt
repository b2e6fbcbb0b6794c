/*
 * Builds the monitor index on a reset server and checks the layout of a recommended card. It then
 * pages through the recommendations until loading ends and checks that no monitor appears twice.
 */
package cool.dingstock.monitor

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import cool.dalrora.appbase.entity.bean.monitor.RecommendMonitorEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The monitor index: recommended monitor cards from the server. */
@RunWith(RobolectricTestRunner::class)
class MonitorIndexActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
    }

    @Test
    fun showsTheRecommendedFeeds() {
        val screen = Robolectric.buildActivity(MonitorIndexActivity::class.java).setup().get()
        MonitorTestSupport.awaitShows(screen, "Dunk Low Panda 补货")
        MonitorTestSupport.assertTextsApart(MonitorTestSupport.contentOf(screen))
        // a card's picture shows at size, its title under it
        val list = screen.findViewById<RecyclerView>(R.id.monitor_recommend_rv)
        // findViewById on the list returns the first matching view in its tree, so these are one
        // card's cover and title.
        val cover = list.findViewById<android.view.View>(R.id.siv_good_cover)
        val title = list.findViewById<android.view.View>(R.id.tv_good_name)
        val c = IntArray(2).also { cover.getLocationInWindow(it) }
        val t = IntArray(2).also { title.getLocationInWindow(it) }
        // Converts 60 dp to pixels, for example 60 px at density 1.0 or 180 px at 3.0.
        val big = 60 * screen.resources.displayMetrics.density
        // The title's top must be at or below the cover's bottom, both in window coordinates.
        assertTrue("cover ${cover.width}x${cover.height} at ${c[1]} title at ${t[1]}", cover.width >= big && cover.height >= big && t[1] >= c[1] + cover.height)
    }

    @Test
    fun eachRecommendedFeedShowsOnceAndThePagingStopsAtTheEnd() {
        val screen = Robolectric.buildActivity(MonitorIndexActivity::class.java).setup().get()
        MonitorTestSupport.awaitShows(screen, "Dunk Low Panda 补货")
        val list = screen.findViewById<RecyclerView>(R.id.monitor_recommend_rv)
        val adapter = list.adapter as BaseBinderAdapter
        val more = adapter.loadMoreModule
        // scrolling to the bottom asks for the next page, until an empty page ends the list
        MonitorTestSupport.waitUntil {
            // Each poll asks for another page when the last one completed, and the wait ends once
            // the module reports End.
            if (more.loadMoreStatus == LoadMoreStatus.Complete) more.loadMoreToLoading()
            more.loadMoreStatus == LoadMoreStatus.End
        }
        val ids = adapter.data.filterIsInstance<RecommendMonitorEntity>().map { it.id }
        // Comparing with distinct() catches a page that repeats an earlier monitor, and the
        // failure message keeps the list's order.
        assertEquals(ids.distinct(), ids)
        assertTrue(ids.isNotEmpty())
    }
}
