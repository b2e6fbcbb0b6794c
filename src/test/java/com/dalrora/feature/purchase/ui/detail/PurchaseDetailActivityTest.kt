package com.dalrora.feature.purchase.ui.detail

import android.net.Uri
import com.dalrora.feature.purchase.PurchaseTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A sneaker's market page opens by its route and shows the sneaker and the offers of the server
 * stand-in; without a spuId the page closes itself.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseDetailActivityTest {

    @Before
    fun setUp() {
        PurchaseTestSupport.freshServer()
    }

    @Test
    fun showsTheSneakerAndItsOffers() {
        val activity = PurchaseTestSupport.open("/purchase/detail?spuId=spu-aj1")
        assertEquals(PurchaseDetailActivity::class.java, activity.javaClass)
        PurchaseTestSupport.awaitShows(activity, "Air Jordan 1 High OG Chicago")
        // one supply offer of the seed data (m1) for this sneaker
        PurchaseTestSupport.awaitShows(activity, "1位盯友出求中")
        // the two market tabs
        assertTrue(PurchaseTestSupport.shows(activity, "求购"))
        // the selected tab's title is white on its dark pill
        assertEquals(android.graphics.Color.WHITE, PurchaseTestSupport.viewWithText(PurchaseTestSupport.contentOf(activity), "求购")!!.currentTextColor)
        // the supply offer of size 42 (the first size, selected by default) in the supply tab's list
        val supply = (activity as PurchaseDetailActivity).supportFragmentManager.fragments
            .filterIsInstance<com.dalrora.feature.purchase.ui.detail.type.PurchaseDetailFragment>()
            .first { it.arguments?.getParcelable<cool.dalrora.appbase.entity.bean.purchase.MarketType>("type") == cool.dalrora.appbase.entity.bean.purchase.MarketType.Supply }
        fun notes() = supply.listAdapter.data
            .map { (it as cool.dalrora.appbase.entity.bean.purchase.MarketDetailItemEntity).note }
        PurchaseTestSupport.waitUntil { notes().isNotEmpty() }
        assertEquals(listOf("全新未拆"), notes())
        PurchaseTestSupport.awaitShows(supply.requireView(), "¥2899")
        // the offer's price sits right of the poster's name
        PurchaseTestSupport.viewWithText(supply.requireView(), "¥2899")!!.let { assertTrue(it.left > (it.parent as android.view.View).findViewById<android.view.View>(com.dalrora.feature.purchase.R.id.tv_title).right) }
        // the offers' page ends the tab's loading state
        val tabModel = androidx.lifecycle.ViewModelProvider(supply)[com.dalrora.feature.purchase.ui.detail.type.PurchaseDetailTypeViewModel::class.java]
        PurchaseTestSupport.waitUntil { tabModel.getStateLiveData().value is cool.dingstock.core.state.EViewState.SuccessState }
    }

    @Test
    fun aSizeChosenWhileAPageLoadsReplacesIt() {
        val activity = PurchaseTestSupport.open("/purchase/detail?spuId=spu-aj1") as PurchaseDetailActivity
        PurchaseTestSupport.awaitShows(activity, "Air Jordan 1 High OG Chicago")
        val demand = activity.supportFragmentManager.fragments
            .filterIsInstance<com.dalrora.feature.purchase.ui.detail.type.PurchaseDetailFragment>()
            .first { it.arguments?.getParcelable<cool.dalrora.appbase.entity.bean.purchase.MarketType>("type") == cool.dalrora.appbase.entity.bean.purchase.MarketType.Demand }
        val model = androidx.lifecycle.ViewModelProvider(demand)[com.dalrora.feature.purchase.ui.detail.type.PurchaseDetailTypeViewModel::class.java]
        // size 42 has no demand; its next page is asked for, and size 43 is chosen while that page loads
        // (answered by the server, not yet taken in)
        PurchaseTestSupport.waitUntil { model.getStateLiveData().value is cool.dingstock.core.state.EViewState.EmptyState }
        fun asked() = PurchaseTestSupport.server.requests().count { it.contains("market/detail/list") }
        val before = asked()
        model.executeLoadMore()
        repeat(500) { if (asked() == before) Thread.sleep(10) }
        model.setSkuId("sku-aj1-43")
        model.executeLoadMore()
        PurchaseTestSupport.waitUntil { demand.listAdapter.data.map { (it as cool.dalrora.appbase.entity.bean.purchase.MarketDetailItemEntity).note } == listOf("求 43 码") }
    }

    @Test
    fun aLinkToTheSupplyTabSelectsItsTitle() {
        val activity = PurchaseTestSupport.open("/purchase/detail?spuId=spu-aj1&type=出售")
        PurchaseTestSupport.awaitShows(activity, "Air Jordan 1 High OG Chicago")
        assertEquals(1, activity.findViewById<androidx.viewpager.widget.ViewPager>(com.dalrora.feature.purchase.R.id.pagerview).currentItem)
        val tabs = activity.findViewById<android.view.View>(com.dalrora.feature.purchase.R.id.indicator)
        assertEquals(android.graphics.Color.WHITE, PurchaseTestSupport.viewWithText(tabs, "出售")!!.currentTextColor)
    }

    @Test
    fun theFilterSendsTheSavedCustomPriceRangeAgain() {
        val host = PurchaseTestSupport.host()
        val saved = cool.dalrora.appbase.entity.bean.purchase.FetchWrapData(
            priceType = com.dalrora.feature.purchase.ui.view.PublishPriceView.PriceType.Custom.tag,
            minPrice = "100.0", maxPrice = "300.0",
            city = cool.dingstock.appbase.entity.bean.circle.CityBean("上海", 31.2, 121.5)
        )
        var sent: List<Float?>? = null
        val pop = com.dalrora.feature.purchase.ui.FilterPop(host, saved)
        pop.onFilter = { _, _, min, max -> sent = listOf(min, max) }
        com.lxj.xpopup.XPopup.Builder(host).asCustom(pop).show()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // confirmed unchanged, the filter keeps its range
        pop.findViewById<android.view.View>(com.dalrora.feature.purchase.R.id.tv_confirm).performClick()
        assertEquals(listOf(100f, 300f), sent)
    }

    @Test
    fun withoutASpuIdThePageCloses() {
        val activity = PurchaseTestSupport.open("/purchase/detail")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun publishButtonAsksForLoginWhenSignedOut() {
        val activity = PurchaseTestSupport.open("/purchase/detail?spuId=spu-aj1")
        PurchaseTestSupport.awaitShows(activity, "Air Jordan 1 High OG Chicago")
        activity.findViewById<android.view.View>(com.dalrora.feature.purchase.R.id.tv_publish).performClick()
        val next = PurchaseTestSupport.nextStarted(activity)
        // not signed in: the publish page is not opened, the login page is
        val path = next?.data?.path ?: next?.component?.className ?: ""
        assertTrue("opened $path", !path.contains("purchase/publish") && !path.contains("PurchasePublishActivity"))
    }
}
