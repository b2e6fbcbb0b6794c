/*
 * Opens post detail screens by link against the reset server and checks each action twice: first
 * that the server stored it (comment page, favorCount, vote counts), then that the screen shows
 * it. setUp resets the server and signs in before every test. postOnServer reads a post's stored
 * state straight from the server's detail reply, whatever the screen shows.
 */
package cool.dingstock.post.ui.post.detail

import cool.dingstock.appbase.mvvm.status.ViewStatus
import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A post's detail: the post, its comments, commenting, liking and voting. */
@RunWith(RobolectricTestRunner::class)
class CircleDynamicDetailActivityTest {

    @Before
    fun setUp() {
        PostTestSupport.freshServer()
        PostTestSupport.signIn()
    }

    private fun postOnServer(id: String) =
        PostTestSupport.get("/xserver/community/post/detail?id=$id").getAsJsonObject("res").getAsJsonObject("post")

    @Test
    fun thePostLinkShowsThePostAndItsComments() {
        val screen = PostTestSupport.open("/community/post?id=p1")
        assertTrue(screen is CircleDynamicDetailActivity)
        PostTestSupport.awaitShows(screen, "新入的 AJ1 芝加哥")
        PostTestSupport.awaitShows(screen, "好看！多少入的？")
        assertTrue(PostTestSupport.shows(screen, "全部评论"))
    }

    @Test
    fun aSentCommentIsKeptAndShown() {
        val screen = PostTestSupport.open("/community/post?id=p1") as CircleDynamicDetailActivity
        PostTestSupport.awaitShows(screen, "好看！多少入的？")
        screen.viewModel.sendComment("已经冲了", null)
        PostTestSupport.waitUntil {
            // nextKey=0 asks for the first comment page, where the new comment is expected.
            PostTestSupport.get("/xserver/community/comment/page?postId=p1&nextKey=0").toString().contains("已经冲了")
        }
        PostTestSupport.awaitShows(screen, "已经冲了")
    }

    @Test
    fun aLikeTapIsKeptByTheServer() {
        val screen = PostTestSupport.open("/community/post?id=p3")
        PostTestSupport.awaitShows(screen, "终于抽到隐藏款了")
        PostTestSupport.clickText(PostTestSupport.contentOf(screen), "点赞")
        // Waiting for exactly 1 ties the stored count to this one tap.
        PostTestSupport.waitUntil { postOnServer("p3").get("favorCount").asInt == 1 }
        // The like count replaces "点赞" (any other text may already hold a "1").
        PostTestSupport.waitUntil {
            PostTestSupport.layout(PostTestSupport.contentOf(screen))
            // Layout runs on every poll so the rebound row is measured, and the id limits the
            // check to the like-count view.
            screen.findViewById<android.widget.TextView>(cool.dingstock.post.R.id.tv_post_raise)?.text?.toString() == "1"
        }
    }

    @Test
    fun aVoteIsCountedAndTheResultsShow() {
        val screen = PostTestSupport.open("/community/post?id=p2")
        PostTestSupport.awaitShows(screen, "中了")
        PostTestSupport.clickText(PostTestSupport.contentOf(screen), "没中")
        PostTestSupport.waitUntil {
            // Only the 没中 option has to reach a count of 1; the other options aren't checked.
            postOnServer("p2").getAsJsonArray("votes").any { it.asJsonObject.get("content").asString == "没中" && it.asJsonObject.get("count").asInt == 1 }
        }
        // The results show only after the vote is stored, as 1票 on the screen.
        PostTestSupport.awaitShows(screen, "1票")
    }

    @Test
    fun anUnknownPostShowsAnError() {
        val screen = PostTestSupport.open("/community/post?id=nope") as CircleDynamicDetailActivity
        // nope matches no post, so the view model ends in an Error status.
        PostTestSupport.waitUntil { screen.viewModel.viewStatus.value is ViewStatus.Error }
        // No comments are loaded for a post that failed to load.
        assertEquals(0, screen.commentAdapter.data.size)
    }
}
