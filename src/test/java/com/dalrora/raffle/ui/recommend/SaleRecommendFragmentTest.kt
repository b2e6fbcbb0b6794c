package com.dalrora.raffle.ui.recommend

import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalrora.feature.purchase.PurchaseTestSupport
import com.dalrora.raffle.R
import com.google.android.material.tabs.TabLayout
import cool.dalrora.mobile.activity.HomeIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sale home's recommend page loads the server stand-in's recommend sections: the first one
 * (data/calendar.json recommendSections: the upcoming "comming" section, "即将发售") heads the
 * on-sale list with its products, the others are listed as section rows above it; reached from
 * the home screen's sale tab, both lists show their rows one below the other, and a like on a row
 * reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class SaleRecommendFragmentTest {

    @Before
    fun setUp() {
        PurchaseTestSupport.freshServer()
    }

    @Test
    fun showsTheFirstRecommendSectionOfTheServer() {
        val fragment = SaleRecommendFragment()
        val host = PurchaseTestSupport.host()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        PurchaseTestSupport.waitUntil { fragment.viewBinding.tvOnSaleTitle.text.isNotEmpty() }
        assertEquals("即将发售", fragment.viewBinding.tvOnSaleTitle.text.toString())
    }

    /** The like count the server now holds for a release, as the recommend home answers it. */
    private fun serverLikes(productId: String): Int =
        PurchaseTestSupport.get("/xserver/calendar/recommend/home").getAsJsonObject("res").getAsJsonArray("sections")
            .flatMap { it.asJsonObject.getAsJsonArray("list") }.map { it.asJsonObject }
            .first { it["productId"].asString == productId }["likeCount"].asInt

    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun awaitTexts(list: View, wanted: List<String>) {
        try {
            PurchaseTestSupport.waitUntil { PurchaseTestSupport.texts(list).containsAll(wanted) }
        } catch (e: AssertionError) {
            throw AssertionError("$wanted not all shown; shown: ${PurchaseTestSupport.texts(list)}")
        }
    }

    @Test
    fun theSaleTabListsTheSectionsRowsAndALikeReachesTheServer() {
        PurchaseTestSupport.signIn()
        val home = Robolectric.buildActivity(HomeIndexActivity::class.java).setup().get()
        val tabs = home.findViewById<TabLayout>(cool.dingstock.mobile.R.id.home_activity_bottom_tab_view)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == "sale" }.select()
        shadowOf(Looper.getMainLooper()).idle()
        val sale = home.supportFragmentManager.findFragmentByTag("sale")!!
        PurchaseTestSupport.waitUntil { sale.childFragmentManager.fragments.any { it is SaleRecommendFragment } }
        val page = sale.childFragmentManager.fragments.filterIsInstance<SaleRecommendFragment>().first()
        val rows = page.viewBinding.rvMainContent
        val onSale = page.viewBinding.rvOnSale
        // both sections with their products: the common card of the first, the offline card of the second
        awaitTexts(rows, listOf("热门发售", "近期上架", "Yeezy Boost 350 V2 Bone", "Dunk Low Panda"))
        // the upcoming section's releases in the on-sale list, under its header
        awaitTexts(onSale, listOf("Air Jordan 1 Low Travis Scott", "Yeezy Boost 350 V2 Bone"))
        assertEquals("即将发售", page.viewBinding.tvOnSaleTitle.text.toString())
        // the two lists are stacked in the page's scroller, not laid over each other
        PurchaseTestSupport.layout(page.requireView())
        assertTrue(rows.childCount > 0 && onSale.childCount > 0)
        assertTrue("sections end at ${rows.bottom}, on-sale list starts at ${onSale.top}", rows.bottom <= onSale.top)

        val likes = serverLikes("pr4")
        val name = find(rows) { it.id == R.id.tv_product_name && (it as TextView).text.toString() == "Yeezy Boost 350 V2 Bone" }!!
        var card = name.parent as View
        while (card.findViewById<View>(R.id.ll_thumb_up) == null) card = card.parent as View
        card.findViewById<View>(R.id.ll_thumb_up).performClick()
        PurchaseTestSupport.waitUntil { serverLikes("pr4") == likes + 1 }
        val count = card.findViewById<TextView>(R.id.tv_thumb)
        PurchaseTestSupport.waitUntil { count.text.toString() == "${likes + 1}" }
        assertTrue(count.isSelected)
    }

    @Test
    fun theFeaturedCardsWhitePriceLiesOnItsPicture() {
        val fragment = SaleRecommendFragment()
        PurchaseTestSupport.show(fragment)
        val rows = fragment.viewBinding.rvMainContent
        awaitTexts(rows, listOf("热门发售"))
        PurchaseTestSupport.layout(fragment.requireView())
        val price = find(rows) { it.id == R.id.tv_price && (it as TextView).currentTextColor == Color.WHITE && it.text.isNotEmpty() }!!
        var card = price.parent as View
        while (card.findViewById<View>(R.id.iv) == null) card = card.parent as View
        fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        assertTrue("price ${box(price)}, picture ${box(card.findViewById(R.id.iv))}", box(card.findViewById(R.id.iv)).contains(box(price)))
    }
}
