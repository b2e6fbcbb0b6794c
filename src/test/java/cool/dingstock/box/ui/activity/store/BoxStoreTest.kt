/*
 * Opens the box store routes (category, search result, filter and goods detail) after a fresh
 * server and sign-in, and checks what each screen shows and what it starts. The search is for
 * SKULLPANDA, so other goods must not appear, and tapping a result must start the goods detail.
 * The filter test writes attributes into BoxSearchFilterDataProvider's LiveData before opening the
 * screen and clears the provider at the end. The goods detail tests check the buy sheet's count,
 * which button layer shows, and its measured size.
 */
package cool.dingstock.box.ui.activity.store

import android.view.View
import android.widget.TextView
import cool.dingstock.appbase.entity.bean.box.BoxAttributesEntity
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.box.R
import cool.dingstock.box.provider.BoxSearchFilterDataProvider
import cool.dingstock.box.ui.activity.store.category.BoxCategoryActivity
import cool.dingstock.box.ui.activity.store.goods.details.BoxGoodsDetailsActivity
import cool.dingstock.box.ui.activity.store.search.filter.BoxFilterAllActivity
import cool.dingstock.box.ui.activity.store.search.result.BoxSearchResultActivity
import cool.dingstock.box.ui.dialog.BoxGoodsDetailsBottomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The box store: categories, search results and a goods' detail. */
@RunWith(RobolectricTestRunner::class)
class BoxStoreTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun categoriesShowTheirNames() {
        val screen = BoxTestSupport.open("/box/category")
        assertTrue(screen is BoxCategoryActivity)
        BoxTestSupport.awaitShows(screen, "潮玩")
    }

    @Test
    fun searchShowsOnlyMatchingGoods() {
        val screen = BoxTestSupport.open("/box/searchResult?keyword=SKULLPANDA")
        assertTrue(screen is BoxSearchResultActivity)
        BoxTestSupport.awaitShows(screen, "SKULLPANDA 单盒")
        assertFalse(BoxTestSupport.shows(screen, "联名卫衣 M"))
        assertFalse(BoxTestSupport.shows(screen, "暂无数据")) // the page's own empty view stays hidden under a result
        // once the page has loaded, no loading layer lies over the results; a result opens its goods
        assertFalse(screen.findViewById<View>(R.id.status_layout_loading_layer)?.isShown == true)
        BoxTestSupport.clickText(BoxTestSupport.contentOf(screen), "SKULLPANDA 单盒")
        assertTrue(BoxTestSupport.startedFrom(screen) is BoxGoodsDetailsActivity)
    }

    @Test
    fun aFilterValueTheResultsCameWithShowsTickedInItsFullList() {
        // The "size" attribute has two values; the filter extra below marks only "175/M" as
        // chosen.
        BoxSearchFilterDataProvider.attributesLiveData.value = listOf(BoxAttributesEntity("size", "尺码", arrayListOf("170/S", "175/M")))
        val screen = BoxTestSupport.open("/box/filter") {
            it.putStringExtra("filter_name", "尺码").putStringExtra("filter_id", "size")
                .putStringExtra("filter", "[{\"id\":\"size\",\"list\":[\"175/M\"]}]")
        }
        assertTrue(screen is BoxFilterAllActivity)
        // The parent of the text view is taken as the row that holds the tick view.
        val row = BoxTestSupport.viewWithText(BoxTestSupport.contentOf(screen), "175/M")!!.parent as View
        // The tick must be selected for the value the results came with.
        assertTrue(row.findViewById<View>(R.id.box_iv_filter_all).isSelected)
        // Clears the provider values set at the start of this test.
        BoxSearchFilterDataProvider.clearAll()
    }

    @Test
    fun goodsDetailShowsTheGoods() {
        val screen = BoxTestSupport.open("/box/goods?sku=sku1")
        assertTrue(screen is BoxGoodsDetailsActivity)
        BoxTestSupport.awaitShows(screen, "SKULLPANDA 单盒")
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(screen))
    }

    @Test
    fun directBuyOpensTheBuyPanelCountingOne() {
        val screen = BoxTestSupport.open("/box/goods?sku=sku1") as BoxGoodsDetailsActivity
        BoxTestSupport.awaitShows(screen, "SKULLPANDA 单盒")
        BoxTestSupport.clickText(BoxTestSupport.contentOf(screen), "直接购买")
        // The panel is found by its fragment tag, and its view exists only once the fragment has
        // been created, hence the wait.
        val panel = screen.supportFragmentManager.findFragmentByTag("boxGoodsBottomDialog") as BoxGoodsDetailsBottomDialog
        BoxTestSupport.waitUntil { panel.view != null }
        // A direct buy must start at a count of 1.
        assertEquals("1", panel.requireView().findViewById<TextView>(R.id.goods_count_tv).text.toString())
        // only the chosen way's button layer shows
        assertEquals(View.VISIBLE, panel.requireView().findViewById<View>(R.id.directly_btn_layer).visibility)
        assertEquals(View.GONE, panel.requireView().findViewById<View>(R.id.ding_coin_btn_layer).visibility)
        // the sheet is as tall as its parts (no empty half), the goods picture at a size that shows it, the
        // user's coins and pieces with their words
        val sheet = panel.requireView()
        // The sheet is measured at exactly 1080 px wide and at most 2200 px tall; a height below
        // 2200 means it sizes to its content instead of filling the limit.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.AT_MOST))
        assertTrue(sheet.measuredHeight < 2200)
        BoxTestSupport.layout(sheet)
        // The picture must be at least 80dp wide, which is 240 px at xxhdpi's density of 3.
        assertTrue(sheet.findViewById<View>(R.id.bottom_goods_img_iv).width >= 80 * sheet.resources.displayMetrics.density)
        assertTrue(BoxTestSupport.shows(sheet, "我的盯币") && BoxTestSupport.shows(sheet, "我的碎片"))
        BoxTestSupport.assertTextsApart(sheet)
    }
}
