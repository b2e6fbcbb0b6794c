/*
 * Checks the account cancellation screen in three ways. The registerOut route must open it.
 * Confirming while signed in must make the server drop the user, close the screen and show a
 * toast. Confirming while signed out must be refused and leave the screen open. setUp calls
 * freshServer before each case, so one case's cancellation does not carry into the next.
 */
package cool.dingstock.uicommon.setting.cancellation

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import cool.dingstock.appbase.router.DcUriRequest
import cool.dingstock.uicommon.R
import cool.dingstock.uicommon.UicTestSupport
import cool.dingstock.appbase.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CancellationActivityTest {

    @Before
    fun setUp() {
        UicTestSupport.freshServer()
    }

    @Test
    fun theRegisterOutRouteOpensTheCancellationScreen() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        DcUriRequest(from, "https://app.shop.example/setting/registerOut").start()
        // start hands the route to the router; idling the main looper lets the queued start run
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(from).nextStartedActivity
        assertEquals(CancellationActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun confirmingCancelsTheAccountOnTheServerAndCloses() {
        UicTestSupport.signIn()
        val server = UicTestSupport.server
        // The detail call succeeds before confirming, so a later err:true can only come from the
        // cancellation.
        assertTrue(UicTestSupport.get("/xserver/user/u/detail").contains("\"err\":false"))
        val activity = Robolectric.buildActivity(CancellationActivity::class.java).setup().get()
        assertTrue(activity.findViewById<TitleBar>(R.id.title_bar) != null)
        activity.findViewById<TextView>(R.id.cancellation_confirm_btn).performClick()
        // The cancellation ends after the click returns, so the case waits for the screen to
        // finish before it looks at the requests.
        UicTestSupport.waitUntil { activity.isFinishing }
        // The exit call is the request that cancels the user.
        assertTrue(server.requests().any { it.contains("/xserver/user/u/exit") })
        // The server no longer acts for the cancelled user.
        assertTrue(UicTestSupport.get("/xserver/user/u/detail").contains("\"err\":true"))
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSignedOutCancellationIsRefusedAndTheScreenStaysOpen() {
        // The server starts signed out, as the app does: the cancellation is refused.
        val activity = Robolectric.buildActivity(CancellationActivity::class.java).setup().get()
        // Counting requests before the tap lets the wait tell the cancellation call apart from
        // earlier traffic.
        val before = UicTestSupport.server.requests().size
        activity.findViewById<TextView>(R.id.cancellation_confirm_btn).performClick()
        // Waiting for both a new request and a toast means the answer has come back before the
        // screen is checked.
        UicTestSupport.waitUntil { UicTestSupport.server.requests().size > before && ShadowToast.getLatestToast() != null }
        assertFalse(activity.isFinishing)
        // cancelSuccess may be null or false here; only true would mean the account was cancelled.
        assertTrue(activity.viewModel.cancelSuccess.value != true)
    }
}
