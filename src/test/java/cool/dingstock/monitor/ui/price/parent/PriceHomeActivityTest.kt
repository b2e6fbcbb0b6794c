package cool.dingstock.monitor.ui.price.parent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import cool.dalrora.appbase.entity.bean.calendar.PriceInfoListEntity
import cool.dingstock.monitor.ui.price.MonitorPriceFragment
import cool.dingstock.monitor.ui.price.MonitorPriceSheetFragment
import cool.dingstock.appbase.entity.bean.monitor.CommonCheckPriceEntity
import cool.dingstock.appbase.router.DcUriRequest
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.monitor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** /monitor/price: the goods strip over the sheet with each goods' price list from the server. */
@RunWith(RobolectricTestRunner::class)
class PriceHomeActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
    }

    private fun openWith(goods: ArrayList<CommonCheckPriceEntity>, selected: CommonCheckPriceEntity): Activity {
        val host = MonitorTestSupport.host()
        DcUriRequest(host, MonitorTestSupport.HOST + "/monitor/price").apply {
            putExtras(Bundle().apply {
                putParcelableArrayList("share_stock_list", goods)
                putParcelable("share_data", selected)
            })
        }.start()
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(host).nextStartedActivity ?: throw AssertionError("nothing started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    @Test
    fun opensByItsRouteAndShowsTheSelectedGoodsPrices() {
        val aj1 = CommonCheckPriceEntity(id = "c1", productId = "pr1")
        val dunk = CommonCheckPriceEntity(id = "c2", productId = "pr2")
        val screen = openWith(arrayListOf(aj1, dunk), aj1)
        assertTrue(screen is PriceHomeActivity)
        // the strip lists both goods, the first one marked as selected
        val strip = screen.findViewById<RecyclerView>(R.id.rv_top_goods)
        MonitorTestSupport.waitUntil { strip.adapter?.itemCount == 2 }
        assertTrue((screen as PriceHomeActivity).viewModel.items[0].hasSelected)
        // the sheet's first page shows pr1's name and its prices per size
        MonitorTestSupport.awaitShows(screen, "Air Jordan 1 High OG Chicago")
        val page = screen.supportFragmentManager.fragments.filterIsInstance<MonitorPriceSheetFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<MonitorPriceFragment>().first()
        val rows = page.viewBinding.recyclerView.adapter as BaseQuickAdapter<*, *>
        MonitorTestSupport.waitUntil { rows.data.isNotEmpty() }
        assertEquals(listOf("42", "43"), rows.data.filterIsInstance<PriceInfoListEntity>().map { it.size })
        assertEquals(0, screen.viewModel.selectedIndex)
    }
}
