package cool.dingstock.monitor.ui.stock.parent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import cool.dingstock.appbase.entity.bean.monitor.CommonCheckPriceEntity
import cool.dingstock.appbase.router.DcUriRequest
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.monitor.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** /monitor/share: the stock sheet shows the selected goods' stock figures from the server. */
@RunWith(RobolectricTestRunner::class)
class MonitorStockActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
    }

    private fun openWith(goods: ArrayList<CommonCheckPriceEntity>, selected: CommonCheckPriceEntity): Activity {
        val host = MonitorTestSupport.host()
        DcUriRequest(host, MonitorTestSupport.HOST + "/monitor/share").apply {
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
    fun opensByItsRouteAndShowsTheStockOfTheSelectedGoods() {
        val panda = CommonCheckPriceEntity(id = "s1", stock = "fd1")
        val screen = openWith(arrayListOf(panda), panda)
        assertTrue(screen is MonitorStockActivity)
        MonitorTestSupport.awaitShows(screen, "全部货量(126)")
        MonitorTestSupport.awaitShows(screen, "DD1391-100")
    }

    @Test
    fun theCloseButtonClosesTheScreen() {
        val panda = CommonCheckPriceEntity(id = "s1", stock = "fd1")
        val screen = openWith(arrayListOf(panda), panda)
        MonitorTestSupport.awaitShows(screen, "全部货量(126)")
        val close = screen.window.decorView.findViewById<android.view.View>(R.id.iv_close)
        assertTrue(!screen.isFinishing)
        close.performClick()
        MonitorTestSupport.waitUntil { screen.isFinishing }
    }
}
