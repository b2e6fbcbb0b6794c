/*
 * Drives the sell calendar screen by its link. open appends a query of brandId and an optional
 * groupName and casts the started screen, and list reaches its RecyclerView. Each test waits until
 * the adapter holds the brand's two groups before looking. The tests cover four things: the texts
 * shown, and that tapping a group starts the sell-week screen with both ids. They also cover that
 * a pull to refresh replaces the groups rather than appending them, and that a link without
 * brandId finishes the screen.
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

/** A brand's sell calendar, opened by the link the brand list and the brand row use. */
@RunWith(RobolectricTestRunner::class)
class HomeFashionSellCalendarActivityTest {

    @Before
    fun setUp() {
        HomeTestSupport.freshServer()
    }

    private fun list(screen: HomeFashionSellCalendarActivity): RecyclerView =
        (screen as android.app.Activity).findViewById(cool.dingstock.appbase.R.id.common_activity_list_rv)

    private fun open(query: String): HomeFashionSellCalendarActivity =
        HomeTestSupport.open("https://app.dalrora.net/streetwear/sell/calendar$query") as HomeFashionSellCalendarActivity

    @Test
    fun showsTheBrandsGroupsUnderTheirWeekAndTakesTheTitleFromTheLink() {
        val screen = open("?brandId=sb-supreme&groupName=Supreme")
        HomeTestSupport.waitUntil { (list(screen).adapter as RecyclerAdapter<*>).items.size == 2 }
        val texts = HomeTestSupport.texts(HomeTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.contains("Supreme 春夏第 1 周"))
        assertTrue(texts.toString(), texts.contains("夹克与帽子 8 件"))
        // This bare name can only come from the link's groupName, since the server's group title
        // carries more text.
        assertTrue(texts.toString(), texts.contains("Supreme"))
    }

    @Test
    fun aGroupOpensItsSellWeekPage() {
        val screen = open("?brandId=sb-supreme")
        HomeTestSupport.waitUntil { (list(screen).adapter as RecyclerAdapter<*>).items.size == 2 }
        HomeTestSupport.layout(HomeTestSupport.contentOf(screen))
        list(screen).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val week = HomeTestSupport.startedFrom(screen)
        assertTrue(week is HomeFashionSellWeekActivity)
        week as HomeFashionSellWeekActivity
        // Position 0 is the first group, so its id and the brand id from the link must both be
        // handed on to the week screen.
        assertEquals("sg-1", week.groupId)
        assertEquals("sb-supreme", week.brandId)
    }

    @Test
    fun pullingToRefreshShowsTheGroupsOnce() {
        val screen = open("?brandId=sb-supreme")
        HomeTestSupport.waitUntil { (list(screen).adapter as RecyclerAdapter<*>).items.size == 2 }
        HomeTestSupport.pullToRefresh(screen)
        // Two, not four: the reloaded groups must replace the shown ones instead of being added
        // after them.
        assertEquals(2, (list(screen).adapter as RecyclerAdapter<*>).items.size)
    }

    @Test
    fun withoutABrandTheScreenCloses() {
        // An empty query leaves brandId absent, so the screen is expected to be finishing as soon
        // as open returns.
        val screen = open("")
        assertTrue(screen.isFinishing)
    }
}
