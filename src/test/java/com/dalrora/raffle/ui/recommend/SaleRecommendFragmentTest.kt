package com.dalrora.raffle.ui.recommend

import android.os.Looper
import com.dalrora.feature.purchase.PurchaseTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sale home's recommend page loads the server stand-in's recommend sections and shows the
 * first one's header (data/calendar.json recommendSections: "热门发售").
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
        PurchaseTestSupport.waitUntil(15_000) { fragment.viewBinding.tvOnSaleTitle.text.isNotEmpty() }
        assertEquals("热门发售", fragment.viewBinding.tvOnSaleTitle.text.toString())
    }
}
