/*
 * Opens the lab on a fresh server while signed in and confirms the server starts with one
 * reminder. It finds the row of a goods not yet reminded and taps its remind button, then polls
 * the server until the reminder list holds two. reminded() counts res.remindList from that
 * endpoint.
 */
package cool.dingstock.bp.ui.remind

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import cool.dingstock.bp.ui.index.LabIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reminding a goods row of the lab adds it to the user's reminders on the server. */
@RunWith(RobolectricTestRunner::class)
class RemindSwitchTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    private fun reminded(): Int = BoxTestSupport.get("/xserver/bp/remind/list").getAsJsonObject("res").getAsJsonArray("remindList").size()

    @Test
    fun remindingAGoodsOfTheLabKeepsItOnTheServer() {
        val screen = BoxTestSupport.open("/lab")
        assertTrue(screen is LabIndexActivity)
        BoxTestSupport.awaitShows(screen, "飞天茅台 53度 500ml")
        assertEquals(1, reminded())
        // the row of the goods not reminded yet, and its remind button
        var row: View = BoxTestSupport.viewWithText(BoxTestSupport.contentOf(screen), "飞天茅台 53度 500ml")!!
        // Walks up the parents of the found text until the next parent is the RecyclerView,
        // leaving row as the item view that holds tv_remind.
        while (row.parent !is RecyclerView) row = row.parent as View
        val remind = row.findViewById<TextView>(R.id.tv_remind)
        assertEquals("加入提醒", remind.text.toString())
        remind.performClick()
        BoxTestSupport.waitUntil { reminded() == 2 }
    }
}
