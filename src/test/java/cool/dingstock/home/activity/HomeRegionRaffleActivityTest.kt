package cool.dingstock.home.activity

import androidx.viewpager.widget.ViewPager
import cool.dingstock.home.HomeTestSupport
import cool.dingstock.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The region raffles: a tab per region the user subscribed to, each page that region's raffles. */
@RunWith(RobolectricTestRunner::class)
class HomeRegionRaffleActivityTest {

    @Before
    fun setUp() {
        HomeTestSupport.freshServer()
        HomeTestSupport.signIn()
    }

    @Test
    fun showsATabPerSubscribedRegionAndItsRaffles() {
        val screen = HomeTestSupport.open("https://app.dalrora.net/region/raffle")
        assertTrue(screen is HomeRegionRaffleActivity)
        val pager = screen.findViewById<ViewPager>(R.id.home_activity_region_raffle_page)
        // The seed user subscribed to the online region only.
        HomeTestSupport.waitUntil { pager.adapter?.count == 1 }
        HomeTestSupport.waitUntil {
            HomeTestSupport.texts(HomeTestSupport.contentOf(screen)).contains("Air Jordan 1 Low Travis Scott")
        }
        val texts = HomeTestSupport.texts(HomeTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.contains("线上"))
        assertTrue(texts.toString(), texts.contains("Yeezy Boost 350 V2 Bone"))
        assertEquals(1, pager.adapter?.count)
    }
}
