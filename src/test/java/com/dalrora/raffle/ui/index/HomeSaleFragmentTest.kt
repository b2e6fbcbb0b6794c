package com.dalrora.raffle.ui.index

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.dalrora.feature.purchase.PurchaseTestSupport
import com.google.android.material.tabs.TabLayout
import cool.dalrora.mobile.activity.HomeIndexActivity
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
 * categories (data/home.json raffleCategories: recommend, tide, GoodsSale).
 */
@RunWith(RobolectricTestRunner::class)
class HomeSaleFragmentTest {

    @Before
    fun setUp() {
        PurchaseTestSupport.freshServer()
    }

    @Test
    fun theSaleTabShowsTheSaleHomeWithTheServersCategories() {
        val home = Robolectric.buildActivity(HomeIndexActivity::class.java).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.home_activity_bottom_tab_view)
        val sale = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == "sale" }
        sale.select()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = home.supportFragmentManager.findFragmentByTag("sale")
        assertTrue("sale tab shows $fragment", fragment is HomeSaleFragment)
        val pager = fragment!!.requireView().findViewById<ViewPager>(com.dalrora.raffle.R.id.home_fragment_vp)
        PurchaseTestSupport.waitUntil(15_000) { (pager.adapter?.count ?: 0) > 0 }
        assertEquals(3, pager.adapter!!.count)
        // The sub-tabs sit above the pages, apart from what the pages show.
        PurchaseTestSupport.assertTextsApart(fragment.requireView())
        assertTrue(PurchaseTestSupport.shows(fragment.requireView(), "推荐"))
    }
}
