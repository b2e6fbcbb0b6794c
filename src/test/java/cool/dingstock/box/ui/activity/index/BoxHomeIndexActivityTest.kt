/*
 * Opens /box/homeIndex, with or without a BoxId link parameter, after a fresh server and sign-in,
 * and checks the box home against the server data for u1000 (box1 in the bag, box2 not). Tests
 * read screen state through viewBinding and viewModel and switch boxes by setting
 * centerVp.currentItem. They follow navigation by polling shadowOf(screen).nextStartedActivity
 * inside waitUntil. Dialogs are found through ShadowDialog, and the layout checks call
 * BoxTestSupport.layout before comparing sizes and positions.
 */
package cool.dingstock.box.ui.activity.index

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.box.R
import cool.dingstock.box.ui.activity.openBox.OpenBoxResultActivity
import cool.dingstock.box.ui.dialog.BuyBoxDialog
import cool.dingstock.box.ui.dialog.NewCouponDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
        // getLatestDialog is read only after the wait has confirmed it is the NewCouponDialog.
        val coupon = ShadowDialog.getLatestDialog()
        val confirm = coupon.findViewById<View>(R.id.confirm_btn)
        // The dialog's window is laid out first so confirm's width and height are measured values
        // rather than zero.
        BoxTestSupport.layout(coupon.window!!.decorView)
        assertTrue(confirm.width > 0 && confirm.height > 0)
        assertTrue(BoxTestSupport.shows(coupon.window!!.decorView, "确定"))
        // ¥ and the amount on one line, on the pop-up's card
        val price = coupon.findViewById<View>(R.id.price_tv)
        val unit = coupon.findViewById<View>(R.id.unit_tv)
        val card = coupon.findViewById<View>(R.id.bg)
        // The unit (¥) must end at or before where the price starts and overlap it vertically,
        // which means the two share a line.
        assertTrue(unit.right <= price.left && unit.bottom > price.top && unit.top < price.bottom)
        assertTrue(card.background != null && card.top <= price.top && card.bottom >= price.bottom)
        BoxTestSupport.assertTextsApart(coupon.window!!.decorView)
        confirm.performClick()
        assertFalse(coupon.isShowing)
    }

    @Test
    fun theBagCountIsTheUsersOwnAndABoxNotInTheBagOffersItsPrice() {
        val screen = BoxTestSupport.open("/box/homeIndex") as BoxHomeIndexActivity
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
        // u1000's bag holds one 潮玩盲盒 (box1) and no 球鞋盲盒 (box2)
        BoxTestSupport.awaitShows(screen, "背包剩余1个")
        // Page 1 of the pager is box2, which the bag does not hold, so its price shows and no bag
        // count does.
        screen.viewBinding.centerVp.currentItem = 1
        BoxTestSupport.awaitShows(screen, "¥299")
        assertFalse(BoxTestSupport.shows(screen, "背包剩余"))
    }

    @Test
    fun theFirstBoxOpenedByItsLinkIsShownWithItsBagCount() {
        val screen = BoxTestSupport.open("/box/homeIndex?BoxId=box1") as BoxHomeIndexActivity
        // box1 is on the page already current: its name and bag count still show
        BoxTestSupport.waitUntil { screen.viewBinding.boxNameTv.text.toString() == "潮玩盲盒" }
        assertTrue(BoxTestSupport.shows(screen, "背包剩余1个"))
    }

    @Test
    fun theBoxNameOpensTheBoxSwipedTo() {
        val screen = BoxTestSupport.open("/box/homeIndex") as BoxHomeIndexActivity
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
        screen.viewBinding.centerVp.currentItem = 1
        BoxTestSupport.waitUntil { screen.viewBinding.boxNameTv.text.toString() == "球鞋盲盒" }
        screen.viewBinding.boxNameLayer.performClick()
        var next: Intent? = null
        // Each call to nextStartedActivity takes the next recorded intent, so the loop stops on
        // the first activity started after the click.
        BoxTestSupport.waitUntil { next = shadowOf(screen).nextStartedActivity; next != null }
        // The swiped-to box travels as the BoxId query parameter of the started intent's data URI.
        assertEquals("box2", Uri.parse(next!!.dataString).getQueryParameter("BoxId"))
    }

    @Test
    fun theBoxOfTheLinkOffersItsPurchaseOnlyOnce() {
        val screen = BoxTestSupport.open("/box/homeIndex?BoxId=box2") as BoxHomeIndexActivity
        // nothing of box2 in the bag: its purchase is offered at once
        BoxTestSupport.waitUntil { ShadowDialog.getShownDialogs().any { it is BuyBoxDialog && it.isShowing } }
        // The dialog is dismissed here so the check at the end can tell whether the reload shows
        // it again.
        val buy = ShadowDialog.getShownDialogs().first { it is BuyBoxDialog }
        buy.dismiss()
        screen.viewBinding.centerVp.currentItem = 0
        BoxTestSupport.awaitShows(screen, "背包剩余1个")
        // a reload (as after a sign-in or an opened box) keeps the user's box and asks nothing
        val loaded = screen.viewModel.homeIndexLiveData.value
        screen.viewModel.refreshHomeIndex()
        BoxTestSupport.waitUntil { screen.viewModel.homeIndexLiveData.value !== loaded }
        // Page 0 (box1) must stay current after the reload instead of jumping back to the link's
        // box2.
        assertEquals(0, screen.viewBinding.centerVp.currentItem)
        assertFalse(buy.isShowing)
    }

    @Test
    fun theOpenedBoxsGoodsShowCentredOverTheActions() {
        val screen = BoxTestSupport.open("/box/homeIndex?BoxId=box1") as BoxHomeIndexActivity
        BoxTestSupport.waitUntil { screen.viewBinding.boxNameTv.text.toString() == "潮玩盲盒" }
        screen.viewBinding.bottomLayer.openLayer.performClick()
        var next: Intent? = null
        BoxTestSupport.waitUntil { next = shadowOf(screen).nextStartedActivity; next != null }
        // The recorded intent is launched by hand, because Robolectric only records started
        // activities and does not run them.
        val result = BoxTestSupport.launch(next!!) as OpenBoxResultActivity
        // the opening animation ends and the result comes up
        val content = result.viewBinding.contentLayer
        // Each poll moves the main looper forward by 200 ms so the opening animation can run until
        // the content layer shows.
        BoxTestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); content.isShown }
        val root = BoxTestSupport.contentOf(result)
        BoxTestSupport.assertTextsApart(root)
        val picture = result.viewBinding.layoutData.imageView
        val at = IntArray(2).also { picture.getLocationInWindow(it) }[0]
        // The picture must be at least 200dp wide with its centre within 5 px of the root's
        // centre; on a 1080 px root, a 600 px picture must start at an x between 236 and 244.
        assertTrue("picture at $at, ${picture.width} wide", picture.width >= 200 * root.resources.displayMetrics.density && Math.abs(at + picture.width / 2 - root.width / 2) < 5)
        val again = result.viewBinding.llActionTop
        assertTrue(again.isShown && again.width > root.width / 2 && BoxTestSupport.shows(again, "再开一次"))
        result.finish()
    }

    @Test
    fun thePieceMarketAndTheLabOpenTheirPages() {
        val screen = BoxTestSupport.open("/box/homeIndex") as BoxHomeIndexActivity
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
        val bar = screen.viewBinding.bottomLayer
        // Each bottom tab must start a web page whose url query parameter ends with that tab's
        // path.
        for ((tab, page) in listOf(bar.debrisTab to "/pages/pieceExchange", bar.labTab to "/pages/decomposer")) {
            tab.performClick()
            var next: Intent? = null
            BoxTestSupport.waitUntil { next = shadowOf(screen).nextStartedActivity; next != null }
            val url = Uri.parse(next!!.dataString).getQueryParameter("url") ?: ""
            assertTrue(url, url.endsWith(page))
        }
    }

    /**
     * The fixed 411x891dp xxhdpi qualifiers give a known screen height to test the bottom controls
     * against.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theBottomControlsStayOnScreenUnderBigActivityPictures() {
        val screen = BoxTestSupport.open("/box/homeIndex") as BoxHomeIndexActivity
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
        // A 1000x3000 bitmap in both activity images pushes as hard as it can on the layout, so
        // the controls must still fit.
        val big = Bitmap.createBitmap(1000, 3000, Bitmap.Config.ARGB_8888)
        screen.viewBinding.activityIv.setImageBitmap(big)
        screen.viewBinding.activityRightIv.setImageBitmap(big)
        val root = BoxTestSupport.contentOf(screen)
        for (word in listOf("背包", "开启潮盒", "潮物商城", "查看详情")) {
            val v = BoxTestSupport.viewWithText(root, word) ?: throw AssertionError("no $word")
            // This is the view's offset inside root (its window y minus root's window y); the view
            // must end at or above root's bottom edge.
            val at = IntArray(2).also { v.getLocationInWindow(it) }[1] - IntArray(2).also { root.getLocationInWindow(it) }[1]
            assertTrue("$word at $at", v.height > 0 && at + v.height <= root.height)
        }
        // the box pager gets the big centre area
        assertTrue(screen.viewBinding.centerVp.height >= 200 * root.resources.displayMetrics.density)
    }

    @Test
    fun theBuyDialogOffersTheUsersCoupon() {
        val screen = BoxTestSupport.open("/box/homeIndex") as BoxHomeIndexActivity
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
        screen.viewBinding.centerVp.currentItem = 1
        BoxTestSupport.awaitShows(screen, "¥299")
        screen.viewBinding.bottomLayer.openLayer.performClick()
        // first { } throws if no BuyBoxDialog has been shown, so the click must show the dialog
        // before it returns.
        val dialog = ShadowDialog.getShownDialogs().first { it is BuyBoxDialog }
        // the coupon control shows, carrying its word
        BoxTestSupport.awaitShows(dialog.findViewById<View>(R.id.coupon_btn), "有可用优惠券")
        // a card in the middle of the dimmed screen: the box picture at a size that shows it, the price after
        // its ¥, count cells a row high
        val root = dialog.window!!.decorView
        val parts = (dialog as BuyBoxDialog).viewBinding
        BoxTestSupport.layout(root)
        val dp = root.resources.displayMetrics.density
        assertTrue(parts.container.background != null && parts.container.height < root.height / 2)
        // The box icon must be at least 80dp wide, and the first count cell must be between 1 px
        // and 80dp tall.
        assertTrue(parts.boxIcon.width >= 80 * dp && parts.recyclerView.getChildAt(0).height in 1..(80 * dp).toInt())
        // The texts are paired with their next neighbour in order, so "¥" must be directly
        // followed by "299".
        assertTrue(BoxTestSupport.texts(root).zipWithNext().contains("¥" to "299"))
        BoxTestSupport.assertTextsApart(root)
    }

    @Test
    fun freeTryUsesOneOfTheUsersTries() {
        val screen = BoxTestSupport.open("/box/homeIndex") as BoxHomeIndexActivity
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
        // leftTryTimes is read from the box list endpoint, both before and after the open, rather
        // than from the screen.
        val before = BoxTestSupport.get("/xserver/fashionplay/xserver/box/list").getAsJsonObject("res").get("leftTryTimes").asInt
        screen.viewModel.openBox("box1", 1, isTry = true, reOpen = false, preRecordId = "", showToast = false)
        // The count is read again only once openBoxEvent is set, which means the open call has
        // answered.
        BoxTestSupport.waitUntil { screen.viewModel.openBoxEvent.value != null }
        val after = BoxTestSupport.get("/xserver/fashionplay/xserver/box/list").getAsJsonObject("res").get("leftTryTimes").asInt
        assertTrue("tries $before -> $after", after == before - 1)
    }
}
