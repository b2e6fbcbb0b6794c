/*
 * Subscribes ch-popmart through the server before opening /monitor/log, then waits for the log to
 * list that subscription and the service entry.
 */
package cool.dingstock.monitor.ui.log

import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** /monitor/log: the monitor log, with what the user subscribed. */
@RunWith(RobolectricTestRunner::class)
class MonitorLogActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun opensByItsRouteAndListsTheLogWithTheUsersSubscription() {
        // The subscription is posted before the screen opens, so the log's first load already
        // contains it.
        MonitorTestSupport.post("/xserver/monitor/subscribe", """{"channelId":"ch-popmart","isSubscribed":true}""")
        val screen = MonitorTestSupport.open("/monitor/log")
        assertTrue(screen is MonitorLogActivity)
        MonitorTestSupport.awaitShows(screen, "订阅了 潮玩官方店")
        MonitorTestSupport.awaitShows(screen, "监控服务已开启")
    }
}
