package cool.dingstock.monitor.ui.detail

import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** /monitor/detail: a channel with what it pushed; its push button subscribes it. */
@RunWith(RobolectricTestRunner::class)
class MonitorDetailActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    private fun subscribed(channelId: String): Boolean =
        MonitorTestSupport.get("/xserver/monitor/channel/detail?id=$channelId").getAsJsonObject("res").get("subscribed").asBoolean

    @Test
    fun showsTheChannelWithItsFeedsAndOpeningPushSubscribesIt() {
        val screen = MonitorTestSupport.open("/monitor/detail?channelId=ch-popmart")
        assertTrue(screen is MonitorDetailActivity)
        MonitorTestSupport.awaitShows(screen, "盲盒上新")
        MonitorTestSupport.awaitShows(screen, "SKULLPANDA 新系列上架")
        assertFalse(subscribed("ch-popmart"))
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "开启推送")
        MonitorTestSupport.waitUntil { subscribed("ch-popmart") }
        MonitorTestSupport.awaitShows(screen, "关闭推送")
    }
}
