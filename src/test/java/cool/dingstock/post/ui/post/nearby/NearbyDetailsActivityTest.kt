/*
 * Opens the nearby screen by link for a coordinate and a place name, after resetting the server,
 * and checks which seeded posts it lists: two expected posts appear, and 这周抽了 6 个签, a post of talk
 * t2, does not.
 */
package cool.dingstock.post.ui.post.nearby

import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Posts near a place. */
@RunWith(RobolectricTestRunner::class)
class NearbyDetailsActivityTest {

    @Before
    fun setUp() {
        PostTestSupport.freshServer()
    }

    @Test
    fun showsThePostsNearThePlace() {
        val screen = PostTestSupport.open("/circle/nearbyDetails?latitude=31.2304&longitude=121.4737&name=人民广场")
        assertTrue(screen is NearbyDetailsActivity)
        PostTestSupport.awaitShows(screen, "新入的 AJ1 芝加哥")
        assertTrue(PostTestSupport.shows(screen, "出一双 AJ1 芝加哥"))
        assertFalse(PostTestSupport.shows(screen, "这周抽了 6 个签"))
    }
}
