/*
 * Opens the heavy release screen with a two-item list and its second item as the tapped cell. It
 * checks that the pager starts on that item and that tapping the first cover turns the pager back
 * to page 0.
 */
package cool.dingstock.calendar.ui.raffle

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cool.dingstock.appbase.entity.bean.home.CalenderProductEntity
import cool.dingstock.calendar.CalendarTestSupport
import cool.dingstock.calendar.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The featured releases as the calendar's strip opens them (/calendar/heavy/release with the strip's
 * sneakers and the tapped one). Seed: the Yeezy (pr4) has one raffle, the Travis Scott low (pr3) two.
 */
@RunWith(RobolectricTestRunner::class)
class HeavyReleaseActivityTest {

    @Before
    fun setUp() {
        CalendarTestSupport.freshServer()
    }

    @Test
    fun opensOnTheTappedSneakerAndACoverTurnsToItsPage() {
        // Only the ids are filled in; the names and raffle counts awaited below come from the
        // server's seed for each id.
        val list = arrayListOf(CalenderProductEntity(id = "pr3"), CalenderProductEntity(id = "pr4"))
        val screen = CalendarTestSupport.open("/calendar/heavy/release") {
            it.put("list", list)
            it.put("cell", list[1])
        }
        CalendarTestSupport.awaitShows(screen, "Yeezy Boost 350 V2 Bone")
        CalendarTestSupport.awaitShows(screen, "1 个发售渠道")
        val covers = screen.findViewById<RecyclerView>(R.id.rv_top_release)
        // The layout pass makes the covers list create its view holders;
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        CalendarTestSupport.layout(CalendarTestSupport.contentOf(screen))
        val pages = screen.findViewById<ViewPager2>(R.id.vp_heavy_raffles)
        // Page 1 matches list[1], the cell passed in.
        assertEquals(1, pages.currentItem)
        covers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The page turns within the click, while the first product's texts only arrive later,
        // hence the awaits that follow.
        assertEquals(0, pages.currentItem)
        CalendarTestSupport.awaitShows(screen, "Air Jordan 1 Low Travis Scott")
        CalendarTestSupport.awaitShows(screen, "2 个发售渠道")
    }
}
