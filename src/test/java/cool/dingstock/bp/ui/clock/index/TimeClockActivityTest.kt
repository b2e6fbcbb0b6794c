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
        BoxTestSupport.waitUntil { title.text.toString() == "京东" }
    }
}
