/*
 * Opens the VIP centre as a signed-in user and checks two cases. Pressing buy ends on the payment
 * helper's unpaid toast, with the account still not VIP. A price card built directly with no
 * current price hides its discount badge.
 */
package cool.dingstock.mine.ui.vip

import android.view.View
import android.widget.TextView
import cool.dingstock.appbase.entity.bean.vip.VipPriceEntity
import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import cool.dingstock.mine.R
import cool.dingstock.mine.ui.vip.view.PayProductView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The VIP centre through its route: the prices, and buying one, which the payment stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner::class)
class VipCenterActivityTest : SignedInMineTest() {

    @Test
    fun buyingAPriceShowsThatItWasNotPaid() {
        val screen = MineTestSupport.open("https://app.shop.example/vip/center")
        assertTrue(screen is VipCenterActivity)
        MineTestSupport.awaitShows(screen, "季卡")
        assertTrue(MineTestSupport.shows(screen, "月卡"))
        screen.findViewById<android.view.View>(R.id.vip_center_buy_btn).performClick()
        // Polls the latest toast rather than asserting once, as the payment result arrives after
        // the click; the expected text is read from BoxPayHelper, so the test and the helper share
        // one string.
        MineTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == cool.dingstock.mobile.BoxPayHelper.UNPAID_MESSAGE }
        // Still not VIP.
        assertFalse(MineTestSupport.get("/xserver/user/u/detail").getAsJsonObject("res").get("isVip")?.asBoolean ?: false)
    }

    @Test
    fun aPriceCardWithoutACurrentPriceShowsWithoutTheDiscountBadge() {
        val screen = MineTestSupport.open("https://app.shop.example/vip/center")
        MineTestSupport.awaitShows(screen, "月卡")
        // the stand-in's prices all carry a current price, so the screen's card is given one without
        val card = PayProductView(screen)
        // The discount of 8.0 is set on purpose, so the GONE check shows that the missing current
        // price hides the badge, not a missing discount.
        card.setupProduct(VipPriceEntity(name = "月卡", price = null, originalPrice = 30.0, discount = 8.0), false)
        assertEquals("月卡", card.findViewById<TextView>(R.id.tv_product_title).text.toString())
        assertEquals(View.GONE, card.findViewById<View>(R.id.tv_discount).visibility)
    }
}
