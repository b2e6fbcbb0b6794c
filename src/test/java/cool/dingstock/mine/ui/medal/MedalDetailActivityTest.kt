/*
 * Opens the medal list and medal detail through routes for seed user u1000. One test wears medal
 * m1 and then reopens the list to see it marked as worn. Another receives medal m2 from its detail
 * page while the list it came from sits stopped. It then resumes that list and expects the row to
 * read 已获得, so the list has to refresh when it comes back.
 */
package cool.dingstock.mine.ui.medal

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import cool.dingstock.mine.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The medal list and a medal's detail through their routes; receiving a medal the user has won. */
@RunWith(RobolectricTestRunner::class)
class MedalDetailActivityTest : SignedInMineTest() {

    @Test
    fun theListMarksWhichMedalsTheUserHas() {
        val screen = MineTestSupport.open("https://app.shop.example/mine/medalList?id=u1000")
        assertTrue(screen is MedalListActivity)
        MineTestSupport.awaitShows(screen, "首帖勋章")
        assertTrue(MineTestSupport.shows(screen, "测试用户"))
        assertTrue(MineTestSupport.shows(screen, "已获得"))
        assertTrue(MineTestSupport.shows(screen, "未获得"))
    }

    @Test
    fun aWornMedalReadsWornInTheList() {
        val screen = MineTestSupport.open("https://app.shop.example/mine/medalDetail?userId=u1000&achievementId=m1")
        val button = screen.findViewById<TextView>(R.id.tv_btn)
        // The button text is set once the detail loads; 佩戴勋章 means m1 is owned but not worn.
        MineTestSupport.waitUntil { button.text == "佩戴勋章" }
        button.performClick()
        MineTestSupport.waitUntil {
            // wearing may be missing, and the safe call treats that as not worn.
            MineTestSupport.get("/xserver/user/achievement/detail?userId=u1000&achievementId=m1")
                .getAsJsonObject("res").getAsJsonObject("medal").get("wearing")?.asBoolean == true
        }
        val list = MineTestSupport.open("https://app.shop.example/mine/medalList?id=u1000")
        MineTestSupport.awaitShows(list, "佩戴中")
        list.finish()
        screen.finish()
    }

    @Test
    fun receivesAWonMedalAndOffersToWearIt() {
        // the list the detail is opened from says so on return
        val list = Robolectric.buildActivity(MedalListActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://app.shop.example/mine/medalList?id=u1000"))).setup()
        // Finds the row that holds 首帖勋章 and reads its available_tv status text.
        fun firstPost() = (MineTestSupport.viewWithText(list.get().findViewById(R.id.medal_section_rv), "首帖勋章")!!.parent as View)
            .findViewById<TextView>(R.id.available_tv).text.toString()
        MineTestSupport.waitUntil { MineTestSupport.viewWithText(list.get().findViewById(R.id.medal_section_rv), "首帖勋章") != null }
        assertEquals("未获得", firstPost())
        // Pausing and stopping the list mimics leaving it for the detail page.
        list.pause().stop()
        val screen = MineTestSupport.open("https://app.shop.example/mine/medalDetail?userId=u1000&achievementId=m2")
        assertTrue(screen is MedalDetailActivity)
        MineTestSupport.awaitShows(screen, "首帖勋章")
        val button = screen.findViewById<TextView>(R.id.tv_btn)
        // 领取勋章 offers to receive a medal that the user has won but not yet received.
        MineTestSupport.waitUntil { button.text == "领取勋章" }
        button.performClick()
        MineTestSupport.waitUntil {
            // Once received, m2 appears in the user's achievement list on the server.
            MineTestSupport.get("/xserver/user/achievement/list?userId=u1000")
                .getAsJsonObject("res").getAsJsonArray("list").any { it.asString == "m2" }
        }
        // After receiving, the same button offers to wear the medal.
        MineTestSupport.waitUntil { button.text == "佩戴勋章" }
        // Brings the list back to the foreground; its row must change from 未获得 to 已获得.
        list.restart().start().resume()
        MineTestSupport.waitUntil { firstPost() == "已获得" }
    }
}
