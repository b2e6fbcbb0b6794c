/*
 * Opens topic sj2 by its route with a signed-in user and checks that its title and channels show.
 * Tapping a row's subscribe button must subscribe ch-popmart on the server and relabel the row.
 * Tapping a channel's name must start the detail screen for that channel.
 */
package cool.dingstock.monitor.ui.topic

import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.monitor.ui.detail.MonitorDetailActivity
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
        // Subscription is asserted false first, so the later wait shows that the tap made it, not
        // the seed data.
        assertFalse(MonitorTestSupport.channelSubscribed("ch-popmart"))
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "监控")
        MonitorTestSupport.waitUntil { MonitorTestSupport.channelSubscribed("ch-popmart") }
        MonitorTestSupport.awaitShows(screen, "监控中")
    }

    @Test
    fun aTapOnARowOpensItsChannel() {
        val screen = MonitorTestSupport.open("/monitor/topic?id=sj2")
        MonitorTestSupport.awaitShows(screen, "潮玩官方店")
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "潮玩官方店")
        // Builds the activity that the topic screen started from its intent; that activity must
        // then load the channel's own content.
        val next = MonitorTestSupport.startedFrom(screen)
        assertTrue(next is MonitorDetailActivity)
        MonitorTestSupport.awaitShows(next, "盲盒上新")
    }
}
