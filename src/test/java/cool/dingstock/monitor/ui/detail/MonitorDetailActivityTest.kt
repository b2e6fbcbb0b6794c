/*
 * Opens the channel detail route for a channel id and checks its feeds. It checks that 开启推送
 * subscribes the channel on the server and that the button text then becomes 关闭推送. The second test
 * changes the server's custom rule behind an open screen and restarts the activity, showing that
 * the rule line is read again on return.
 */
package cool.dingstock.monitor.ui.detail

import androidx.test.platform.app.InstrumentationRegistry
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

    @Test
    fun showsTheChannelWithItsFeedsAndOpeningPushSubscribesIt() {
        val screen = MonitorTestSupport.open("/monitor/detail?channelId=ch-popmart")
        assertTrue(screen is MonitorDetailActivity)
        MonitorTestSupport.awaitShows(screen, "盲盒上新")
        MonitorTestSupport.awaitShows(screen, "SKULLPANDA 新系列上架")
        // The channel starts unsubscribed, so the later wait proves the tap saved the
        // subscription.
        assertFalse(MonitorTestSupport.channelSubscribed("ch-popmart"))
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "开启推送")
        MonitorTestSupport.waitUntil { MonitorTestSupport.channelSubscribed("ch-popmart") }
        MonitorTestSupport.awaitShows(screen, "关闭推送")
    }

    @Test
    fun aRuleSavedMeanwhileShowsOnReturn() {
        val screen = MonitorTestSupport.open("/monitor/detail?channelId=ch-snkrs")
        MonitorTestSupport.awaitShows(screen, "自定义规则：未设置")
        // The rule is written straight to the server while the screen stays open, so only a reload
        // can bring the new state onto the screen.
        MonitorTestSupport.post("/xserver/monitor/custom/upsert", """{"channelId":"ch-snkrs","sizes":["42"],"keywords":[]}""")
        // callActivityOnRestart invokes the activity's onRestart, the callback it gets when it
        // comes back after being stopped.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(screen)
        MonitorTestSupport.awaitShows(screen, "自定义规则：生效中")
    }
}
