/*
 * Opens the category detail route for mc-sneaker and waits for its header and a feed title. It
 * then taps 订阅 and checks both the server's subscription flag and the 推送设置 entry that appears once
 * subscribed.
 */
package cool.dingstock.monitor.ui.detail

import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** /monitor/categoryDetail: a category with its feeds, subscribed from its header. */
@RunWith(RobolectricTestRunner::class)
class CategoryDetailActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun showsTheCategoryWithItsFeedsAndSubscribesIt() {
        val screen = MonitorTestSupport.open("/monitor/categoryDetail?categoryId=mc-sneaker")
        assertTrue(screen is CategoryDetailActivity)
        MonitorTestSupport.awaitShows(screen, "官网与门店补货")
        MonitorTestSupport.awaitShows(screen, "Dunk Low Panda 补货")
        // 推送设置 is absent before subscribing, so its appearance at the end shows that the header
        // switched state.
        assertFalse(MonitorTestSupport.shows(screen, "推送设置"))
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "订阅")
        // The server flag is awaited before the screen text, so the changed header follows a saved
        // subscription.
        MonitorTestSupport.waitUntil { MonitorTestSupport.categorySubscribed("mc-sneaker") }
        MonitorTestSupport.awaitShows(screen, "推送设置")
    }
}
