package com.dalrora.raffle.ui.index

import android.os.Looper
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalrora.feature.purchase.PurchaseTestSupport
import com.google.android.material.tabs.TabLayout
import cool.dalrora.mobile.activity.HomeIndexActivity
import cool.dingstock.appbase.adapter.MyFragmentPageAdapter
import cool.dingstock.appbase.webview.DCWebView
import cool.dingstock.calendar.ui.raffle.HeavyReleaseActivity
import cool.dingstock.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home screen's SALE tab shows the sale home, which pages through the server stand-in's raffle
 * categories (data/home.json raffleCategories: recommend, sneakers, seriesShoes, tide, digital,
 * streetwear, h5, GoodsSale); each kind of page shows the server's data, and the sneakers page's
 * featured strip opens the featured releases (HeavyReleaseActivity).
 */
@RunWith(RobolectricTestRunner::class)
class HomeSaleFragmentTest {

    @Before
    fun setUp() {
        PurchaseTestSupport.freshServer()
    }

    @Test
    fun theSaleTabShowsEachKindOfPageWithTheServersData() {
        val home = Robolectric.buildActivity(HomeIndexActivity::class.java).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.home_activity_bottom_tab_view)
        val sale = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == "sale" }
        sale.select()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = home.supportFragmentManager.findFragmentByTag("sale")
        assertTrue("sale tab shows $fragment", fragment is HomeSaleFragment)
        val pager = fragment!!.requireView().findViewById<ViewPager>(com.dalrora.raffle.R.id.home_fragment_vp)
        PurchaseTestSupport.waitUntil { (pager.adapter?.count ?: 0) > 0 }
        assertEquals(8, pager.adapter!!.count)
        // The sub-tabs sit above the pages, apart from what the pages show.
        PurchaseTestSupport.assertTextsApart(fragment.requireView())
        assertTrue(PurchaseTestSupport.shows(fragment.requireView(), "推荐"))
        // a series, today's digital collectible, a street-wear group (seed: calendar.json, home.json)
        mapOf(2 to "Dunk Low", 4 to "数字藏品 限定徽章", 5 to "Supreme 春夏第 1 周").forEach { (page, text) ->
            pager.currentItem = page
            PurchaseTestSupport.awaitShows((pager.adapter as MyFragmentPageAdapter).getItem(page).requireView(), text)
        }
        pager.currentItem = 6
        val web = pager.findViewById<DCWebView>(cool.dingstock.home.R.id.home_h5_fragment_webview)
        assertTrue(shadowOf(web.view as WebView).lastLoadedUrl.endsWith("/pages/moutai"))
        pager.currentItem = 1
        val strip = (pager.adapter as MyFragmentPageAdapter).getItem(1).requireView().findViewById<RecyclerView>(R.id.rv_recommend_goods)
        PurchaseTestSupport.waitUntil { (strip.adapter?.itemCount ?: 0) > 0 }
        PurchaseTestSupport.layout(fragment.requireView())
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(HeavyReleaseActivity::class.java.name, PurchaseTestSupport.nextStarted(home)?.component?.className)
    }
}
