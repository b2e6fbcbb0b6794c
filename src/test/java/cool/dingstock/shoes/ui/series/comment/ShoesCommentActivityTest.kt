/*
 * Opens the series comment screen for s1 by link, with a reset server and a signed-in user, and
 * waits for the seed comment. It checks that sendComment on the view model stores the text on the
 * server and shows it. It also checks where the title, the close button, the bottom bar and the
 * input sheet are laid out. commentsOnServer reads the server's comment page directly, so a stored
 * comment can be told apart from one that is only drawn.
 */
package cool.dingstock.shoes.ui.series.comment

import cool.dingstock.find.FindTestSupport
import org.junit.Assert.assertEquals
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

    /**
     * Returns the content of each entry in res.data, or an empty list when the series has no
     * comments.
     */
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
        // Waiting on the server first and the screen second separates a send that never arrived
        // from one that arrived but was not redrawn.
        FindTestSupport.waitUntil { commentsOnServer("s1").contains("鞋型很正") }
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "鞋型很正") }
    }

    @Test
    fun theTitleAndCloseSitAtTheTopTheBarAtTheBottomAndTheSheetHasAWideBox() {
        val screen = FindTestSupport.open("/shoes/comment?id=s1") as ShoesCommentActivity
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "Dunk 系列性价比很高") }
        val vb = screen.viewBinding
        // the loading view over the list goes once the comments are there
        FindTestSupport.waitUntil { screen.findViewById<android.view.View>(cool.dingstock.shoes.R.id.status_layout_loading_layer)?.isShown != true }
        FindTestSupport.layout(vb.root)
        val close = vb.homeItemProductCommentDel
        // The close button must be visible, have width and end past the midline, which places it
        // on the right.
        assertTrue("title ${vb.titleLayer.top} close ${close.width}", vb.titleLayer.top == 0 && close.isShown && close.width > 0 && close.right > vb.root.width / 2)
        // The comment bar's bottom equals the root's height, so it touches the bottom edge.
        assertEquals(vb.root.height, vb.commentLayout.root.bottom)
        // the input sheet as show_keyboard opens it: a wide box with a hint, 发送 at its end
        val sheet = screen.commentDialog.binding
        FindTestSupport.layout(sheet.root)
        assertTrue("box ${sheet.commentEt.width} send ${sheet.sendBtn.left}", sheet.commentEt.width > sheet.root.width / 2 && !sheet.commentEt.hint.isNullOrEmpty() && sheet.sendBtn.left >= sheet.commentEt.right)
    }
}
