package cool.dingstock.post.ui.post.deal.index

import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product's deals: the product and its brand-new deal posts. */
@RunWith(RobolectricTestRunner::class)
class DealDetailsIndexActivityTest {

    @Before
    fun setUp() {
        PostTestSupport.freshServer()
    }

    @Test
    fun theDealLinkShowsTheProductAndItsDeals() {
        val screen = PostTestSupport.open("/circle/dealDetails?id=pr1")
        assertTrue(screen is DealDetailsIndexActivity)
        val name = PostTestSupport.get("/xserver/calendar/deal/search/page?productId=pr1")
            .getAsJsonObject("res").getAsJsonObject("product").getAsJsonObject("product").get("name").asString
        PostTestSupport.awaitShows(screen, name)
        PostTestSupport.awaitShows(screen, "¥2899")
        assertTrue(PostTestSupport.shows(screen, "出一双 AJ1 芝加哥"))
    }
}
