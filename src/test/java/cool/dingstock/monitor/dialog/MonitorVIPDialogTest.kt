package cool.dingstock.monitor.dialog

import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The VIP offer of the monitor opens by its route. */
@RunWith(RobolectricTestRunner::class)
class MonitorVIPDialogTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
    }

    @Test
    fun opensByItsRouteWithTheAgreementLink() {
        val screen = MonitorTestSupport.open("/monitor/vip")
        assertTrue(screen is MonitorVIPDialog)
        MonitorTestSupport.awaitShows(screen, "《会员服务协议》")
    }
}
