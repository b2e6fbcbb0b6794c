package cool.dingstock.box.ui.activity.index

import android.view.View
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.box.R
import cool.dingstock.box.ui.dialog.NewCouponDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The box home: the boxes on sale, as the start command's route /box/homeIndex opens it. */
@RunWith(RobolectricTestRunner::class)
class BoxHomeIndexActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun showsTheBoxesOnSale() {
        val screen = BoxTestSupport.open("/box/homeIndex")
        assertTrue(screen is BoxHomeIndexActivity)
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
        // a new user's coupon pop-up closes by its confirm button, which has to show to be tapped
        BoxTestSupport.waitUntil { ShadowDialog.getLatestDialog() is NewCouponDialog }
        val coupon = ShadowDialog.getLatestDialog()
        val confirm = coupon.findViewById<View>(R.id.confirm_btn)
        BoxTestSupport.layout(coupon.window!!.decorView)
        assertTrue(confirm.width > 0 && confirm.height > 0)
        confirm.performClick()
        assertFalse(coupon.isShowing)
    }

    @Test
    fun theBagCountIsTheUsersOwnAndABoxNotInTheBagOffersItsPrice() {
        val screen = BoxTestSupport.open("/box/homeIndex") as BoxHomeIndexActivity
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
        // u1000's bag holds one 潮玩盲盒 (box1) and no 球鞋盲盒 (box2)
        BoxTestSupport.awaitShows(screen, "背包剩余1个")
        screen.viewBinding.centerVp.currentItem = 1
        BoxTestSupport.awaitShows(screen, "¥299")
        assertFalse(BoxTestSupport.shows(screen, "背包剩余"))
    }

    @Test
    fun freeTryUsesOneOfTheUsersTries() {
        val screen = BoxTestSupport.open("/box/homeIndex") as BoxHomeIndexActivity
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
        val before = BoxTestSupport.get("/xserver/fashionplay/xserver/box/list").getAsJsonObject("res").get("leftTryTimes").asInt
        screen.viewModel.openBox("box1", 1, isTry = true, reOpen = false, preRecordId = "", showToast = false)
        BoxTestSupport.waitUntil { screen.viewModel.openBoxEvent.value != null }
        val after = BoxTestSupport.get("/xserver/fashionplay/xserver/box/list").getAsJsonObject("res").get("leftTryTimes").asInt
        assertTrue("tries $before -> $after", after == before - 1)
    }
}
