/*
 * Checks the login screens that are reached by route. These are the phone page, where a code is
 * sent and then checked by the server, and the one-key and WeChat ways. The agreement checkbox
 * gates one-key and third-party login. The case that turns it on through LoginManager turns it off
 * again in finally, so later cases still start unchecked. Taps only start the server work, so each
 * case waits with waitUntil before it asserts.
 */
package cool.mobile.account.ui.login.index

import android.widget.EditText
import android.widget.TextView
import cool.dingstock.appbase.login.FetchLoadingDialog
import cool.dingstock.appbase.login.LoginManager
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.mine.MineTestSupport
import cool.mobile.account.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Login: the entry page opened by the account route, the phone-number page against the server
 * stand-in's accounts (13800000000 with the test code 246810), and the third-party ways that do
 * not sign in here.
 */
@RunWith(RobolectricTestRunner::class)
class LoginIndexActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Touching server starts it once for the whole class, before setUp resets it for each
            // case.
            MineTestSupport.server
        }
    }

    @Before
    fun setUp() {
        // Each case starts from the server's reset accounts.
        MineTestSupport.freshServer()
    }

    private fun openPhonePage(): LoginIndexActivity {
        val screen = MineTestSupport.open("https://app.shop.example/account/index") as LoginIndexActivity
        // The entry page must offer one-key login.
        assertNotNull(screen.findViewById(R.id.onekey_login_tv))
        screen.findViewById<android.view.View>(R.id.layout_captcha).performClick()
        // The captcha layout switches to the phone page; the phone field is looked up as nullable
        // because it may not exist yet.
        MineTestSupport.waitUntil { screen.findViewById<EditText?>(R.id.account_login_phone_edit) != null }
        return screen
    }

    @Test
    fun phoneNumberAndServerCodeSignIn() {
        val screen = openPhonePage()
        screen.findViewById<EditText>(R.id.account_login_phone_edit).setText(MineTestSupport.MOBILE)
        val sendCode = screen.findViewById<TextView>(R.id.account_login_sms_timer_btn)
        sendCode.performClick()
        // The code went out: the button counts down and is off until then.
        MineTestSupport.waitUntil { !sendCode.isEnabled }
        // The send tap must have reached the server's SMS send endpoint.
        assertTrue(MineTestSupport.server.requests().any { it.contains("/xserver/sms/send") })

        screen.findViewById<EditText>(R.id.account_login_sms_edit).setText(MineTestSupport.CAPTCHA)
        screen.findViewById<TextView>(R.id.account_login_txt).performClick()
        // Sign-in counts as done when the account manager reports a user, not when the screen
        // closes.
        MineTestSupport.waitUntil { DcAccountManager.isLoggedIn() }
        val user = DcAccountManager.getCurrentUser()!!
        // The id and nickname come from the server's account for this number.
        assertEquals("u1000", user.id)
        assertEquals("测试用户", user.nickName)
        // The screen may close later, so this wait is longer, 3000 ms.
        MineTestSupport.waitUntil(3_000) { screen.isFinishing }
    }

    @Test
    fun wrongCodeKeepsTheUserSignedOut() {
        val screen = openPhonePage()
        screen.findViewById<EditText>(R.id.account_login_phone_edit).setText(MineTestSupport.MOBILE)
        // 000000 is not the code the server accepts.
        screen.findViewById<EditText>(R.id.account_login_sms_edit).setText("000000")
        screen.findViewById<TextView>(R.id.account_login_txt).performClick()
        // Waiting for the login request first means the toast checked next answers that request.
        MineTestSupport.waitUntil { MineTestSupport.server.requests().any { it.contains("/xserver/user/u/login") } }
        // The refusal has come back once its message is shown.
        MineTestSupport.waitUntil { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        assertFalse(DcAccountManager.isLoggedIn())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun emptyNumberSendsNothing() {
        val screen = openPhonePage()
        screen.findViewById<TextView>(R.id.account_login_sms_timer_btn).performClick()
        screen.findViewById<TextView>(R.id.account_login_txt).performClick()
        MineTestSupport.waitUntil { true }
        // With no number typed, neither tap may send a request: no SMS send and no login.
        assertFalse(MineTestSupport.server.requests().any { it.contains("/xserver/sms/send") || it.contains("/u/login") })
    }

    @Test
    fun oneKeyLoginNeedsTheAgreementAndFallsBackToThePhonePage() {
        val screen = MineTestSupport.open("https://app.shop.example/user/login") as LoginIndexActivity
        val oneKey = screen.findViewById<TextView>(R.id.onekey_login_tv)
        // The agreement is not checked yet, so the tap must start nothing.
        oneKey.performClick()
        MineTestSupport.waitUntil { true }
        // Not agreed yet: nothing was started.
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        screen.findViewById<android.view.View>(R.id.checkbox_layer).performClick()
        // Tapping the whole layer toggles the checkbox, whose state is read from isSelected.
        assertTrue(screen.findViewById<android.view.View>(R.id.checkbox).isSelected)
        oneKey.performClick()
        // The carrier SDK stand-in has no token, so LoginManager opens the phone-number page.
        val next = MineTestSupport.startedFrom(screen)
        // The fallback is another LoginIndexActivity with the phone field, and no one is signed
        // in.
        assertTrue(next is LoginIndexActivity)
        assertNotNull(next.findViewById(R.id.account_login_phone_edit))
        assertFalse(DcAccountManager.isLoggedIn())
    }

    @Test
    fun aSecondLoginScreensOneKeyLoginFallsBackFromThatScreen() {
        // setAgreed(true) takes the place of the checkbox here; finally resets it, or it would
        // leak into later cases.
        LoginManager.setAgreed(true)
        try {
            val first = MineTestSupport.open("https://app.shop.example/user/login") as LoginIndexActivity
            first.findViewById<TextView>(R.id.onekey_login_tv).performClick()
            assertTrue(MineTestSupport.startedFrom(first) is LoginIndexActivity)
            // A new login screen's one-key attempt reports to that screen, not to the first one.
            val second = MineTestSupport.open("https://app.shop.example/user/login") as LoginIndexActivity
            second.findViewById<TextView>(R.id.onekey_login_tv).performClick()
            // The second screen's tap must start its own fallback, which is looked for on the
            // second screen.
            assertTrue(MineTestSupport.startedFrom(second) is LoginIndexActivity)
        } finally {
            LoginManager.setAgreed(false)
        }
    }

    @Test
    fun wechatLoginDoesNotSignIn() {
        val screen = MineTestSupport.open("https://app.shop.example/account/index") as LoginIndexActivity
        // The agreement is checked first, so it does not stop the WeChat tap.
        screen.findViewById<android.view.View>(R.id.checkbox_layer).performClick()
        screen.findViewById<android.view.View>(R.id.layout_wechat_login).performClick()
        MineTestSupport.waitUntil { true }
        assertFalse(DcAccountManager.isLoggedIn())
        // No request containing /login may reach the server.
        assertFalse(MineTestSupport.server.requests().any { it.contains("/login") })
        // Unchecks the agreement again, so the next case starts unchecked.
        screen.findViewById<android.view.View>(R.id.checkbox_layer).performClick()
        // WeChat is not on the device, so the authorization fails and its loading box goes away.
        val spinner = ShadowDialog.getLatestDialog()
        assertTrue(spinner is FetchLoadingDialog)
        assertFalse(spinner.isShowing)
    }
}
