/*
 * Opens the points mall by link as the signed-in seed account and checks it against the seeded
 * server. Points start at 120, and the redeem list and the 7-day strip render. Checking in adds 1
 * point and changes the button text. Redeeming the first item brings points to 100, the same
 * credits the server then reports.
 */
package cool.dingstock.mine.activity

import android.widget.TextView
import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import cool.dingstock.mine.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The points mall (the mine tab's "mall" entry): points, the 7-day strip, redeeming, check-in. */
@RunWith(RobolectricTestRunner::class)
class MineMallIndexActivityTest : SignedInMineTest() {

    @Test
    fun showsThePointsAndTheRedeemListAndChecksIn() {
        val screen = MineTestSupport.open("https://app.mobile.example/mine/mall")
        assertTrue(screen is MineMallIndexActivity)
        val points = screen.findViewById<TextView>(R.id.mine_activity_mall_my_integral_txt)
        // 120 is the seed account's starting balance; the label fills in only after the network
        // reply.
        MineTestSupport.waitUntil { points.text.toString() == "120" }
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "抽签提醒加速") }
        assertTrue(MineTestSupport.shows(screen, "20积分"))
        assertTrue(MineTestSupport.shows(screen, "1天"))

        val signIn = screen.findViewById<TextView>(R.id.mine_activity_mall_sign_in_txt)
        // Before checking in, the button reads "签到"; after the click it must read "已签到".
        assertEquals("签到", signIn.text.toString())
        signIn.performClick()
        // The first day of the strip is worth 1 point.
        MineTestSupport.waitUntil { points.text.toString() == "121" }
        assertEquals("已签到", signIn.text.toString())
        // the signed day reads as a tick
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "✓") }
    }

    @Test
    fun redeemingSpendsPointsOnTheServer() {
        val screen = MineTestSupport.open("https://app.mobile.example/mine/mall")
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "专属头像挂件") }
        val rv = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mine_activity_mall_rv)
        // The first redeem row is the "20积分" item, so redeeming it takes 120 down to 100.
        rv.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.mine_item_mall_redeem_exchange_txt).performClick()
        val points = screen.findViewById<TextView>(R.id.mine_activity_mall_my_integral_txt)
        MineTestSupport.waitUntil { points.text.toString() == "100" }
        // Reads credits from the server itself, which confirms the spend was stored there and not
        // only shown on screen.
        assertEquals(100, MineTestSupport.get("/xserver/user/credit/retrieve").getAsJsonObject("res").get("credits").asInt)
    }
}
