package com.dalrora.raffle.ui.goods

import android.os.Looper
import com.dalrora.feature.purchase.PurchaseTestSupport
import com.sankuai.waimai.router.Router
import cool.dalrora.appbase.serviceloader.ITradeFragmentServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The hot goods page, as the sale home gets it from the app's service loader ("TopGoodsFragment"):
 * it loads today's hot tides of the server stand-in and offers the server's categories as tabs.
 */
@RunWith(RobolectricTestRunner::class)
class TopGoodsFragmentTest {

    @Before
    fun setUp() {
        PurchaseTestSupport.freshServer()
    }

    @Test
    fun showsTheServersCategoriesAsTabs() {
        val server = Router.getService(ITradeFragmentServer::class.java, "TopGoodsFragment")
            ?: throw AssertionError("no top goods service")
        val fragment = server.getTradeFragment() as TopGoodsFragment
        val host = PurchaseTestSupport.host()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // calendar.json tides have the categories 盲盒, 毛绒 and 手办 (the tab strip of today's
        // section offers them; "全部" stays the current category)
        PurchaseTestSupport.waitUntil(15_000) { fragment.viewModel.categories.isNotEmpty() }
        assertEquals(listOf("手办", "毛绒", "盲盒"), fragment.viewModel.categories.sorted())
        assertEquals("全部", fragment.viewModel.category)
    }
}
