package cool.dingstock.calendar.sneaker.index

import calendar.sneaker.SneakerEmptyEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sankuai.waimai.router.Router
import cool.dalrora.appbase.serviceloader.ISneakersFragmentServer
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean
import cool.dingstock.appbase.helper.StringSetHolder
import cool.dingstock.calendar.CalendarTestSupport
import cool.dingstock.calendar.sneaker.index.cell.SneakerEmptyVH
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sneaker release calendar, as the sale screen gets it from ISneakersFragmentServer: a day's
 * releases from the server stand-in, then (as the list pages on) the following release days. Seed:
 * the Travis Scott low in 2 days and the Yeezy in 5, both raffled online; the Travis Scott low is
 * featured.
 */
@RunWith(RobolectricTestRunner::class)
class RaffleSneakerFragmentTest {

    private val day = 24 * 3600 * 1000L

    @Before
    fun setUp() {
        CalendarTestSupport.freshServer()
    }

    private fun open(): RaffleSneakerFragment {
        val server = Router.getService(ISneakersFragmentServer::class.java, "SneakersFragmentServer")
        val fragment = server!!.getSneakersFragment(HomeCategoryBean(objectId = "cat-sneaker", name = "球鞋", type = "sneakers"), true)
        CalendarTestSupport.show(fragment)
        return fragment as RaffleSneakerFragment
    }

    private fun adapter(fragment: RaffleSneakerFragment) =
        fragment.viewBinding.homeFragmentSneakersRv.adapter as BaseQuickAdapter<*, *>

    private fun rows(fragment: RaffleSneakerFragment): List<Any> = adapter(fragment).data.map { it as Any }

    private fun products(fragment: RaffleSneakerFragment) = rows(fragment).filterIsInstance<HomeProduct>().map { it.objectId }

    private fun openOnTheTravisScottDay(): RaffleSneakerFragment {
        val fragment = open()
        CalendarTestSupport.waitUntil { rows(fragment).isNotEmpty() }
        // Today's page and the pages that follow it as the list fills: let them land first.
        CalendarTestSupport.quiet(1000)
        fragment.viewModel.selectDate(System.currentTimeMillis() + 2 * day)
        CalendarTestSupport.waitUntil { products(fragment).firstOrNull() == "pr3" }
        CalendarTestSupport.quiet(1000)
        return fragment
    }

    @Test
    fun todayWithoutReleasesStartsWithAnEmptyDayAndShowsTheFeaturedStrip() {
        val fragment = open()
        CalendarTestSupport.waitUntil { rows(fragment).isNotEmpty() }
        assertTrue(rows(fragment).toString(), rows(fragment).first() is SneakerEmptyEntity)
        // the empty day is a card that says so, not a 0-px row
        val rv = fragment.viewBinding.homeFragmentSneakersRv
        CalendarTestSupport.layout(fragment.requireView())
        val empty = (0 until rv.childCount).map { rv.getChildAt(it) }.first { rv.getChildViewHolder(it) is SneakerEmptyVH }
        assertTrue("${empty.height}", empty.height > 0 && CalendarTestSupport.texts(empty).contains("暂无发售"))
        val strip = fragment.viewBinding.rvRecommendGoods
        CalendarTestSupport.waitUntil { (strip.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, strip.adapter!!.itemCount)
    }

    @Test
    fun aChosenDayShowsItsReleases() {
        val fragment = openOnTheTravisScottDay()
        assertEquals("pr3", products(fragment).first())
        // the day's own head left the list: the pinned head shows its date
        val sticky = fragment.viewBinding.viewTimeSticky
        val date = java.text.SimpleDateFormat("MM.dd").format(java.util.Date(System.currentTimeMillis() + 2 * day))
        assertTrue(CalendarTestSupport.texts(sticky).toString(), sticky.isShown && CalendarTestSupport.texts(sticky).contains(date))
        val texts = CalendarTestSupport.texts(fragment.requireView())
        assertTrue(texts.toString(), texts.contains("Air Jordan 1 Low Travis Scott"))
        val picture = fragment.viewBinding.homeFragmentSneakersRv.findViewById<android.view.View>(cool.dingstock.calendar.R.id.home_item_region_raffle_product_iv)
        assertTrue("picture ${picture.width}x${picture.height}", picture.width > 26 && picture.height > 26)
        // a product row shows what ProductItemBinder binds: no count-less comment bar, no ad close, a worded raffle count
        val rv = fragment.viewBinding.homeFragmentSneakersRv
        for (id in listOf(cool.dingstock.calendar.R.id.home_item_region_raffle_comment_all_layer, cool.dingstock.calendar.R.id.iv_ad_close)) {
            assertTrue(rv.resources.getResourceEntryName(id), !rv.findViewById<android.view.View>(id).isShown)
        }
        assertTrue(texts.toString(), texts.any { it.endsWith("条发售信息") })
    }

    @Test
    fun aSaleChannelWithoutReleasesEmptiesTheDay() {
        val fragment = openOnTheTravisScottDay()
        fragment.viewModel.applyFilterResult(listOf("国外发售"))
        CalendarTestSupport.waitUntil { rows(fragment).firstOrNull() is SneakerEmptyEntity }
        assertTrue(products(fragment).toString(), "pr3" !in products(fragment))
        // Let the emptied day's following pages land, then (a late page of the earlier filter can
        // still replace the list) ask again until the online day shows.
        CalendarTestSupport.quiet(1000)
        CalendarTestSupport.waitUntil(20_000) {
            if (products(fragment).firstOrNull() != "pr3") {
                fragment.viewModel.applyFilterResult(listOf("国内线上"))
                CalendarTestSupport.quiet(500)
            }
            products(fragment).firstOrNull() == "pr3"
        }
    }

    @Test
    fun aClosedReleaseStaysHiddenAfterARefresh() {
        val fragment = openOnTheTravisScottDay()
        try {
            // What a row's close icon records (RaffleSneakerFragment's OnCloseListener).
            StringSetHolder.firstSet.add("pr3")
            fragment.viewModel.refresh()
            CalendarTestSupport.waitUntil { rows(fragment).firstOrNull() is SneakerEmptyEntity }
            assertTrue(products(fragment).toString(), "pr3" !in products(fragment))
        } finally {
            StringSetHolder.firstSet.remove("pr3")
        }
    }
}
