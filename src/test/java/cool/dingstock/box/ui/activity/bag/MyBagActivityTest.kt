package cool.dingstock.box.ui.activity.bag

import android.graphics.Bitmap
import android.view.View
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.box.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The bag: what the user holds, and an exchange code putting more in it. */
@RunWith(RobolectricTestRunner::class)
class MyBagActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    /** How many things the bag holds: the server stacks a box or card held again into its row's count (shown "x2"). */
    private fun bagSize(): Int =
        BoxTestSupport.get("/xserver/fashionplay/xserver/bag/list").getAsJsonObject("res").getAsJsonArray("list")
            .sumOf { it.asJsonObject.get("count").asInt }

    @Test
    fun showsWhatTheUserHolds() {
        val screen = BoxTestSupport.open("/box/myBag")
        assertTrue(screen is MyBagActivity)
        BoxTestSupport.awaitShows(screen, "新人券")
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(screen))
        assertTrue(BoxTestSupport.shows(screen, "潮品"))
        // a cell shows its thing's picture and level
        val cell = (screen as MyBagActivity).viewBinding.rv.getChildAt(0)
        assertTrue(cell.findViewById<View>(R.id.iv_img).isShown && cell.findViewById<View>(R.id.tv_logo).isShown)
        // the grid is padded with empty cells once the last page is in; each shows as a cell
        BoxTestSupport.waitUntil {
            BoxTestSupport.layout(BoxTestSupport.contentOf(screen))
            (screen.findViewById<View>(R.id.view_good_empty)?.height ?: 0) > 0
        }
    }

    @Test
    fun theChosenBoxsPanelShowsOnlyItsOwnParts() {
        val screen = BoxTestSupport.open("/box/myBag") as MyBagActivity
        BoxTestSupport.awaitShows(screen, "开启潮盒")
        val panel = screen.viewBinding.viewDetailMsg
        panel.ivImg.setImageBitmap(Bitmap.createBitmap(1000, 3000, Bitmap.Config.ARGB_8888))
        BoxTestSupport.layout(BoxTestSupport.contentOf(screen))
        assertTrue(panel.tvOpenBox.height > 0 && panel.tvOpenBox.isShown)
        assertFalse(panel.includeLayoutCoupon.root.isShown || panel.tvGetGood.isShown)
    }

    @Test
    fun aCoinExchangePutsTheGoodInToTheGoodsTab() {
        BoxTestSupport.post("/xserver/fashionplay/xserver/order/create", """{"type":"coin","count":1,"skuId":"sku1"}""")
        val screen = BoxTestSupport.open("/box/myBag") as MyBagActivity
        BoxTestSupport.awaitShows(screen, "新人券")
        screen.viewBinding.tab.getTabAt((0 until screen.viewBinding.tab.tabCount).first { screen.viewBinding.tab.getTabAt(it)!!.text == "潮品" })!!.select()
        BoxTestSupport.awaitShows(screen, "领取商品")
        assertTrue(BoxTestSupport.shows(screen, "SKULLPANDA 单盒"))
    }

    @Test
    fun anExchangeCodeFillsTheBagOnce() {
        val screen = BoxTestSupport.open("/box/myBag") as MyBagActivity
        BoxTestSupport.awaitShows(screen, "新人券")
        val before = bagSize()
        screen.viewModel.submitCode("BOX-TEST-0001")
        BoxTestSupport.waitUntil { screen.viewModel.exchangeSuccess.value == true }
        assertTrue(bagSize() > before)
        assertTrue(BoxTestSupport.shows(ShadowDialog.getLatestDialog().window!!.decorView, "已放入背包"))
        val after = bagSize()
        screen.viewModel.exchangeSuccess.value = null
        screen.viewModel.submitCode("BOX-TEST-0001")
        // the app's own second attempt is refused: its toast carries the server's answer
        BoxTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "兑换码已使用" }
        assertEquals(after, bagSize())
    }
}
