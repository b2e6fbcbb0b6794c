package com.dalrora.raffle.ui.goods

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import com.dalrora.feature.purchase.PurchaseTestSupport
import com.dalrora.raffle.ui.recommend.SaleRecommendFragment
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import cool.dalrora.appbase.entity.bean.raffle.RaffleProductEntity
import cool.dalrora.mobile.activity.HomeIndexActivity
import cool.dingstock.appbase.adapter.MyFragmentPageAdapter
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The pages of the home's 发售 tab end what a pull starts: a pull on 热卖 reloads it and puts the
 * list back in place, and the end of 推荐's upcoming list, reached, loads its next page and puts the
 * list back, while 热卖, which pages through its list's own load-more, loads nothing through its
 * refresh layout.
 */
@RunWith(RobolectricTestRunner::class)
class SalePullToRefreshTest {

    @Before
    fun setUp() {
        PurchaseTestSupport.freshServer()
    }

    @After
    fun tearDown() {
        PurchaseTestSupport.close()
    }

    /** The home's 发售 tab, its pages loaded. */
    private fun sale(): Fragment {
        val home = PurchaseTestSupport.launch(Intent(ApplicationProvider.getApplicationContext(), HomeIndexActivity::class.java))
        val tabs = home.findViewById<TabLayout>(cool.dingstock.mobile.R.id.home_activity_bottom_tab_view)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == "sale" }.select()
        val sale = (home as HomeIndexActivity).supportFragmentManager.findFragmentByTag("sale")!!
        PurchaseTestSupport.waitUntil { sale.childFragmentManager.fragments.any { it is TopGoodsFragment } }
        PurchaseTestSupport.settle()
        return sale
    }

    /** The 发售 tab's page of class F, turned to as a tap on its title does. */
    private inline fun <reified F : Fragment> Fragment.page(): F {
        val pager = requireView().findViewById<ViewPager>(com.dalrora.raffle.R.id.home_fragment_vp)
        val adapter = pager.adapter as MyFragmentPageAdapter
        pager.currentItem = (0 until adapter.count).first { adapter.getItem(it) is F }
        shadowOf(Looper.getMainLooper()).idle()
        return adapter.getItem(pager.currentItem) as F
    }

    private fun asked(path: String) = PurchaseTestSupport.server.requests().count { it.contains(path) }

    /** A finger on the banner at the page's top (a drag begun on the list scrolls the list) drags it down by 300dp and lets go. */
    private fun pull(layout: View) {
        val down = SystemClock.uptimeMillis()
        val dy = 300 * layout.resources.displayMetrics.density
        fun touch(action: Int, y: Float) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, layout.width / 2f, 10 + y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, dy * i / 20)
        touch(MotionEvent.ACTION_UP, dy)
    }

    /** Runs the layout's animation, waits for the page's answer to what it asked, and lets the layout close. */
    private fun awaitAnswer(path: String, before: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        PurchaseTestSupport.waitUntil { asked(path) > before }
        PurchaseTestSupport.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun aPullOnHotGoodsReloadsItAndPutsTheListBack() {
        val vb = sale().page<TopGoodsFragment>().viewBinding
        val before = asked("/xserver/calendar/tide/top/list")
        pull(vb.goodsRefresh)
        awaitAnswer("/xserver/calendar/tide/top/list", before)
        assertEquals(RefreshState.None, vb.goodsRefresh.state)
        assertEquals(0f, vb.scrollParent.translationY)
    }

    @Test
    fun theUpcomingListsEndLoadsItsNextPageAndPutsTheListBack() {
        val sale = sale()
        val vb = sale.page<SaleRecommendFragment>().viewBinding
        val before = asked("/xserver/calendar/recommend/upcoming/page")
        assertTrue(vb.smRefresh.autoLoadMore())
        awaitAnswer("/xserver/calendar/recommend/upcoming/page", before)
        assertEquals(RefreshState.None, vb.smRefresh.state)
        assertEquals(0f, vb.layoutContent.translationY)
        // 热卖 sets no load-more listener on its refresh layout: its end loads nothing through it
        assertFalse(sale.page<TopGoodsFragment>().viewBinding.goodsRefresh.autoLoadMore())
    }

    @Test
    fun theUpcomingListsEndListsEachReleaseOnceAndThenAsksNoMore() {
        val vb = sale().page<SaleRecommendFragment>().viewBinding
        val before = asked("/xserver/calendar/recommend/upcoming/page")
        assertTrue(vb.smRefresh.autoLoadMore())
        awaitAnswer("/xserver/calendar/recommend/upcoming/page", before)
        val names = (vb.rvOnSale.adapter as DcBaseBinderAdapter).getDataList().map { (it as RaffleProductEntity).name }
        assertEquals(listOf("Air Jordan 1 Low Travis Scott", "Yeezy Boost 350 V2 Bone"), names)
        // the next page came back empty: the list's end asks for no more
        assertFalse(vb.smRefresh.autoLoadMore())
    }
}
