/*
 * Checks the replies screen of comment c1 under post p1. One test reaches it by tapping the
 * comment's reply row on the post detail. The other opens it by link, sends a reply through the
 * view model, and waits until the server's comment detail holds that reply before it must show.
 * setUp resets the server and signs in before each test.
 */
package cool.dingstock.post.ui.post.comment

import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A comment's replies, opened from the reply row under the comment. */
@RunWith(RobolectricTestRunner::class)
class CircleSubCommentDetailActivityTest {

    @Before
    fun setUp() {
        PostTestSupport.freshServer()
        PostTestSupport.signIn()
    }

    @Test
    fun theReplyRowOfACommentOpensItsReplies() {
        val detail = PostTestSupport.open("/community/post?id=p1")
        PostTestSupport.awaitShows(detail, "原价抽到的")
        PostTestSupport.clickText(PostTestSupport.contentOf(detail), "原价抽到的")
        val screen = PostTestSupport.startedFrom(detail)
        assertTrue(screen is CircleSubCommentDetailActivity)
        PostTestSupport.awaitShows(screen, "原价抽到的")
        assertTrue(PostTestSupport.shows(screen, "好看！多少入的？"))
    }

    @Test
    fun aReplyIsKeptUnderTheComment() {
        val screen = PostTestSupport.open("/community/subComments?id=c1&postId=p1") as CircleSubCommentDetailActivity
        PostTestSupport.awaitShows(screen, "原价抽到的")
        screen.viewModel.sendComment("求链接", null)
        PostTestSupport.waitUntil {
            // The server is checked first, so the awaitShows that follows proves the screen shows
            // the stored reply.
            PostTestSupport.get("/xserver/community/comment/detail?id=c1").toString().contains("求链接")
        }
        PostTestSupport.awaitShows(screen, "求链接")
    }
}
