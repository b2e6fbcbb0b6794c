/*
 * Checks the stock sheet opened by its route, with one goods entry passed as both the list and the
 * selected item. The sheet must show the server's total and a style code for that entry, and its
 * close button must finish the activity. No user is signed in for these tests.
 */
package cool.dingstock.monitor.ui.stock.parent

import cool.dingstock.appbase.entity.bean.monitor.CommonCheckPriceEntity
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.monitor.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** /monitor/share: the stock sheet shows the selected goods' stock figures from the server. */
@RunWith(RobolectricTestRunner::class)
class MonitorStockActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
    }

    @Test
    fun opensByItsRouteAndShowsTheStockOfTheSelectedGoods() {
        val panda = CommonCheckPriceEntity(id = "s1", stock = "fd1")
        val screen = MonitorTestSupport.openWithGoods("/monitor/share", arrayListOf(panda), panda)
        assertTrue(screen is MonitorStockActivity)
        // 126 is the total the seeded server reports for this goods entry.
        MonitorTestSupport.awaitShows(screen, "全部货量(126)")
        MonitorTestSupport.awaitShows(screen, "DD1391-100")
    }

    @Test
    fun theCloseButtonClosesTheScreen() {
        val panda = CommonCheckPriceEntity(id = "s1", stock = "fd1")
        val screen = MonitorTestSupport.openWithGoods("/monitor/share", arrayListOf(panda), panda)
        MonitorTestSupport.awaitShows(screen, "全部货量(126)")
        val close = screen.window.decorView.findViewById<android.view.View>(R.id.iv_close)
        // The screen is first asserted not finishing, so the later wait shows that the click
        // caused it.
        assertTrue(!screen.isFinishing)
        close.performClick()
        MonitorTestSupport.waitUntil { screen.isFinishing }
    }
}
