/*
 * Gets the street-wear tab fragment from the home tab service, looked up through Router under the
 * home_category key and handed a streetwear category. setUp then commits it into a host activity
 * with commitNow so its view exists before any test runs. list and adapter reach the fragment's
 * RecyclerView and its RecyclerAdapter. The tests check the item order of the first page and
 * load-more paging up to the END state. They also check the brand row's tile geometry and that
 * tapping a brand or the first tile starts the expected screens.
 */
package cool.dingstock.home.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.sankuai.waimai.router.Router
import cool.dalrora.appbase.serviceloader.home.IHomeFragmentServer
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter
import cool.dingstock.home.HomeTestSupport
import cool.dingstock.home.R
import cool.dingstock.home.activity.HomeFashionBrandActivity
import cool.dingstock.home.activity.HomeFashionSellCalendarActivity
import cool.dingstock.home.adapter.item.HomeFashionCategoryItem
import cool.dingstock.home.adapter.item.HomeFashionRecommendGroupItem
import cool.dingstock.home.adapter.item.HomeFashionRecommendHead
import cool.dingstock.home.adapter.item.HomeFashionRowItem
import cool.dingstock.home.adapter.item.HomeProductGridItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The street-wear tab of the home screen, as the home tab service hands it out. */
@RunWith(RobolectricTestRunner::class)
class HomeFashionFragmentTest {

    private lateinit var host: AppCompatActivity
    private lateinit var fragment: HomeFashionFragment

    @Before
    fun setUp() {
        HomeTestSupport.freshServer()
        // The !! fails setup outright if no service is registered under that key.
        val server = Router.getService(IHomeFragmentServer::class.java, "home_category")!!
        fragment = server.getHomeFragmentByCategory(
            HomeCategoryBean(objectId = "cat-streetwear", name = "潮流", type = "streetwear")
        ) as HomeFashionFragment
        host = HomeTestSupport.host()
        // commitNow runs the transaction at once, so requireView works as soon as setUp returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun list(): RecyclerView = fragment.requireView().findViewById(R.id.home_fragment_fashion_rv)

    @Suppress("UNCHECKED_CAST")
    private fun adapter() = list().adapter as RecyclerAdapter<*>

    @Test
    fun showsTheBrandRowTheGroupsAndTheFirstRecommends() {
        HomeTestSupport.waitUntil { adapter().items.isNotEmpty() }
        val items = adapter().items
        assertTrue(items[0] is HomeFashionRowItem)
        assertTrue(items[1] is HomeFashionCategoryItem)
        assertTrue(items[2] is HomeFashionRecommendHead)
        // The seed's first four recommends: group, product, product, group.
        assertTrue(items[3] is HomeFashionRecommendGroupItem)
        assertTrue(items[4] is HomeProductGridItem)
        // Seven items: the brand row, the category item, the recommend head and the four
        // recommends of the first page.
        assertEquals(7, items.size)
        val texts = HomeTestSupport.texts(fragment.requireView())
        assertTrue(texts.toString(), texts.contains("Supreme"))
        assertTrue(texts.toString(), texts.contains("发售日历"))
        HomeTestSupport.assertTextsApart(fragment.requireView())
        assertTrue(texts.toString(), texts.contains("为你推荐"))
    }

    @Test
    fun loadingMoreAppendsTheOtherRecommendsUntilTheLastPage() {
        HomeTestSupport.waitUntil { adapter().items.isNotEmpty() }
        // Scrolling to the end binds the load-more row, which asks the tab for the next page.
        HomeTestSupport.waitUntil {
            // Each pass scrolls to the last item and lays out, binding the load-more row; the wait
            // repeats until the adapter reports END, so more than one page may be asked for.
            list().scrollToPosition(adapter().itemCount - 1)
            HomeTestSupport.layout(fragment.requireView())
            adapter().loadMoreState == RecyclerAdapter.LoadMoreState.END
        }
        // 4 recommends came with the tab and the other 3 with the next page.
        assertEquals(10, adapter().items.size)
    }

    @Test
    fun theBrandRowShowsEachNameUnderItsLogoApartFromTheNext() {
        HomeTestSupport.waitUntil { adapter().items.isNotEmpty() }
        HomeTestSupport.layout(fragment.requireView())
        val row = list().findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<RecyclerView>(R.id.home_item_fashion_row_rv)
        HomeTestSupport.layout(fragment.requireView())
        // Supreme and Stüssy: each tile's logo and name, placed in the row
        val (a, b) = (1..2).map { i ->
            val tile = row.findViewHolderForAdapterPosition(i)!!.itemView
            listOf(R.id.home_item_fashion_row_child_iv, R.id.home_item_fashion_row_child_txt).map { id ->
                tile.findViewById<android.view.View>(id).let { android.graphics.Rect(tile.left + it.left, it.top, tile.left + it.right, it.bottom) }
            }
        }
        for ((logo, name) in listOf(a, b)) {
            // The name must start below its logo, with its centre within the logo's horizontal
            // span.
            assertTrue("logo $logo, name $name", name.top >= logo.bottom && name.centerX() in logo.left..logo.right)
        }
        // a[1] and b[1] are the two names' boxes: at least 8 px must lie between the first name's
        // right edge and the second's left.
        assertTrue("${a[1]} ${b[1]}", b[1].left - a[1].right >= 8)
    }

    @Test
    fun aBrandOfTheRowOpensItsSellCalendarAndAllOpensTheBrandList() {
        HomeTestSupport.waitUntil { adapter().items.isNotEmpty() }
        HomeTestSupport.layout(fragment.requireView())
        val row = list().findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<RecyclerView>(R.id.home_item_fashion_row_rv)
        HomeTestSupport.layout(fragment.requireView())
        // The row starts with "全部" and then the server's brands.
        row.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // startedFrom gives the screen the host started; position 1 is the first server brand,
        // since position 0 is the all tile.
        val calendar = HomeTestSupport.startedFrom(host)
        assertTrue(calendar is HomeFashionSellCalendarActivity)
        assertEquals("sb-supreme", (calendar as HomeFashionSellCalendarActivity).brandId)
        row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Idling the main looper lets the second tap's start go through before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(HomeTestSupport.startedFrom(host) is HomeFashionBrandActivity)
    }
}
