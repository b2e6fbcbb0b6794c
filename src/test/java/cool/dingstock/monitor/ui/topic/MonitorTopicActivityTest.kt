package cool.dingstock.monitor.ui.topic

import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** /monitor/topic: a topic's channels, each subscribed from its row. */
@RunWith(RobolectricTestRunner::class)
class MonitorTopicActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun showsTheTopicAndSubscribesAChannelFromItsRow() {
        val screen = MonitorTestSupport.open("/monitor/topic?id=sj2")
        assertTrue(screen is MonitorTopicActivity)
        MonitorTestSupport.awaitShows(screen, "盲盒与手办的上新渠道")
        MonitorTestSupport.awaitShows(screen, "潮玩上新")
        assertFalse(MonitorTestSupport.channelSubscribed("ch-popmart"))
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "监控")
        MonitorTestSupport.waitUntil { MonitorTestSupport.channelSubscribed("ch-popmart") }
        MonitorTestSupport.awaitShows(screen, "监控中")
    }
}
