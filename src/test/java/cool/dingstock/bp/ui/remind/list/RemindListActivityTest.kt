/*
 * Two tests around the reminders screen, each run on a fresh server while signed in. The first
 * checks the listed reminder and its row layout, then taps 移除 and checks that the reminder is gone
 * from both the list and the server's res.remindList. The second adds a second reminder from the
 * lab and waits for the badge hint_list_count to read 2. It then removes one reminder on the
 * reminders screen and waits for the badge, still visible, to read 1.
 */
package cool.dingstock.bp.ui.remind.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reminders screen lists the goods the signed-in user is reminded of on the server; a row's 移除 removes it. */
@RunWith(RobolectricTestRunner::class)
class RemindListActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun listsTheServersReminders() {
        val screen = BoxTestSupport.open("/bp/remindlist")
        assertTrue(screen is RemindListActivity)
        BoxTestSupport.awaitShows(screen.findViewById<View>(R.id.rv_need_remind_goods), "SKULLPANDA 手办")
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(screen))
        val list = screen.findViewById<View>(R.id.rv_need_remind_goods)
        // the row's title sits beside its cover, not under it at x=0
        (list as android.view.ViewGroup).getChildAt(0).let { assertTrue(it.findViewById<View>(R.id.tv_goods_title).left > it.findViewById<View>(R.id.riv_goods_cover).right) }
        assertTrue(BoxTestSupport.texts(list).contains("移除"))
        BoxTestSupport.clickText(list, "移除")
        // Removal goes through the server, so the test polls until the name leaves the list before
        // it reads the server.
        BoxTestSupport.waitUntil { !BoxTestSupport.shows(list, "SKULLPANDA 手办") }
        assertTrue(BoxTestSupport.get("/xserver/bp/remind/list").getAsJsonObject("res").getAsJsonArray("remindList").isEmpty)
    }

    @Test
    fun removingOneOfTwoLeavesTheLabsBadgeAtOne() {
        val lab = BoxTestSupport.open("/lab")
        BoxTestSupport.awaitShows(lab, "飞天茅台 53度 500ml")
        val badge = lab.findViewById<TextView>(R.id.hint_list_count)
        var row: View = BoxTestSupport.viewWithText(BoxTestSupport.contentOf(lab), "飞天茅台 53度 500ml")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.tv_remind).performClick()
        BoxTestSupport.waitUntil { badge.text.toString() == "2" }
        val list = BoxTestSupport.open("/bp/remindlist").findViewById<View>(R.id.rv_need_remind_goods)
        BoxTestSupport.awaitShows(list, "SKULLPANDA 手办")
        BoxTestSupport.clickText(list, "移除")
        // The lab screen stays open underneath the reminders screen, so its badge must update from
        // the removal without being reopened.
        BoxTestSupport.waitUntil { badge.text.toString() == "1" && badge.visibility == View.VISIBLE }
    }
}
