/*
 * Opens /region/comment with a product id and a productBean extra written as JSON. It checks the
 * header built from that extra, the seeded comments, and posting a new comment through the
 * activity's comment dialog. serverComments() reads comment contents straight from the server, so
 * a post is checked where it is stored as well as on screen. The last test likes one comment
 * first, so the adapter holds both section headings, then checks where the new comment lands
 * between them.
 */
package cool.dingstock.monitor.ui.regoin.comment

import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The comments on a raffle product. */
@RunWith(RobolectricTestRunner::class)
class HomeRaffleCommentActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    /**
     * Maps each entry of res.data for pr1 to its content string, so a saved comment can be matched
     * by its text.
     */
    private fun serverComments(): List<String> =
        MonitorTestSupport.get("/xserver/calendar/product/comment/page?productId=pr1").getAsJsonObject("res")
            .getAsJsonArray("data").map { it.asJsonObject.get("content").asString }

    @Test
    fun showsTheProductAndItsCommentsAndPostsANewOne() {
        val screen = MonitorTestSupport.open("/region/comment?id=pr1&commentType=tide") {
            // The header's name comes from this JSON extra. It is awaited right after opening,
            // before any comment.
            it.putExtra("productBean", """{"name":"Air Jordan 1 High OG Chicago","price":"1299","raffleCount":2}""")
        }
        assertTrue(screen is HomeRaffleCommentActivity)
        MonitorTestSupport.awaitShows(screen, "Air Jordan 1 High OG Chicago")
        MonitorTestSupport.awaitShows(screen, "这双必须冲")

        val comments = screen as HomeRaffleCommentActivity
        // The edit layer is opened first, as a user would, before text goes into the dialog's
        // field and send is pressed.
        comments.getEditLayer().performClick()
        comments.commentDialog.binding.commentEt.setText("抽中了")
        comments.commentDialog.binding.sendBtn.performClick()
        // The server's copy is awaited before the screen text, so the comment shown is one that
        // was saved.
        MonitorTestSupport.waitUntil { serverComments().contains("抽中了") }
        MonitorTestSupport.awaitShows(screen, "抽中了")
    }

    @Test
    fun aTideGoodsCommentsOpenAndTakeANewOne() {
        // 热卖 and 潮玩 rows open their good's comments with the tide's id (calendar.json td4)
        val screen = MonitorTestSupport.open("/region/comment?id=td4&commentType=tide") {
            // This bean carries title instead of name, and the header must still show it.
            it.putExtra("productBean", """{"title":"数字藏品 限定徽章","price":"19.9"}""")
        }
        MonitorTestSupport.awaitShows(screen, "数字藏品 限定徽章")
        val comments = screen as HomeRaffleCommentActivity
        comments.getEditLayer().performClick()
        comments.commentDialog.binding.commentEt.setText("想收一个")
        comments.commentDialog.binding.sendBtn.performClick()
        MonitorTestSupport.awaitShows(screen, "想收一个")
        // After posting to the tide id, the screen must not show 不存在.
        assertFalse(MonitorTestSupport.shows(screen, "不存在"))
    }

    @Test
    fun aNewCommentGoesUnderTheNewestHeadingWhenHotCommentsShow() {
        // a liked comment makes the 热门评论 section above 最新评论
        MonitorTestSupport.post("/xserver/calendar/comment/favor", """{"commentId":"c4","favor":true}""")
        val screen = MonitorTestSupport.open("/region/comment?id=pr1&commentType=tide") {
            it.putExtra("productBean", """{"name":"Air Jordan 1 High OG Chicago","price":"1299","raffleCount":2}""")
        } as HomeRaffleCommentActivity
        // The headings sit in the adapter's data as plain strings, mixed in with comment beans.
        MonitorTestSupport.waitUntil { screen.commentAdapter.data.contains("热门评论") && screen.commentAdapter.data.contains("最新评论") }
        screen.getEditLayer().performClick()
        screen.commentDialog.binding.commentEt.setText("第一个抽中")
        screen.commentDialog.binding.sendBtn.performClick()
        // Returns -1 until the new comment is in the adapter.
        fun posted() = screen.commentAdapter.data.indexOfFirst { (it as? CircleDynamicDetailCommentsBean)?.content == "第一个抽中" }
        MonitorTestSupport.waitUntil { posted() >= 0 }
        val data = screen.commentAdapter.data
        // The new comment must sit directly after the 最新评论 heading. For example, a heading at
        // index 3 means the comment is at 4. The failure message prints the whole data list, with
        // comments shown by their content.
        assertEquals(data.map { (it as? CircleDynamicDetailCommentsBean)?.content ?: it }.toString(), data.indexOf("最新评论") + 1, posted())
    }
}
