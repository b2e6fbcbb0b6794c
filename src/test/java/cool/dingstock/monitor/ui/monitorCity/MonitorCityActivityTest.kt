/*
 * Opens the monitored-city screen for channel ch-store-sh, picks 广东省 in the province list and taps
 * cities in the right-hand list. Each tap is checked against the server's isSelect flag through
 * selected() and against the count in the title. The title counts every city while none is chosen,
 * and after that only the chosen ones, so it goes from 4 to 1 after the first tap. The second test
 * taps two cities before any answer arrives and expects both to be saved and shown selected.
 */
package cool.dingstock.monitor.ui.monitorCity

import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.monitor.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** /monitor/monitor_city: a channel's watched cities by province, switched one by one. */
@RunWith(RobolectricTestRunner::class)
class MonitorCityActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    /**
     * Reads the isSelect flag of the named city from the server's city list for this channel.
     */
    private fun selected(city: String): Boolean =
        MonitorTestSupport.groupedFlag("/xserver/monitor/custom/city/list?channelId=ch-store-sh", "cities", city, "isSelect")

    @Test
    fun listsTheCitiesOfTheChosenProvinceAndTapWatchesOne() {
        val screen = MonitorTestSupport.open("/monitor/monitor_city?channelId=ch-store-sh")
        assertTrue(screen is MonitorCityActivity)
        // nothing chosen yet: the title counts every city
        MonitorTestSupport.awaitShows(screen, "监控城市(4)")
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "广东省")
        val cities = screen.findViewById<RecyclerView>(R.id.rv_right)
        MonitorTestSupport.awaitShows(cities, "深圳")
        // The tap is limited to rv_right, so it lands on the city row and not on another view with
        // the same text.
        MonitorTestSupport.clickText(cities, "深圳")
        MonitorTestSupport.waitUntil { selected("深圳") }
        // With one city chosen, the title counts only that city: 4 before the tap, 1 after.
        MonitorTestSupport.awaitShows(screen, "监控城市(1)")
    }

    @Test
    fun twoCitiesTappedOneRightAfterTheOtherBothTurnWatched() {
        val screen = MonitorTestSupport.open("/monitor/monitor_city?channelId=ch-store-sh")
        MonitorTestSupport.awaitShows(screen, "监控城市(4)")
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "广东省")
        val cities = screen.findViewById<RecyclerView>(R.id.rv_right)
        MonitorTestSupport.awaitShows(cities, "深圳")
        // 广州, then 深圳 before the server has answered for 广州
        val guangzhou = MonitorTestSupport.viewWithText(cities, "广州")!!
        val shenzhen = MonitorTestSupport.viewWithText(cities, "深圳")!!
        // Clicking the item views directly fires both taps back to back, so the second starts
        // before the first has been answered.
        cities.findContainingViewHolder(guangzhou)!!.itemView.performClick()
        cities.findContainingViewHolder(shenzhen)!!.itemView.performClick()
        MonitorTestSupport.waitUntil { selected("广州") && selected("深圳") }
        // settle() runs once the server holds both cities, so the screen can take in both answers
        // before the title and rows are read.
        MonitorTestSupport.settle()
        MonitorTestSupport.awaitShows(screen, "监控城市(2)")
        // both rows show what the server now holds
        assertTrue("广州", MonitorTestSupport.viewWithText(cities, "广州")!!.isSelected)
        assertTrue("深圳", MonitorTestSupport.viewWithText(cities, "深圳")!!.isSelected)
    }
}
