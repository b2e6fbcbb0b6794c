/*
 * Covers the two steps of a phone change after a sign-in. The first opens /setting/checkPhone,
 * waits for the current number, enters the test CAPTCHA and expects 下一步 to start
 * SetNewPhoneActivity. The second opens /setting/setPhone directly, enters a new number with the
 * code, and checks that both the server's user detail and the app's current user carry the new
 * number once the screen finishes.
 */
package cool.dingstock.setting.ui.setting.updatePhone

import android.widget.EditText
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.uicommon.setting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Changing the phone number: the current number's code check, then the new number. */
@RunWith(RobolectricTestRunner::class)
class CheckPhoneActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun theRightCodeOpensTheNewNumberStep() {
        val screen = MonitorTestSupport.open("/setting/checkPhone")
        assertTrue(screen is CheckPhoneActivity)
        MonitorTestSupport.awaitShows(screen, MonitorTestSupport.MOBILE)
        screen.findViewById<EditText>(R.id.edt_check_word).setText(MonitorTestSupport.CAPTCHA)
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "下一步")
        // The next screen may start after the click returns, so the test waits for a started
        // activity before reading it.
        MonitorTestSupport.waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(MonitorTestSupport.startedFrom(screen) is SetNewPhoneActivity)
    }

    @Test
    fun theNewNumberStepMovesTheAccountToTheNewNumber() {
        val screen = MonitorTestSupport.open("/setting/setPhone")
        assertTrue(screen is SetNewPhoneActivity)
        screen.findViewById<EditText>(R.id.edt_number).setText("13900000009")
        screen.findViewById<EditText>(R.id.edt_check_word).setText(MonitorTestSupport.CAPTCHA)
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "确认更换")
        MonitorTestSupport.waitUntil { screen.isFinishing }
        assertEquals(
            "13900000009",
            MonitorTestSupport.get("/xserver/user/u/detail").getAsJsonObject("res").get("mobile").asString
        )
        assertEquals("13900000009", cool.dingstock.appbase.util.DcAccountManager.getCurrentUser()?.mobile)
    }
}
