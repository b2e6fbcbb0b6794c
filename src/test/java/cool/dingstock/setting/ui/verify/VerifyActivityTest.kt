/*
 * Checks the official-verification screen against a freshly reset server with a signed-in user.
 * Tapping tv_verify must start an activity whose data carries a url query parameter ending in the
 * application path, and that URL must answer HTTP 200. Separately, the button's background is
 * drawn into a bitmap and must be dark at its centre.
 */
package cool.dingstock.setting.ui.verify

import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.uicommon.setting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Official verification: the apply button opens the application page the server names and serves. */
@RunWith(RobolectricTestRunner::class)
class VerifyActivityTest {

    @Before
    fun setUp() {
        // The server is reset first and then signed into, so each test starts signed in on the
        // same seed state.
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun applyOpensTheServersApplicationPage() {
        val screen = MonitorTestSupport.open("/setting/verify")
        assertTrue(screen is VerifyActivity)
        screen.findViewById<android.view.View>(R.id.tv_verify).performClick()
        // The start happens asynchronously, so the looper runs until an activity is queued.
        // Peeking leaves it queued for the next line to take.
        MonitorTestSupport.waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val link = shadowOf(screen).nextStartedActivity.data?.getQueryParameter("url") ?: ""
        assertTrue(link, link.endsWith("/pages/applyOfficialAccount"))
        // Fetches the link for real, so the path must exist on the server and not only be well
        // formed.
        assertEquals(200, (java.net.URL(link).openConnection() as java.net.HttpURLConnection).responseCode)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theApplyButtonIsDarkUnderItsWhiteWord() {
        val screen = MonitorTestSupport.open("/setting/verify")
        val button = screen.findViewById<android.widget.TextView>(R.id.tv_verify)
        // This test runs in NATIVE graphics mode so that drawing the background actually fills the
        // bitmap's pixels.
        val bitmap = android.graphics.Bitmap.createBitmap(button.width, button.height, android.graphics.Bitmap.Config.ARGB_8888)
        button.background.draw(android.graphics.Canvas(bitmap))
        // getPixel returns ARGB, and the check shifts by 0, 8 and 16 to test blue, green and red,
        // leaving alpha out. 0xFF303030 passes with every channel at 0x30, while white 0xFFFFFFFF
        // fails on blue at once.
        val c = bitmap.getPixel(button.width / 2, button.height / 2)
        // each channel of the background far below the white of the word
        assertTrue(Integer.toHexString(c), (0..16 step 8).all { (c shr it and 255) < 0x60 })
        screen.finish()
    }
}
