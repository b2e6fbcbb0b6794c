/*
 * Opens /region/list with location permissions granted and feeds the shadowed LocationManager a
 * position. It then checks that the region list appears and that tapping a region turns on its
 * subscribed flag at the server. subscribed() reads that flag from the server's grouped region
 * list, so the test checks stored state and not only the screen. A second test lays out the whole
 * window and checks the widths of the index bar and of the list beside it.
 */
package cool.dingstock.monitor.regions

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.monitor.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The monitor center's regions. */
@RunWith(RobolectricTestRunner::class)
class MonitorCenterRegionsActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
        // the region list asks for the location first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Flattens every group's "data" array and picks the entry whose objectId equals id. first()
     * throws if no region has that id, which fails the test.
     */
    private fun subscribed(id: String): Boolean =
        MonitorTestSupport.get("/xserver/calendar/region/group?type=cn_region").getAsJsonArray("res")
            .flatMap { it.asJsonObject.getAsJsonArray("data").map { r -> r.asJsonObject } }
            .first { it.get("objectId").asString == id }.get("subscribed").asBoolean

    @Test
    fun listsTheRegionsAndSubscribesTheTappedOne() {
        val screen = MonitorTestSupport.open("/region/list")
        assertTrue(screen is MonitorCenterRegionsActivity)
        // the device reports where it is (in Shanghai)
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // The position is simulated inside the waited condition and on every provider, so it is
        // sent again each time the condition is checked until 北京 shows.
        MonitorTestSupport.waitUntil {
            locations.allProviders.forEach { provider ->
                shadowOf(locations).simulateLocation(Location(provider).apply { latitude = 31.23; longitude = 121.47 })
            }
            MonitorTestSupport.shows(screen, "北京")
        }
        MonitorTestSupport.awaitShows(screen, "北京")
        MonitorTestSupport.awaitShows(screen, "上海")
        // The region starts unsubscribed on the server, so the later wait proves that the tap
        // changed it.
        assertTrue(!subscribed("rg-sh"))
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "上海")
        MonitorTestSupport.waitUntil { subscribed("rg-sh") }
        // the subscribed region reads in another colour than the others
        val row = { name: String -> MonitorTestSupport.viewWithText(MonitorTestSupport.contentOf(screen), name)!! }
        // The colour is compared against 北京's row rather than a fixed value, so the check does not
        // depend on a particular colour resource.
        MonitorTestSupport.waitUntil { row("上海").currentTextColor != row("北京").currentTextColor }
    }

    @Test
    fun theListBesideTheIndexBarHasTheWidth() {
        val screen = MonitorTestSupport.open("/region/list")
        // Laying out the decor view gives the views real sizes. Without it, both widths read below
        // would stay 0.
        MonitorTestSupport.layout(screen.window.decorView)
        val bar = screen.findViewById<View>(R.id.monitor_index_bar)
        // The bar must be narrow (1 to 200 px) while the list is wider than 800 px, so the list
        // takes the remaining width instead of being squeezed.
        assertTrue(bar.width in 1..200)
        assertTrue(screen.findViewById<View>(R.id.monitor_edit_channel_rv).width > 800)
    }
}
