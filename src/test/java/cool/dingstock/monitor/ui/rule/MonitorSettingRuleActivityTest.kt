/*
 * Checks that picking a size on channel ch-snkrs's rule screen is written to the server once the
 * debounced edit fires. After that, the screen must mark the picked row selected and the "全部" row
 * not. The test advances main-looper time by hand, so the debounce period passes without waiting
 * in real time.
 */
package cool.dingstock.monitor.ui.rule

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.monitor.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Setting a channel's size rule. */
@RunWith(RobolectricTestRunner::class)
class MonitorSettingRuleActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    /**
     * Returns the sizes the server now holds as selected for ch-snkrs, in the order of the reply.
     */
    private fun chosenSizes(): List<String> =
        MonitorTestSupport.get("/xserver/monitor/custom/get?channelId=ch-snkrs").getAsJsonObject("res").getAsJsonArray("sizes")
            .map { it.asJsonObject }.filter { it.get("selected").asBoolean }.map { it.get("size").asString }

    @Test
    fun aChosenSizeIsSavedOnceEditsSettle() {
        val screen = MonitorTestSupport.open("/monitor/setting_rule?channelId=ch-snkrs")
        assertTrue(screen is MonitorSettingRuleActivity)
        MonitorTestSupport.awaitShows(screen, "全部")
        MonitorTestSupport.awaitShows(screen, "42")
        val sizes = screen.findViewById<RecyclerView>(R.id.size_rv)
        // The whole window is laid out, not only the list, so the size rows exist before one is
        // clicked.
        MonitorTestSupport.layout(screen.window.decorView)
        // rows: 全部, 40, 41, 42, ...
        sizes.getChildAt(3).performClick()
        // the edit reaches the view model's debounced flow, then its two seconds pass
        shadowOf(Looper.getMainLooper()).idle()
        // Three seconds of looper time cover the two-second debounce with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        MonitorTestSupport.waitUntil { chosenSizes() == listOf("42") }
        MonitorTestSupport.awaitShows(screen, "42")
        // Row 3 is "42" and row 0 is "全部", following the row order noted above the click.
        assertTrue(sizes.getChildAt(3).findViewById<android.view.View>(R.id.name).isSelected)
        assertTrue(!sizes.getChildAt(0).findViewById<android.view.View>(R.id.name).isSelected)
    }
}
