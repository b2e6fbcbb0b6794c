/*
 * Opens /region/raffle with a session and checks that the route resolves to
 * HomeRegionRaffleActivity, then waits for its 线上 entry to show.
 */
package cool.dingstock.monitor.ui.regoin.raffle

import cool.dingstock.home.activity.HomeRegionRaffleActivity
import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app host's /region/raffle (HomeConstant.Uri.REGION_RAFFLE) opens the region raffles. */
@RunWith(RobolectricTestRunner::class)
class RegionRaffleRouteTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun theAppHostsRouteOpensTheRegionRaffles() {
        val screen = MonitorTestSupport.open("/region/raffle")
        assertTrue(screen is HomeRegionRaffleActivity)
        // Awaiting 线上 shows that the screen went on to display content, not just that it opened.
        MonitorTestSupport.awaitShows(screen, "线上")
    }
}
