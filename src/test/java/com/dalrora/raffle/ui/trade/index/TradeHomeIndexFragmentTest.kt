package com.dalrora.raffle.ui.trade.index

import android.os.Looper
import android.view.View
import com.dalrora.feature.purchase.PurchaseTestSupport
import com.dalrora.raffle.R
import com.sankuai.waimai.router.Router
import cool.dalrora.appbase.serviceloader.ITradeFragmentServer
import cool.dalrora.appbase.serviceloader.TradeType
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The trade market page, as the sale home gets it from the app's service loader: it lists the
 * tides of the server stand-in by sale day, and a like on a row reaches the server and is counted.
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

    @Test
    fun listsTheTidesOfTheServer() {
        val fragment = showTradePage()
        PurchaseTestSupport.waitUntil {
            PurchaseTestSupport.texts(fragment.requireView()).any { it.contains("SKULLPANDA") }
        }
        val shown = PurchaseTestSupport.texts(fragment.requireView())
        assertTrue(shown.toString(), shown.any { it.contains("潮流手办限定款") })
    }

    @Test
    fun aLikeIsCountedOnTheServer() {
        PurchaseTestSupport.signIn()
        val fragment = showTradePage()
        PurchaseTestSupport.waitUntil {
            PurchaseTestSupport.texts(fragment.requireView()).any { it.contains("SKULLPANDA") }
        }
        val rv = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.tide_rv)
        val data = (rv.adapter as com.chad.library.adapter.base.BaseBinderAdapter).data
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
        val tides = PurchaseTestSupport.post("/xserver/calendar/tide/list", """{"date":0,"type":"tide"}""")
        assertTrue(tides.toString(), tides.toString().contains("\"liked\":true"))
    }
}
