package cool.dingstock.im.activity

import cool.dingstock.appbase.widget.switchbutton.SwitchButton
import cool.dingstock.im.R
import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message notification settings. */
@RunWith(RobolectricTestRunner::class)
class MessageNotificationSetActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    private fun serverOption(key: String): Boolean =
        MonitorTestSupport.get("/xserver/community/message/options/find").getAsJsonObject("res").get(key).asBoolean

    @Test
    fun opensByItsRouteAndShowsTheServersSettings() {
        val screen = MonitorTestSupport.open("/find/notification_setting")
        assertTrue(screen is MessageNotificationSetActivity)
        val follow = screen.findViewById<SwitchButton>(R.id.switch_button_new_follower)
        val stranger = screen.findViewById<SwitchButton>(R.id.switch_button_stranger_notification)
        MonitorTestSupport.waitUntil { follow.isChecked }
        assertEquals(false, stranger.isChecked)
    }

    @Test
    fun turningASwitchOffSavesItOnTheServer() {
        val screen = MonitorTestSupport.open("/find/notification_setting")
        val follow = screen.findViewById<SwitchButton>(R.id.switch_button_new_follower)
        MonitorTestSupport.waitUntil { follow.isChecked }
        follow.performClick()
        MonitorTestSupport.waitUntil { !serverOption("receiveFollow") }
        assertEquals(true, serverOption("receiveFavor"))
    }
}
