/*
 * Checks that the select-channel screen lists the signed-in user's subscribed channels. It also
 * checks that tapping a row starts the rule screen for that channel, with the channel's id in the
 * channelId query parameter of the started intent's data.
 */
package cool.dingstock.monitor.ui.rule

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.monitor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing a subscribed channel whose rule to set. */
@RunWith(RobolectricTestRunner::class)
class MonitorSelectChannelActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun listsTheSubscribedChannelsAndOpensTheRuleOfTheTappedOne() {
        val screen = MonitorTestSupport.open("/monitor/select_channel")
        assertTrue(screen is MonitorSelectChannelActivity)
        MonitorTestSupport.awaitShows(screen, "SNKRS 补货")
        val list = screen.findViewById<RecyclerView>(R.id.channel_rv)
        // A RecyclerView has no child rows until it is measured and laid out, so getChildAt(0)
        // needs this step to have something to click.
        MonitorTestSupport.layout(list)
        list.getChildAt(0).performClick()
        // Runs pending main-looper work so the start request made by the click is recorded before
        // startedFrom reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val rule = MonitorTestSupport.startedFrom(screen)
        assertTrue(rule is MonitorSettingRuleActivity)
        assertEquals("ch-snkrs", rule.intent.data?.getQueryParameter("channelId"))
    }
}
