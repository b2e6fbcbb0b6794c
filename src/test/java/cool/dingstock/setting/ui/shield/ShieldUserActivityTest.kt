/*
 * Before each test, one seed user other than the signed-in one is blocked through the server, and
 * that user's nickname is read back from the block list. The test opens the blocked users screen,
 * taps the row's state view and confirms in ShieldUserDialog. It then waits until the server list
 * is empty and the name has left the screen.
 */
package cool.dingstock.setting.ui.shield

import cool.dingstock.mine.dialog.ShieldUserDialog
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.uicommon.setting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The blocked users screen: the list from the server and lifting a block from a row. */
@RunWith(RobolectricTestRunner::class)
class ShieldUserActivityTest {

    private lateinit var otherName: String

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        val me = MonitorTestSupport.signIn().id
        // The seed ids are tried in order, and the first one that is not the signed-in user is
        // blocked, so the user never blocks themselves.
        val other = listOf("u1001", "u1002", "u1003").first { it != me }
        MonitorTestSupport.post("/xserver/user/block/save", """{"userId":"$other"}""")
        otherName = blocked().first().asJsonObject.get("nickName").asString
    }

    private fun blocked() =
        MonitorTestSupport.get("/xserver/user/block/list?page=0").getAsJsonObject("res").getAsJsonArray("list")

    @Test
    fun liftingABlockFromARowLiftsItOnTheServerAndDropsTheRow() {
        val screen = MonitorTestSupport.open("/setting/shield")
        assertTrue(screen is ShieldUserActivity)
        MonitorTestSupport.awaitShows(screen, otherName)
        screen.findViewById<android.view.View>(R.id.setting_shield_state).performClick()
        val dialog = ShadowDialog.getLatestDialog() as ShieldUserDialog
        dialog.shieldTextView.performClick()
        MonitorTestSupport.waitUntil { blocked().size() == 0 }
        MonitorTestSupport.waitUntil { !MonitorTestSupport.shows(screen, otherName) }
        assertEquals(0, blocked().size())
    }
}
