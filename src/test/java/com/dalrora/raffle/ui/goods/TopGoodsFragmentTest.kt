package com.dalrora.raffle.ui.goods

import android.graphics.Rect
import android.os.Looper
import android.view.View
import com.dalrora.feature.purchase.PurchaseTestSupport
import com.sankuai.waimai.router.Router
import cool.dalrora.appbase.serviceloader.ITradeFragmentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    private fun show(): TopGoodsFragment {
        val server = Router.getService(ITradeFragmentServer::class.java, "TopGoodsFragment")
            ?: throw AssertionError("no top goods service")
        val fragment = server.getTradeFragment() as TopGoodsFragment
        val host = PurchaseTestSupport.host()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    @Test
    fun showsTheServersCategoriesAsTabs() {
        val fragment = show()
        // calendar.json tides have the categories 盲盒, 毛绒 and 手办 (the tab strip of today's
        // section offers them after "全部", the current category)
        PurchaseTestSupport.waitUntil { fragment.viewModel.categories.isNotEmpty() }
        assertEquals(listOf("全部", "手办", "毛绒", "盲盒"), fragment.viewModel.categories)
        assertEquals("全部", fragment.viewModel.category)
    }

    @Test
    fun aCategoryListsOnlyItsOwnGoodsOfTheMonthUnderOneStrip() {
        val fragment = show()
        val vb = fragment.viewBinding
        val rows = { (vb.sneakersRv.adapter as com.chad.library.adapter.base.BaseBinderAdapter).data }
        // The month's tides come in the first page, today's (no 毛绒) always among them
        PurchaseTestSupport.waitUntil { rows().filterIsInstance<cool.dalrora.appbase.entity.bean.goods.TopGoodsEntity>().isNotEmpty() }
        vb.tabCategory.getTabAt(2)!!.select()
        PurchaseTestSupport.waitUntil {
            rows().isNotEmpty() && rows().filterIsInstance<cool.dalrora.appbase.entity.bean.goods.TopGoodsEntity>().all { it.category == "毛绒" }
        }
        // today's section (no 毛绒 today: its empty row shows) is the sticky one with the strip; no second strip in the list
        assertTrue(rows().filterIsInstance<com.dalrora.raffle.ui.goods.cell.GoodsSectionEntity>().none { datecheck.DateCheckUtils.isToday(it.timestamp) })
        PurchaseTestSupport.layout(vb.root)
        assertEquals(View.VISIBLE, vb.tabCategory.visibility)
    }

    @Test
    fun theStickyStripLiesAboveTheListAndTheGoodsRowsAreRows() {
        val fragment = show()
        val vb = fragment.viewBinding
        PurchaseTestSupport.waitUntil { (vb.sneakersRv.adapter?.itemCount ?: 0) > 0 && vb.layoutCalendarRaffleSectionIng.visibility == View.VISIBLE }
        PurchaseTestSupport.waitUntil { PurchaseTestSupport.layout(vb.root); vb.sneakersRv.findViewById<View>(com.dalrora.raffle.R.id.icon) != null }
        val sticky = box(vb.layoutStickyDate)
        assertTrue("strip $sticky, list ${box(vb.goodsRefresh)}", sticky.height() > 0 && sticky.bottom <= box(vb.goodsRefresh).top)
        assertTrue("icon ${box(vb.ivIng)}, tabs ${box(vb.tabCategory)}", box(vb.ivIng).bottom <= box(vb.tabCategory).top)
        val picture = box(vb.sneakersRv.findViewById(com.dalrora.raffle.R.id.icon))
        val name = box(vb.sneakersRv.findViewById(com.dalrora.raffle.R.id.name_tv))
        assertTrue("picture $picture, name $name", name.left >= picture.right && name.top < picture.bottom)
    }
}
