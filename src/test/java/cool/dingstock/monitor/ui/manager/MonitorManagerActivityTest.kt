/*
 * Opens one activity by two routes: /monitor/manage, whose menu filters channel groups, and
 * /region/manage, whose region rows follow a region when tapped. regionFollowed() reads the
 * subscribed flag from the server through groupedFlag, so a follow is checked where it is stored.
 */
package cool.dingstock.monitor.ui.manager

import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** /monitor/manage and /region/manage: the channels by menu entry, the regions by group. */
@RunWith(RobolectricTestRunner::class)
class MonitorManagerActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun menuEntryListsItsChannelGroups() {
        val screen = MonitorTestSupport.open("/monitor/manage")
        assertTrue(screen is MonitorManagerActivity)
        // the menu's first entry (全部) is chosen: every group
        MonitorTestSupport.awaitShows(screen, "官网渠道")
        MonitorTestSupport.awaitShows(screen, "线下门店")
        // Choosing 线下 must drop the online group together with its channels and keep the store
        // groups.
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "线下")
        MonitorTestSupport.waitUntil { !MonitorTestSupport.shows(screen, "官网渠道") }
        MonitorTestSupport.awaitShows(screen, "上海门店")
        // This is checked after 上海门店 has appeared, so the filtered list has already loaded.
        assertFalse(MonitorTestSupport.shows(screen, "SNKRS 补货"))
    }

    private fun regionFollowed(name: String): Boolean =
        MonitorTestSupport.groupedFlag("/xserver/calendar/region/group?type=offline", "data", name, "subscribed")

    @Test
    fun regionRouteListsTheRegionsAndTapFollowsOne() {
        val screen = MonitorTestSupport.open("/region/manage")
        assertTrue(screen is MonitorManagerActivity)
        MonitorTestSupport.awaitShows(screen, "华北")
        // 北京 starts unfollowed, so the wait below proves that the tap saved the follow.
        assertFalse(regionFollowed("北京"))
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "北京")
        MonitorTestSupport.waitUntil { regionFollowed("北京") }
    }
}
