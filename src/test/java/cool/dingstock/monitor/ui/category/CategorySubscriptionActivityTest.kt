/*
 * Opens /monitor/category against the seeded server. It checks the route's screen and first
 * categories, and that paging through the adapter's load-more module gives each seeded category
 * exactly once and then ends. It also checks that the first row's subscribe button saves the
 * subscription and switches the row to its subscribed views. categorySubscribed() is read before
 * and after the click, so the screen alone cannot make the subscribe test pass.
 */
package cool.dingstock.monitor.ui.category

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import cool.dalrora.appbase.entity.bean.monitor.CategoryOrderStateEntity
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.monitor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Subscribing monitor categories. */
@RunWith(RobolectricTestRunner::class)
class CategorySubscriptionActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun opensByItsRouteAndListsTheCategories() {
        val screen = MonitorTestSupport.open("/monitor/category")
        assertTrue(screen is CategorySubscriptionActivity)
        MonitorTestSupport.awaitShows(screen, "球鞋")
        MonitorTestSupport.awaitShows(screen, "潮玩")
        // The title is checked only after the list has loaded, so a single shows() check suffices.
        assertTrue(MonitorTestSupport.shows(screen, "品类订阅"))
    }

    @Test
    fun eachCategoryShowsOnceAndThePagingStopsAtTheEnd() {
        val screen = MonitorTestSupport.open("/monitor/category") as CategorySubscriptionActivity
        MonitorTestSupport.awaitShows(screen, "球鞋")
        val more = screen.categoryAdapter.loadMoreModule
        // scrolling to the bottom asks for the next page, until a page ends the list
        MonitorTestSupport.waitUntil {
            // Only a Complete status, which follows a loaded page, is pushed back to loading. The
            // loop stops once the module reports End.
            if (more.loadMoreStatus == LoadMoreStatus.Complete) more.loadMoreToLoading()
            more.loadMoreStatus == LoadMoreStatus.End
        }
        val ids = screen.categoryAdapter.data.map { (it as CategoryOrderStateEntity).id }
        // Both sides are sorted, so the order in which pages arrive does not matter. A category
        // repeated across pages would make the lists differ in length and fail.
        assertEquals(listOf("mc-sneaker", "mc-tide", "mc-moutai").sorted(), ids.sortedBy { it })
    }

    @Test
    fun subscribeButtonSubscribesTheCategoryOnTheServer() {
        val screen = MonitorTestSupport.open("/monitor/category")
        MonitorTestSupport.awaitShows(screen, "球鞋")
        // The category starts unsubscribed on the server, so the later wait proves that the click
        // saved it.
        assertEquals(false, MonitorTestSupport.categorySubscribed("mc-sneaker"))
        val list = screen.findViewById<RecyclerView>(R.id.rv_subscription)
        // The first row on screen is the one whose button must subscribe mc-sneaker.
        val row = list.getChildAt(0)
        val button = row.findViewById<TextView>(R.id.tv_subscribe)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("订阅", button.text.toString())
        button.performClick()
        MonitorTestSupport.waitUntil { MonitorTestSupport.categorySubscribed("mc-sneaker") }
        // the row now shows the subscribed state
        MonitorTestSupport.waitUntil {
            // The list is laid out again on each check, and child 0 is looked up anew, because the
            // row is rebound after the server answers.
            MonitorTestSupport.layout(list)
            list.getChildAt(0).findViewById<View>(R.id.tv_subscribe).visibility == View.GONE
        }
        // ...its subscribed mark and its push settings button
        val done = list.getChildAt(0)
        val mark = done.findViewById<TextView>(R.id.iv_has_subscribe)
        // isShown together with a non-zero width proves the mark is actually visible, not merely
        // present in the hierarchy.
        assertTrue(mark.isShown && mark.width > 0)
        assertEquals("已订阅", mark.text.toString())
        assertEquals("推送设置", done.findViewById<TextView>(R.id.tv_subscribe_setting).text.toString())
    }
}
