/*
 * Opens the brand list through the router by its link and waits until the list's RecyclerAdapter
 * holds the three brands of the seed data. One test checks that their names are shown. The other
 * checks that tapping the second row starts the sell calendar for that brand's id. Each test
 * starts from freshServer, so the count of three holds whatever ran before.
 */
package cool.dingstock.home.activity

import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter
import cool.dingstock.home.HomeTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The street-wear brand list, opened by the link the home brand row's "全部" opens. */
@RunWith(RobolectricTestRunner::class)
class HomeFashionBrandActivityTest {

    @Before
    fun setUp() {
        HomeTestSupport.freshServer()
    }

    @Test
    fun theBrandRowsLinkOpensTheListOfTheServersBrands() {
        val screen = HomeTestSupport.open("https://app.example/streetwear/brand")
        assertTrue(screen is HomeFashionBrandActivity)
        val rv = screen.findViewById<RecyclerView>(cool.dingstock.appbase.R.id.common_activity_list_rv)
        HomeTestSupport.waitUntil { (rv.adapter as RecyclerAdapter<*>).items.size == 3 }
        val texts = HomeTestSupport.texts(HomeTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.containsAll(listOf("Supreme", "Stüssy", "Palace")))
    }

    @Test
    fun aBrandOpensItsSellCalendar() {
        val screen = HomeTestSupport.open("https://app.example/streetwear/brand")
        val rv = screen.findViewById<RecyclerView>(cool.dingstock.appbase.R.id.common_activity_list_rv)
        HomeTestSupport.waitUntil { (rv.adapter as RecyclerAdapter<*>).items.size == 3 }
        HomeTestSupport.layout(HomeTestSupport.contentOf(screen))
        // The layout call just before is needed: without laid-out rows
        // findViewHolderForAdapterPosition returns null and the !! throws.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val calendar = HomeTestSupport.startedFrom(screen)
        assertTrue(calendar is HomeFashionSellCalendarActivity)
        // Position 1 is the second brand in the list, so the calendar must carry that brand's id
        // and not the first one's.
        assertEquals("sb-stussy", (calendar as HomeFashionSellCalendarActivity).brandId)
    }
}
