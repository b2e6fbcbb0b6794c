/*
 * Opens the more-posts route for talk t1 through the app's router, with the path placed under the
 * app's host. It checks that the started activity shows the talk's name and one of its seeded
 * posts.
 */
package cool.dingstock.post.activity

import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** More posts of a talk. */
@RunWith(RobolectricTestRunner::class)
class MoreVideoActivityTest {

    @Before
    fun setUp() {
        PostTestSupport.freshServer()
    }

    @Test
    fun showsTheTalkAndItsPosts() {
        val screen = PostTestSupport.open("/post/moreView?id=t1")
        assertTrue(screen is MoreVideoActivity)
        PostTestSupport.awaitShows(screen, "今日穿搭")
        PostTestSupport.awaitShows(screen, "新入的 AJ1 芝加哥")
    }
}
