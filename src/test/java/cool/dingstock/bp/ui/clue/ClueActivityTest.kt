/*
 * Three tests of the clues screen, each run on a fresh server while signed in. The first checks
 * that a server clue is listed with no overlapping texts. The second checks that the channel
 * strip's marker stays put when every chip fits. The third checks that tapping a channel chip
 * starts MonitorDetailActivity showing that channel.
 */
package cool.dingstock.bp.ui.clue

import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import cool.dingstock.monitor.ui.detail.MonitorDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The clues screen lists the server's clues; a channel chip opens that channel's monitor. */
@RunWith(RobolectricTestRunner::class)
class ClueActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun showsTheServersClues() {
        val screen = BoxTestSupport.open("/bp/clue")
        assertTrue(screen is ClueActivity)
        BoxTestSupport.awaitShows(screen, "茅台 1499 预约线索")
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(screen))
    }

    @Test
    fun theChannelStripsMarkStaysAtItsStartWhenAllChipsFit() {
        val screen = BoxTestSupport.open("/bp/clue")
        BoxTestSupport.awaitShows(screen, "淘宝")
        val strip = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.coupon_type_rv)
        // A scroll range no larger than the extent means all chips fit without scrolling, which is
        // the case this test covers.
        assertTrue(strip.computeHorizontalScrollRange() <= strip.computeHorizontalScrollExtent())
        // The marker view v must not be shifted; its translationX stays 0.
        assertEquals(0f, screen.findViewById<android.view.View>(R.id.v).translationX)
    }

    @Test
    fun aChannelChipOpensThatChannel() {
        val screen = BoxTestSupport.open("/bp/clue")
        BoxTestSupport.awaitShows(screen, "淘宝")
        BoxTestSupport.clickText(BoxTestSupport.contentOf(screen), "淘宝")
        val channel = BoxTestSupport.startedFrom(screen)
        // The class name is passed as the message so a failure shows which activity was started
        // instead.
        assertTrue(channel.javaClass.name, channel is MonitorDetailActivity)
        BoxTestSupport.awaitShows(channel, "淘宝线索与抢购")
    }
}
