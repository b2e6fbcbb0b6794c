package com.dalrora.feature.purchase.ui.index

import com.dalrora.feature.purchase.PurchaseTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The purchase market index opens by its route and shows what the market home and the user's own
 * offers on the server stand-in hold.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseIndexActivityTest {

    @Before
    fun setUp() {
        PurchaseTestSupport.freshServer()
    }

    @Test
    fun opensByRouteAndShowsTheMarketHome() {
        val activity = PurchaseTestSupport.open("/purchase/index")
        assertEquals(PurchaseIndexActivity::class.java, activity.javaClass)
        // the market home's raffle line (market.json home.raffles) in the flipper
        PurchaseTestSupport.awaitShows(activity, "本周 3 场发售")
    }

    @Test
    fun listsTheSneakersTheUserHasOffersOn() {
        PurchaseTestSupport.signIn()
        PurchaseTestSupport.post(
            "/xserver/calendar/market/save/batch",
            """[{"type":"demand","spuId":"spu-dunk","skuId":"sku-dunk-42","priceType":"fixed","price":700}]"""
        )
        val activity = PurchaseTestSupport.open("/purchase/index")
        PurchaseTestSupport.awaitShows(activity, "Dunk Low Panda")
        PurchaseTestSupport.awaitShows(activity, "求购1")
        // the row's title sits beside its cover
        (PurchaseTestSupport.viewWithText(PurchaseTestSupport.contentOf(activity), "求购1")!!.parent as android.view.View).let { assertTrue(it.left > (it.parent as android.view.View).findViewById<android.view.View>(com.dalrora.feature.purchase.R.id.iv_product_cover).right) }
    }
}
