package cool.dingstock.bp.ui.remind

import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.ui.remind.list.RemindListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reminder list shows what the user is reminded of; switching a reminder off removes it on the server. */
@RunWith(RobolectricTestRunner::class)
class RemindSwitchTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    private fun reminded(): Int = BoxTestSupport.get("/xserver/bp/remind/list").getAsJsonObject("res").getAsJsonArray("remindList").size()

    @Test
    fun listShowsRemindedGoods() {
        val screen = BoxTestSupport.open("/bp/remindlist")
        assertTrue(screen is RemindListActivity)
        BoxTestSupport.awaitShows(screen, "SKULLPANDA 手办")
    }

    @Test
    fun switchingTwiceRestoresTheReminder() {
        assertEquals(1, reminded())
        BoxTestSupport.post("/xserver/bp/remind/switch", """{"id":"bg2"}""")
        assertEquals(0, reminded())
        BoxTestSupport.post("/xserver/bp/remind/switch", """{"id":"bg2"}""")
        assertEquals(1, reminded())
    }
}
