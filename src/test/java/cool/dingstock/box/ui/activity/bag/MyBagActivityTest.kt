package cool.dingstock.box.ui.activity.bag

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.box.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /** The grid's cell of the box (level A). */
    private fun boxCell(screen: MyBagActivity): View {
        BoxTestSupport.layout(BoxTestSupport.contentOf(screen))
        val rv = screen.viewBinding.rv
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_logo)!!.text == "A" }
    }

    @Test
    fun showsWhatTheUserHolds() {
        val screen = BoxTestSupport.open("/box/myBag")
        assertTrue(screen is MyBagActivity)
        BoxTestSupport.awaitShows(screen, "新人券")
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(screen))
        assertTrue(BoxTestSupport.shows(screen, "潮品"))
        // the box's cell shows its picture and level
        val cell = boxCell(screen as MyBagActivity)
        assertTrue(cell.findViewById<View>(R.id.iv_img).isShown && cell.findViewById<View>(R.id.tv_logo).isShown)
        // the picture fills most of its cell's card; the level and the count lie on the card, not under it
        val card = cell.findViewById<View>(R.id.view_bg)
        val img = cell.findViewById<View>(R.id.iv_img)
        assertTrue(img.width >= card.width / 2 && img.height >= card.height / 2)
        for (id in intArrayOf(R.id.tv_logo, R.id.tv_num)) cell.findViewById<View>(id).let { assertTrue(it.top >= card.top && it.bottom <= card.bottom) }
        // the entries (coins, 领取记录, 兑换码) side by side, then the tabs, above the grid; 去开盒 only for an empty bag
        val b = screen.viewBinding
        val y = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(y(b.titleActionLeft.root) == y(b.titleExchangeCode.root) && y(b.titleActionLeft.root) < y(b.tab) && y(b.tab) < y(b.rv))
        assertFalse(BoxTestSupport.shows(screen, "去开盒"))
        // the grid is padded with empty cells once the last page is in; each shows as a cell
        BoxTestSupport.waitUntil {
            BoxTestSupport.layout(BoxTestSupport.contentOf(screen))
            (screen.findViewById<View>(R.id.view_good_empty)?.height ?: 0) > 0
        }
        // a tab with nothing (碎片) says so, and still offers no 去开盒: the bag holds goods
        b.tab.getTabAt(3)!!.select()
        BoxTestSupport.awaitShows(screen, "暂无此类物品")
        assertFalse(BoxTestSupport.shows(screen, "去开盒"))
    }

    @Test
    fun theChosenBoxsPanelShowsOnlyItsOwnParts() {
        val screen = BoxTestSupport.open("/box/myBag") as MyBagActivity
        BoxTestSupport.awaitShows(screen, "新人券")
        boxCell(screen).performClick()
        val panel = screen.viewBinding.viewDetailMsg
        panel.ivImg.setImageBitmap(Bitmap.createBitmap(1000, 3000, Bitmap.Config.ARGB_8888))
        BoxTestSupport.layout(BoxTestSupport.contentOf(screen))
        assertTrue(panel.tvOpenBox.height > 0 && panel.tvOpenBox.isShown)
        assertFalse(panel.includeLayoutCoupon.root.isShown || panel.tvGetGood.isShown)
    }

    /** Exchanges coins for sku1 and opens the bag's 潮品 tab once the good's cell comes first. */
    private fun goodsTabWithACoinGood(): MyBagActivity {
        BoxTestSupport.post("/xserver/fashionplay/xserver/order/create", """{"type":"coin","count":1,"skuId":"sku1"}""")
        val screen = BoxTestSupport.open("/box/myBag") as MyBagActivity
        BoxTestSupport.awaitShows(screen, "SKULLPANDA 单盒")
        screen.viewBinding.tab.getTabAt(1)!!.select() // 潮品
        // the coupon's cell (its ¥) leaves and the good's (level C) comes first
        val rv = screen.viewBinding.rv
        BoxTestSupport.waitUntil { !BoxTestSupport.shows(rv, "¥") && rv.getChildAt(0)?.findViewById<TextView>(R.id.tv_logo)?.text == "C" }
        return screen
    }

    @Test
    fun aCoinExchangePutsTheGoodInToTheGoodsTab() {
        val screen = goodsTabWithACoinGood()
        assertTrue(BoxTestSupport.shows(screen, "领取商品"))
        // its spec reads in words
        assertTrue(BoxTestSupport.shows(screen, "款式:单盒"))
    }

    @Test
    fun takingAGoodApartOpensTheDecomposerPage() {
        val screen = goodsTabWithACoinGood()
        // a late list answer can lay the grid out again just after the wait: the first cell is tapped once it is there
        BoxTestSupport.waitUntil { screen.viewBinding.rv.getChildAt(0)?.performClick() != null }
        screen.viewBinding.viewDetailMsg.tvUnPackBox.performClick()
        // the server's decomposer page opens in the web page, told which good
        var next: Intent? = null
        BoxTestSupport.waitUntil { next = shadowOf(screen).nextStartedActivity; next != null }
        val page = Uri.parse(next!!.dataString).getQueryParameter("url") ?: ""
        assertTrue(page, page.contains("/pages/decomposer?itemId="))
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
