/*
 * Covers the blocked-items screen in three ways. A block posted straight to the server shows up as
 * a row, and the row's unblock button empties the server's blocked list and relabels the row. With
 * nothing blocked, the screen shows the empty-state text. Loading more through the view model asks
 * the server for a second page.
 */
package cool.dingstock.monitor.ui.shield

import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** /monitor/shield: the blocked items, each unblocked from its row. */
@RunWith(RobolectricTestRunner::class)
class ShieldActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    /**
     * Returns the size of the feeds array in the server's blocked-page reply; 0 means nothing is
     * blocked.
     */
    private fun blockedCount(): Int =
        MonitorTestSupport.get("/xserver/monitor/blocked/page").getAsJsonObject("res").getAsJsonArray("feeds").size()

    @Test
    fun listsTheBlockedItemAndItsButtonUnblocksItOnTheServer() {
        // Blocks biz1 before the screen opens, so its first load already returns a row.
        MonitorTestSupport.post("/xserver/monitor/block", """{"bizId":"biz1","block":true}""")
        val screen = MonitorTestSupport.open("/monitor/shield")
        assertTrue(screen is ShieldActivity)
        MonitorTestSupport.awaitShows(screen, "Dunk Low Panda 补货")
        val content = MonitorTestSupport.contentOf(screen)
        MonitorTestSupport.clickText(content, "取消屏蔽")
        MonitorTestSupport.waitUntil { blockedCount() == 0 }
        MonitorTestSupport.awaitShows(screen, "屏蔽该商品")
    }

    @Test
    fun withNothingBlockedItSaysThereIsNothing() {
        val screen = MonitorTestSupport.open("/monitor/shield")
        MonitorTestSupport.awaitShows(screen, "暂无数据")
        screen.finish()
    }

    @Test
    fun loadingMoreAsksTheServerForTheNextPage() {
        MonitorTestSupport.post("/xserver/monitor/block", """{"bizId":"biz1","block":true}""")
        val vm = ShieldViewModel()
        vm.refresh()
        MonitorTestSupport.waitUntil { vm.refreshProducts.value != null }
        vm.loadFeeds(false)
        MonitorTestSupport.waitUntil { vm.pageState.value != null }
        // Expects exactly two GETs to the blocked page in the server's request log: one from
        // refresh and one from loadFeeds(false).
        assertEquals(2, MonitorTestSupport.server.requests().count { it == "GET /xserver/monitor/blocked/page" })
    }
}
