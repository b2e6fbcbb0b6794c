package cool.dingstock.shoes.ui.series.comment

import cool.dingstock.find.FindTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** All comments on a series, opened from the series page's comment box. */
@RunWith(RobolectricTestRunner::class)
class ShoesCommentActivityTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
        FindTestSupport.signIn()
    }

    private fun commentsOnServer(seriesId: String): List<String> =
        FindTestSupport.get("/xserver/calendar/shoes/series/comment/page?seriesId=$seriesId")
            .getAsJsonObject("res").getAsJsonArray("data").map { it.asJsonObject.get("content").asString }

    @Test
    fun theCommentsLinkShowsTheSeriesComments() {
        val screen = FindTestSupport.open("/shoes/comment?id=s1")
        assertTrue(screen is ShoesCommentActivity)
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "Dunk 系列性价比很高") }
    }

    @Test
    fun aSentCommentIsKeptWithTheSeriesAndShown() {
        val screen = FindTestSupport.open("/shoes/comment?id=s1") as ShoesCommentActivity
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "Dunk 系列性价比很高") }
        screen.viewModel.sendComment("鞋型很正", null)
        FindTestSupport.waitUntil { commentsOnServer("s1").contains("鞋型很正") }
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "鞋型很正") }
    }
}
