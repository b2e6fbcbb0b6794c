/*
 * Opens the product sp1 by its route, checks its name and its price of 100 credits, and redeems
 * it.
 */
package cool.dingstock.mine.ui.exchange

import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import cool.dingstock.mine.R
import cool.dingstock.mine.ui.exchange.good.MineExchangeGoodsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product that credits buy, through its route; redeeming it spends the user's credits. */
@RunWith(RobolectricTestRunner::class)
class MineExchangeGoodsActivityTest : SignedInMineTest() {

    @Test
    fun showsTheProductAndRedeemsIt() {
        val screen = MineTestSupport.open("https://app.shop.example/exchange/details?id=sp1")
        assertTrue(screen is MineExchangeGoodsActivity)
        MineTestSupport.awaitShows(screen, "球鞋清洁套装")
        assertTrue(MineTestSupport.shows(screen, "100 积分"))
        screen.findViewById<android.view.View>(R.id.mine_btn_exchange_good).performClick()
        MineTestSupport.waitUntil {
            // Credits drop by the price, so the seed user's 120 minus 100 leaves 20.
            MineTestSupport.get("/xserver/user/credit/retrieve").getAsJsonObject("res").get("credits").asInt == 20
        }
        // The toast is polled because it appears only after the server answers.
        MineTestSupport.waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "兑换成功" }
        assertEquals("兑换成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
