/*
 * Drives the sell-week page, a group's product list, by its link. open builds the link from a
 * query of groupId, brandId and an optional groupName, and items reads the list adapter's items.
 * Each test waits for the two products of group sg-1 before acting. The tests cover the shown
 * texts and a refresh that replaces rather than appends. They also cover a new intent that
 * switches the open screen to another group, a signed-in like that updates both the card and the
 * server, and an unknown group whose server error is shown with no items.
 */
package cool.dingstock.home.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter
import cool.dingstock.home.HomeTestSupport
import cool.dingstock.home.R
import cool.dingstock.home.adapter.item.HomeProductGridItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A group's products (the sell-week page), opened by the group link of the fashion screens. */
@RunWith(RobolectricTestRunner::class)
class HomeFashionSellWeekActivityTest {

    @Before
    fun setUp() {
        HomeTestSupport.freshServer()
    }

    private fun open(query: String): HomeFashionSellWeekActivity =
        HomeTestSupport.open("https://app.dalrora.net/calendar/group$query") as HomeFashionSellWeekActivity

    private fun items(screen: HomeFashionSellWeekActivity): List<*> =
        ((screen as android.app.Activity).findViewById<RecyclerView>(cool.dingstock.appbase.R.id.common_activity_list_rv).adapter as RecyclerAdapter<*>).items

    @Test
    fun showsTheGroupsProducts() {
        val screen = open("?groupId=sg-1&brandId=sb-supreme&groupName=Supreme%20春夏第%201%20周")
        HomeTestSupport.waitUntil { items(screen).size == 2 }
        val texts = HomeTestSupport.texts(HomeTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.contains("Air Jordan 1 High OG Chicago"))
        assertTrue(texts.toString(), texts.contains("Dunk Low Panda"))
        assertTrue(texts.toString(), texts.contains("Supreme 春夏第 1 周"))
        // the title's triangle and the cards' like and dislike marks read as marks
        assertTrue(texts.toString(), texts.containsAll(listOf("▼", "赞", "踩")))
    }

    @Test
    fun pullingToRefreshShowsTheProductsOnce() {
        val screen = open("?groupId=sg-1&brandId=sb-supreme")
        HomeTestSupport.waitUntil { items(screen).size == 2 }
        HomeTestSupport.pullToRefresh(screen)
        assertEquals(2, items(screen).size)
    }

    @Test
    fun anotherGroupsLinkShowsThatGroupInTheOpenScreen() {
        val screen = open("?groupId=sg-1&brandId=sb-supreme")
        HomeTestSupport.waitUntil { items(screen).size == 2 }
        val link = android.net.Uri.parse("https://app.dalrora.net/calendar/group?groupId=sg-2&brandId=sb-supreme")
        // callActivityOnNewIntent hands the link to the live activity without starting a new one;
        // settle then lets the reload finish before the checks.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(screen, android.content.Intent(android.content.Intent.ACTION_VIEW, link))
        HomeTestSupport.settle()
        assertEquals("sg-2", screen.groupId)
        // Group sg-2 holds one product, so a count of one shows the list was replaced, not added
        // to (which would give three).
        assertEquals(1, items(screen).size)
    }

    @Test
    fun likingAProductCountsOnTheServerAndOnTheCard() {
        // Liking needs a signed-in user, so signIn must run before the screen opens.
        HomeTestSupport.signIn()
        val screen = open("?groupId=sg-1&brandId=sb-supreme")
        HomeTestSupport.waitUntil { items(screen).size == 2 }
        val product = (items(screen)[0] as HomeProductGridItem).data
        // before is read from the item's own data object; the like must change that same object
        // for the later checks on isLiked and likeCount to see it.
        val before = product.likeCount
        val rv = (screen as android.app.Activity).findViewById<RecyclerView>(cool.dingstock.appbase.R.id.common_activity_list_rv)
        HomeTestSupport.layout(HomeTestSupport.contentOf(screen))
        val card: View = rv.findViewHolderForAdapterPosition(0)!!.itemView
        val likeIcon = card.findViewById<android.widget.TextView>(R.id.home_item_gird_like_icon)
        likeIcon.performClick()
        HomeTestSupport.waitUntil { product.isLiked }
        HomeTestSupport.waitUntil { likeIcon.text.toString() == "已赞" }
        assertEquals(before + 1, product.likeCount)
        // The server holds the like: the product now reads as liked.
        val detail = HomeTestSupport.server.let {
            // Reads the group straight from the test server's HTTP endpoint, outside the app, so
            // the assert proves the like was stored there and not only on the card.
            java.net.URL(it.url() + "xserver/home/streetwear/group?groupId=sg-1&brandId=sb-supreme").readText()
        }
        assertTrue(detail, detail.contains("\"liked\":true"))
    }

    @Test
    fun anUnknownGroupShowsTheServersError() {
        val screen = open("?groupId=nope&brandId=sb-supreme")
        // The error text is expected to echo the unknown id, so waiting for nope in any shown text
        // detects the error view.
        HomeTestSupport.waitUntil { HomeTestSupport.texts(HomeTestSupport.contentOf(screen)).any { it.contains("nope") } }
        assertEquals(0, items(screen).size)
    }
}
