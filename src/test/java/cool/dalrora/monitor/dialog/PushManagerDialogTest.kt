package cool.dalrora.monitor.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cool.dalrora.monitor.R
import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The push settings of a category's channels. */
@RunWith(RobolectricTestRunner::class)
class PushManagerDialogTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    private fun subscribed(channelId: String): Boolean =
        MonitorTestSupport.get("/xserver/monitor/category/channel/list?id=mc-sneaker").getAsJsonArray("res")
            .map { it.asJsonObject }.first { it.get("id").asString == channelId }.get("subscribed").asBoolean

    private fun show(): PushManagerDialog {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PushManagerDialog().apply { categoryId = "mc-sneaker" }
        dialog.show(host.supportFragmentManager, "PushManagerDialog")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun listsTheCategorysChannels() {
        val dialog = show()
        val root = dialog.requireView()
        MonitorTestSupport.awaitShows(root, "SNKRS 补货")
        MonitorTestSupport.awaitShows(root, "adidas 官网")
    }

    @Test
    fun theButtonOfAChannelWithoutPushTurnsItOnOnTheServer() {
        val dialog = show()
        val root = dialog.requireView()
        MonitorTestSupport.awaitShows(root, "SNKRS 补货")
        assertEquals(false, subscribed("ch-store-sh"))
        val list = root.findViewById<RecyclerView>(R.id.rv)
        MonitorTestSupport.layout(list)
        var row: View? = null
        for (i in 0 until list.childCount) {
            val v = list.getChildAt(i)
            if (MonitorTestSupport.shows(v, "上海门店")) row = v
        }
        row!!.findViewById<View>(R.id.card_btn).performClick()
        MonitorTestSupport.waitUntil { subscribed("ch-store-sh") }
    }
}
