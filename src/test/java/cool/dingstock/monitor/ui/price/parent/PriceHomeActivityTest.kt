/*
 * Opens /monitor/price with two goods entries and a chosen one. It checks the goods strip at the
 * top, the view model's selection, and the price sheet that pages through each goods' prices. The
 * first test reaches from the activity's MonitorPriceSheetFragment into its child
 * MonitorPriceFragment and checks the adapter data. It then lays out the window and reads the rows
 * actually drawn on screen. The second test passes the second goods as chosen and checks that the
 * sheet's pager and the view model both start at index 1.
 */
package cool.dingstock.monitor.ui.price.parent

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import cool.dalrora.appbase.entity.bean.calendar.PriceInfoListEntity
import cool.dingstock.monitor.ui.price.MonitorPriceFragment
import cool.dingstock.monitor.ui.price.MonitorPriceSheetFragment
import cool.dingstock.appbase.entity.bean.monitor.CommonCheckPriceEntity
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.monitor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** /monitor/price: the goods strip over the sheet with each goods' price list from the server. */
@RunWith(RobolectricTestRunner::class)
class PriceHomeActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
    }

    @Test
    fun opensByItsRouteAndShowsTheSelectedGoodsPrices() {
        val aj1 = CommonCheckPriceEntity(id = "c1", productId = "pr1")
        val dunk = CommonCheckPriceEntity(id = "c2", productId = "pr2")
        // The list and the chosen entry are passed together. The chosen entry decides which strip
        // item and sheet page start selected.
        val screen = MonitorTestSupport.openWithGoods("/monitor/price", arrayListOf(aj1, dunk), aj1)
        assertTrue(screen is PriceHomeActivity)
        // the strip lists both goods, the first one marked as selected
        val strip = screen.findViewById<RecyclerView>(R.id.rv_top_goods)
        MonitorTestSupport.waitUntil { strip.adapter?.itemCount == 2 }
        // items[0] is aj1, the entry passed as chosen.
        assertTrue((screen as PriceHomeActivity).viewModel.items[0].hasSelected)
        // the sheet's first page shows pr1's name and its prices per size
        MonitorTestSupport.awaitShows(screen, "Air Jordan 1 High OG Chicago")
        // The price fragment is a child of the sheet, so it is found through the sheet's
        // childFragmentManager. first() throws, failing the test, if either fragment is not
        // attached.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<MonitorPriceSheetFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<MonitorPriceFragment>().first()
        val rows = page.viewBinding.recyclerView.adapter as BaseQuickAdapter<*, *>
        MonitorTestSupport.waitUntil { rows.data.isNotEmpty() }
        // Only PriceInfoListEntity items are compared, so any other item type in the adapter is
        // ignored. pr1 must yield sizes 42 and 43, in that order.
        assertEquals(listOf("42", "43"), rows.data.filterIsInstance<PriceInfoListEntity>().map { it.size })
        assertEquals(0, screen.viewModel.selectedIndex)
        // and the sheet shows a row per size on screen: size, then the dw and n prices
        val list = page.viewBinding.recyclerView
        // On timeout, the AssertionError is replaced by one that gives the row count and each
        // ancestor's class and size from the list upward, so a zero-sized parent shows in the
        // failure.
        try {
            MonitorTestSupport.waitUntil {
                MonitorTestSupport.layout(screen.window.decorView)
                list.childCount == 2
            }
        } catch (e: AssertionError) {
            // generateSequence follows parent links from the list and stops at the first parent
            // that is not a View.
            val sizes = generateSequence<View>(list) { it.parent as? View }
                .joinToString(" < ") { "${it.javaClass.simpleName} ${it.width}x${it.height}" }
            throw AssertionError("${list.childCount} rows laid out; $sizes")
        }
        MonitorTestSupport.layout(screen.window.decorView)
        // The window is taken as 1080 by 2200 px. A row counts as on screen when its bottom-left
        // pixel lies inside. For example, a row at y 2000 that is 150 high ends at 2149 and
        // passes, while one 250 high ends at 2249 and fails.
        val screenRect = Rect(0, 0, 1080, 2200)
        val shown = (0 until list.childCount).map { i ->
            val row = list.getChildAt(i) as ViewGroup
            val where = IntArray(2).also { row.getLocationInWindow(it) }
            assertTrue("row $i is ${row.width}x${row.height}", row.width > 0 && row.height > 0)
            assertTrue("row $i lies off screen", screenRect.contains(where[0], where[1] + row.height - 1))
            (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }
        }
        // Each row reads as the size followed by its two prices, for example 42 with 2899 and
        // 2950.
        assertEquals(listOf(listOf("42", "2899", "2950"), listOf("43", "2999", "3050")), shown)
        // The same texts must also be found by a search over the whole content view, not only
        // through the list's children.
        assertTrue(MonitorTestSupport.texts(MonitorTestSupport.contentOf(screen)).containsAll(listOf("42", "2899", "3050")))
    }

    @Test
    fun theSheetOpensOnTheGoodsChosenWhenItIsNotTheFirst() {
        val aj1 = CommonCheckPriceEntity(id = "c1", productId = "pr1")
        val dunk = CommonCheckPriceEntity(id = "c2", productId = "pr2")
        val screen = MonitorTestSupport.openWithGoods("/monitor/price", arrayListOf(aj1, dunk), dunk) as PriceHomeActivity
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<MonitorPriceSheetFragment>().first()
        // The pager is looked up in the sheet's own view. The wait below ensures both goods pages
        // exist before currentItem is read.
        val pager = sheet.requireView().findViewById<ViewPager2>(R.id.monitor_vp_stock)
        MonitorTestSupport.waitUntil { pager.adapter?.itemCount == 2 }
        // the sheet shows the second goods' page, and the strip keeps the second goods selected
        assertEquals(1, pager.currentItem)
        assertEquals(1, screen.viewModel.selectedIndex)
    }
}
