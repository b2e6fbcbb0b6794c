/*
 * Checks that the remind-setting screen, opened by its route with a fresh server and a signed-in
 * user, saves the lead time the user picks. The saved choice is read back from the server's remind
 * config, not from the screen, so the test proves what was stored.
 */
package cool.dingstock.monitor.ui.remindSetting

import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing how long before a sale to be reminded. */
@RunWith(RobolectricTestRunner::class)
class RemindSettingActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    /**
     * Returns the time of the first entry flagged selected in the config's times array, or null
     * when no entry is selected.
     */
    private fun chosenTime(): Long? =
        MonitorTestSupport.get("/xserver/calendar/raffle/remind/config").getAsJsonObject("res").getAsJsonArray("times")
            .map { it.asJsonObject }.firstOrNull { it.get("selected").asBoolean }?.get("time")?.asLong

    @Test
    fun savesTheChosenLeadTime() {
        val screen = MonitorTestSupport.open("/monitor/remind_setting")
        assertTrue(screen is RemindSettingActivity)
        MonitorTestSupport.awaitShows(screen, "提前 5 分钟")
        MonitorTestSupport.awaitShows(screen, "提前 1 小时")
        val content = MonitorTestSupport.contentOf(screen)
        MonitorTestSupport.layout(content)
        MonitorTestSupport.clickText(content, "提前 1 小时")
        MonitorTestSupport.clickText(content, "保存")
        // 3_600_000 ms is 60 × 60 × 1000, one hour, which matches the "提前 1 小时" option tapped
        // before saving.
        MonitorTestSupport.waitUntil { chosenTime() == 3_600_000L }
    }
}
