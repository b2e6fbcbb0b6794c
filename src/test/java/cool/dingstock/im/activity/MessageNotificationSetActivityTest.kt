/*
 * Checks the message notification settings screen against a fresh test server with a signed-in
 * user. The switches take the server's options, each switch sits in the row of its label, and
 * turning one off is written back. serverOption reads a stored option straight from the server's
 * find endpoint, so the tests check what was saved rather than what the switch shows.
 */
package cool.dingstock.im.activity

import android.view.View
import cool.dingstock.appbase.widget.switchbutton.SwitchButton
import cool.dingstock.im.R
import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        // Waiting for the follow switch to turn on marks that the server's options were applied.
        // The stranger switch is read only after that, so its false is the loaded value.
        MonitorTestSupport.waitUntil { follow.isChecked }
        assertEquals(false, stranger.isChecked)
        // each switch sits in the row of its label
        mapOf(
            "点赞" to R.id.switch_button_click_good, "评论回复" to R.id.switch_button_commend_reply,
            "新增关注" to R.id.switch_button_new_follower, "私信通知" to R.id.switch_button_personal_notification,
            "陌生人消息" to R.id.switch_button_stranger_notification
        ).forEach { (label, id) ->
            val row = MonitorTestSupport.viewWithText(MonitorTestSupport.contentOf(screen), label)!!.parent as View
            // The label is the assertion message, so a failure names the row that lacks its
            // switch.
            assertNotNull(label, row.findViewById<View>(id))
        }
    }

    @Test
    fun turningASwitchOffSavesItOnTheServer() {
        val screen = MonitorTestSupport.open("/find/notification_setting")
        val follow = screen.findViewById<SwitchButton>(R.id.switch_button_new_follower)
        MonitorTestSupport.waitUntil { follow.isChecked }
        follow.performClick()
        // The save happens asynchronously, so the test polls the server. receiveFavor still being
        // true shows that the click changed only the one option.
        MonitorTestSupport.waitUntil { !serverOption("receiveFollow") }
        assertEquals(true, serverOption("receiveFavor"))
    }
}
