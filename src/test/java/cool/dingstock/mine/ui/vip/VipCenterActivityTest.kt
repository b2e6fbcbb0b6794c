package cool.dingstock.mine.ui.vip

import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import cool.dingstock.mine.R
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
        MineTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == cool.dingstock.mobile.BoxPayHelper.UNPAID_MESSAGE }
        // Still not VIP.
        assertFalse(MineTestSupport.get("/xserver/user/u/detail").getAsJsonObject("res").get("isVip")?.asBoolean ?: false)
    }
}
