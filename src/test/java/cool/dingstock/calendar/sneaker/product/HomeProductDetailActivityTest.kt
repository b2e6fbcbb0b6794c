/*
 * Checks the raffle detail screen for the seed product pr3, signed in against a reset server. It
 * looks at the screen's list adapter, its texts, its region tabs, its app bar and the screens it
 * starts. Every test but the last goes through open(), which returns only after the product name
 * shows. The like and join tests confirm each change by reading the server's raffle detail reply.
 * The last test opens pr1 instead to follow the price control.
 */
package cool.dingstock.calendar.sneaker.product

import com.chad.library.adapter.base.BaseBinderAdapter
import cool.dingstock.calendar.CalendarTestSupport
import cool.dingstock.lib_base.entity.bean.home.HomeRaffle
import cool.dingstock.price.activity.PriceDetailActivity
import cool.dingstock.monitor.ui.regoin.comment.HomeRaffleCommentActivity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The raffle detail a release of the calendar opens (/product/raffle?productId=…). Seed: the Travis
 * Scott low (pr3) has a raffle online (r1, joined by the seed user) and one in Shanghai (r2); one
 * other user likes it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeProductDetailActivityTest {

    @Before
    fun setUp() {
        CalendarTestSupport.freshServer()
        CalendarTestSupport.signIn()
    }

    private fun open(): HomeProductDetailActivity {
        // The cast fails the test if the route opens any other activity, and waiting for the
        // product name gives each caller a loaded screen.
        val screen = CalendarTestSupport.open("/product/raffle?productId=pr3") as HomeProductDetailActivity
        CalendarTestSupport.awaitShows(screen, "Air Jordan 1 Low Travis Scott")
        return screen
    }

    @Test
    fun showsTheProductAndItsRafflesByRegion() {
        val screen = open()
        // Only HomeRaffle rows are kept from the binder adapter's mixed data, so other row types
        // do not change the compared ids.
        val raffles = (screen.viewBinding.homeActivityProductDetailRv.adapter as BaseBinderAdapter).data
            .filterIsInstance<HomeRaffle>().map { it.objectId }
        // r1 before r2 is the order the raffle rows must take in the list.
        assertEquals(listOf("r1", "r2"), raffles)
        val texts = CalendarTestSupport.texts(CalendarTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.contains("2 个发售渠道"))
        assertTrue(texts.toString(), texts.contains("上海"))
    }

    @Test
    fun aLikeReachesTheServerAndCounts() {
        val screen = open()
        CalendarTestSupport.clickText(CalendarTestSupport.contentOf(screen), "赞 1")
        CalendarTestSupport.awaitShows(screen, "赞 2")
        val product = CalendarTestSupport.get("/xserver/calendar/raffle/detail?productId=pr3")
            .getAsJsonObject("res").getAsJsonObject("product")
        assertTrue(product.get("liked").asBoolean)
    }

    @Test
    fun joiningARaffleReachesTheServerAndCounts() {
        val screen = open()
        // The join count goes from zero to one, and the check then finds r2 joined in the server
        // reply. So this button joins the Shanghai raffle, not r1, which the seed user has already
        // joined.
        CalendarTestSupport.clickText(CalendarTestSupport.contentOf(screen), "我要参与(0)")
        CalendarTestSupport.awaitShows(screen, "已参与(1)")
        val shanghai = CalendarTestSupport.get("/xserver/calendar/raffle/detail?productId=pr3").getAsJsonObject("res")
            .getAsJsonArray("raffles").map { it.asJsonObject.getAsJsonArray("raffles") }.flatten()
            .first { it.asJsonObject.get("objectId").asString == "r2" }.asJsonObject
        assertTrue(shanghai.get("joined").asBoolean)
    }

    @Test
    fun theCommentsOpenUnderTheProductsCard() {
        val screen = open()
        screen.viewBinding.productAction.commentLayer.performClick()
        // The cast fails unless the comment tap started the raffle comment screen, whose view
        // binding is then read.
        val comments = CalendarTestSupport.startedFrom(screen) as HomeRaffleCommentActivity
        assertTrue(comments.viewBinding.homeItemLayer.isShown)
        assertEquals("Air Jordan 1 Low Travis Scott", comments.viewBinding.productComment.nameText.text.toString())
    }

    @Test
    fun theRegionTabTitlesAreOpaque() {
        val screen = open()
        val navigator = screen.viewBinding.homeActivityProductDetailTab.navigator as CommonNavigator
        (navigator.getPagerTitleView(1) as android.view.View).performClick()
        for (i in 0..1) {
            // An alpha of 255 means the title colour is fully opaque, and each of the two titles
            // must meet it.
            assertEquals(255, Color.alpha((navigator.getPagerTitleView(i) as SimplePagerTitleView).currentTextColor))
        }
    }

    @Test
    fun theChosenRegionTabStandsOutBeforeAndAfterATap() {
        val navigator = open().viewBinding.homeActivityProductDetailTab.navigator as CommonNavigator
        // colors reads both tab title colours again on each call, so first holds the state before
        // the tap and the second call the state after it.
        val colors = { (0..1).map { (navigator.getPagerTitleView(it) as SimplePagerTitleView).currentTextColor } }
        val first = colors()
        (navigator.getPagerTitleView(1) as android.view.View).performClick()
        // A reversed list means the two titles swapped colours: the tapped tab took the chosen
        // colour and the first tab took the other one.
        assertEquals(first.reversed(), colors())
        // the chosen colour differs from the others' grey in hue or brightness, not by a shade
        val hsv = first.map { FloatArray(3).also { hsv -> Color.colorToHSV(it, hsv) } }
        // Index 1 of an HSV array is saturation and index 2 is value, each from 0 to 1. A gap
        // above 0.3 in either one passes, for example a colour at saturation 0.8 beside a grey at
        // 0.
        assertTrue(first.toString(), Math.abs(hsv[0][1] - hsv[1][1]) > 0.3f || Math.abs(hsv[0][2] - hsv[1][2]) > 0.3f)
    }

    @Test
    fun theAppBarIsWhiteBehindItsDarkTexts() {
        val background = open().viewBinding.homeProductDetailAppbar.background
        // The fallback cast covers a material shape background, as in the featured screen's app
        // bar check.
        val color = (background as? ColorDrawable)?.color
            ?: (background as com.google.android.material.shape.MaterialShapeDrawable).fillColor!!.defaultColor
        assertEquals(Color.WHITE, color)
    }

    @Test
    fun thePriceControlOpensTheProductsPricePage() {
        // This test uses pr1 because the check is that its price control leads to the price page.
        val screen = CalendarTestSupport.open("/product/raffle?productId=pr1")
        CalendarTestSupport.awaitShows(screen, "Air Jordan 1 High OG Chicago")
        CalendarTestSupport.clickText(CalendarTestSupport.contentOf(screen), "查价")
        val page = CalendarTestSupport.startedFrom(screen)
        assertTrue(page.javaClass.name, page is PriceDetailActivity)
        // The price page must be opened with the price product id as the productId query parameter
        // of its intent data.
        assertEquals("pp-aj1-chicago", page.intent.data?.getQueryParameter("productId"))
    }
}
