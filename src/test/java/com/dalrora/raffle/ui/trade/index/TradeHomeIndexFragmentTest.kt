package com.dalrora.raffle.ui.trade.index

import android.Manifest
import android.os.Looper
import android.view.View
import com.dalrora.feature.purchase.PurchaseTestSupport
import com.dalrora.raffle.R
import com.sankuai.waimai.router.Router
import cool.dalrora.appbase.serviceloader.ITradeFragmentServer
import cool.dalrora.appbase.serviceloader.TradeType
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import cool.dingstock.appbase.entity.bean.tide.TideItemEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The trade market page, as the sale home gets it from the app's service loader: it lists the
 * tides of the server stand-in a sale day at a time, and a like on a row reaches the server and is counted;
 * 提醒 subscribes the row and a tap on the row opens its buy link.
 */
@RunWith(RobolectricTestRunner::class)
class TradeHomeIndexFragmentTest {

    @Before
    fun setUp() {
        PurchaseTestSupport.freshServer()
    }

    private fun showTradePage(): TradeHomeIndexFragment {
        val server = Router.getService(ITradeFragmentServer::class.java, "TideFragment")
            ?: throw AssertionError("no trade fragment service")
        val fragment = server.getTradeFragmentByType(TradeType.GarageKit) as TradeHomeIndexFragment
        val host = PurchaseTestSupport.host()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * Loads the page's days one after another, as scrolling to the bottom does, until the page says
     * there are no more; the rows shown.
     */
    private fun pageToTheEnd(fragment: TradeHomeIndexFragment): List<Any> {
        // the page takes up the server's days when it loads (here they come after the first load)
        val vm = fragment.viewModel
        PurchaseTestSupport.waitUntil { vm.serverTimeList.isNotEmpty() && vm.loadingState.value == true }
        vm.loadingState.value = null
        vm.selectTime(System.currentTimeMillis())
        PurchaseTestSupport.waitUntil { vm.loadingState.value == true }
        val rv = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.tide_rv)
        val adapter = rv.adapter as com.chad.library.adapter.base.BaseBinderAdapter
        val more = adapter.loadMoreModule
        PurchaseTestSupport.waitUntil(20_000) {
            if (more.loadMoreStatus == LoadMoreStatus.Complete && adapter.data.isNotEmpty()) more.loadMoreToLoading()
            more.loadMoreStatus == LoadMoreStatus.End
        }
        return adapter.data
    }

    @Test
    fun listsEachTideOfTheServerOnceByItsDay() {
        val fragment = showTradePage()
        val tides = pageToTheEnd(fragment).filterIsInstance<TideItemEntity>().map { it.id }
        assertEquals(listOf("td1", "td2", "td3"), tides)
        val shown = PurchaseTestSupport.texts(fragment.requireView())
        assertTrue(shown.toString(), shown.any { it.contains("SKULLPANDA") })
    }

    @Test
    fun aLikeIsCountedOnTheServerAndTheRowsOtherControlsReachTheirActions() {
        PurchaseTestSupport.signIn()
        val fragment = showTradePage()
        val data = pageToTheEnd(fragment)
        val rv = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.tide_rv)
        val row = data.indexOfFirst {
            it is cool.dingstock.appbase.entity.bean.tide.TideItemEntity && it.id == "td1"
        }
        val entity = data[row] as cool.dingstock.appbase.entity.bean.tide.TideItemEntity
        val before = entity.likeCount
        PurchaseTestSupport.layout(fragment.requireView())
        val holder = rv.findViewHolderForAdapterPosition(row) ?: throw AssertionError("row $row not laid out")
        holder.itemView.findViewById<View>(R.id.like_layer).performClick()
        PurchaseTestSupport.waitUntil { entity.liked }
        assertTrue(entity.likeCount == before + 1)
        val tides = PurchaseTestSupport.post("/xserver/calendar/tide/list", """{"date":${entity.saleDate},"type":"tide"}""")
        assertTrue(tides.toString(), tides.toString().contains("\"liked\":true"))
        // 提醒 and the row itself are tappable controls that reach the reminder and the buy link
        val remind = holder.itemView.findViewById<View>(R.id.clock_layer)
        val buy = holder.itemView.findViewById<View>(R.id.cl_item)
        assertTrue("${remind.height} ${buy.height}", remind.height > 0 && buy.height > 0)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        remind.performClick()
        PurchaseTestSupport.waitUntil { entity.isSubscribe }
        buy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertTrue("${opened?.toUri(0)}", opened?.toUri(0)?.contains("td1") == true)
    }
}
