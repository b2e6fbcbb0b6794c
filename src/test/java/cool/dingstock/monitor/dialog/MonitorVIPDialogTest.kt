package cool.dingstock.monitor.dialog

import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The VIP offer of the monitor opens by its route with its offer button, and its close control closes it. */
@RunWith(RobolectricTestRunner::class)
class MonitorVIPDialogTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
    }

    @Test
    fun opensByItsRouteWithItsOfferAndCloses() {
        val screen = MonitorTestSupport.open("/monitor/vip")
        assertTrue(screen is MonitorVIPDialog)
        MonitorTestSupport.awaitShows(screen, "《会员服务协议》")
        MonitorTestSupport.awaitShows(screen, "开通会员")
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "关闭")
        assertTrue(screen.isFinishing)
    }
}
