/*
 * Opens /monitor/setting and waits for the server's seeded settings to reach the views. It then
 * flips the push switch and the quiet-hours switch and reads each result back from the server's
 * status and config endpoints.
 */
package cool.dingstock.monitor.setting

import cool.dingstock.appbase.widget.switchbutton.SwitchButton
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.monitor.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The monitor settings: push switch and quiet hours. */
@RunWith(RobolectricTestRunner::class)
class MonitorSettingActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    /**
     * Reads the push flag from the server, not from the switch, so a passing wait means the click
     * was saved.
     */
    private fun pushesOn(): Boolean =
        MonitorTestSupport.get("/xserver/monitor/message/status").getAsJsonObject("res").get("enable").asBoolean

    private fun quietHours() = MonitorTestSupport.get("/xserver/monitor/config/get").getAsJsonObject("res")

    @Test
    fun showsTheServersSettingsAndSavesTheSwitches() {
        val screen = MonitorTestSupport.open("/monitor/setting")
        assertTrue(screen is MonitorSettingActivity)
        // the seed's quiet hours, 23:00 to 07:00, shown once quiet hours are on
        val start = screen.findViewById<android.widget.TextView>(R.id.tv_start_time)
        // The start time is awaited first, so the clicks below act on a screen that already holds
        // the server's values.
        MonitorTestSupport.waitUntil { start.text.toString() == "23:00" }
        val push = screen.findViewById<SwitchButton>(R.id.switch_btn_msg_remind)
        MonitorTestSupport.waitUntil { push.isChecked }
        // The switch was awaited as checked, so this one click turns pushes off.
        push.performClick()
        MonitorTestSupport.waitUntil { !pushesOn() }

        screen.findViewById<SwitchButton>(R.id.doNotDisturbSwitch).performClick()
        // Enabling quiet hours must set isSilent on the server while keeping the seeded start hour
        // of 23.
        MonitorTestSupport.waitUntil { quietHours().get("isSilent").asBoolean }
        assertTrue(quietHours().get("startHour").asInt == 23)
        MonitorTestSupport.awaitShows(screen, "07:00")
    }
}
