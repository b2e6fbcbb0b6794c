package cool.dingstock.mine.ui.medal

import android.widget.TextView
import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import cool.dingstock.mine.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
    fun receivesAWonMedalAndOffersToWearIt() {
        val screen = MineTestSupport.open("https://app.shop.example/mine/medalDetail?userId=u1000&achievementId=m2")
        assertTrue(screen is MedalDetailActivity)
        MineTestSupport.awaitShows(screen, "首帖勋章")
        val button = screen.findViewById<TextView>(R.id.tv_btn)
        MineTestSupport.waitUntil { button.text == "领取勋章" }
        button.performClick()
        MineTestSupport.waitUntil {
            MineTestSupport.get("/xserver/user/achievement/list?userId=u1000")
                .getAsJsonObject("res").getAsJsonArray("list").any { it.asString == "m2" }
        }
        MineTestSupport.waitUntil { button.text == "佩戴勋章" }
    }
}
