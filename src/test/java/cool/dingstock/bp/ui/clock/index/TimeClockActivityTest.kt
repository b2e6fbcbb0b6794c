/*
 * Two tests of the lab clock screen, each run on a fresh server while signed in. One waits for the
 * source grid to fill, checks that the title starts at the local-time label, and follows a tapped
 * source into the title. The other compares the positions of the offset bar, its minus and plus
 * controls, and the two mode tabs, all measured in the content root's coordinates.
 */
package cool.dingstock.bp.ui.clock.index

import android.widget.TextView
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The time clock: the server's time sources fill the grid; tapping one makes it the clock's source. */
@RunWith(RobolectricTestRunner::class)
class TimeClockActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun choosingASourceMakesItTheClocksSource() {
        val screen = BoxTestSupport.open("/lab/clock")
        assertTrue(screen is TimeClockActivity)
        BoxTestSupport.awaitShows(screen, "淘宝")
        val title = screen.findViewById<TextView>(R.id.time_title)
        assertEquals("本地时间", title.text.toString())
        BoxTestSupport.clickText(BoxTestSupport.contentOf(screen), "京东")
        // The title changes only after the tap is handled, so the test polls instead of asserting
        // at once.
        BoxTestSupport.waitUntil { title.text.toString() == "京东" }
    }

    @Test
    fun theOffsetBarLiesWideBetweenMinusAndPlus() {
        val screen = BoxTestSupport.open("/lab/clock")
        BoxTestSupport.awaitShows(screen, "淘宝")
        val root = BoxTestSupport.contentOf(screen)
        BoxTestSupport.assertTextsApart(root)
        // Each view's drawing rect is shifted into the root's coordinates so that views in
        // different parents can be compared; for example, left 100 inside a parent at left 20
        // reads as 120.
        fun box(id: Int) = android.graphics.Rect().also { r -> screen.findViewById<android.view.View>(id).let { it.getDrawingRect(r); (root as android.view.ViewGroup).offsetDescendantRectToMyCoords(it, r) } }
        val bar = box(R.id.middle_seek_bar)
        val minus = box(R.id.iv_subtract)
        val plus = box(R.id.iv_add)
        assertTrue("bar $bar", bar.width() > root.width / 2)
        // Minus must end at or before the bar's left edge and plus must start at or after its
        // right edge, so neither overlaps the bar.
        assertTrue("$minus $bar $plus", minus.right <= bar.left && plus.left >= bar.right)
        // Both controls' vertical centres must fall within the bar's top..bottom range, which
        // keeps them on the bar's row.
        assertTrue(minus.centerY() in bar.top..bar.bottom && plus.centerY() in bar.top..bar.bottom)
        // the two mode tabs share one row
        assertEquals(box(R.id.clock_type_tab).top, box(R.id.countdown_type_tab).top)
    }
}
