package cool.dingstock.monitor

import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The monitor index: recommended monitor cards from the server. */
@RunWith(RobolectricTestRunner::class)
class MonitorIndexActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
    }

    @Test
    fun showsTheRecommendedFeeds() {
        val screen = Robolectric.buildActivity(MonitorIndexActivity::class.java).setup().get()
        MonitorTestSupport.awaitShows(screen, "Dunk Low Panda 补货")
        MonitorTestSupport.assertTextsApart(MonitorTestSupport.contentOf(screen))
    }
}
