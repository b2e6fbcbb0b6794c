/*
 * Opens the launch video through the router with a URL-encoded video link as its url parameter,
 * then taps 跳过 and checks that the screen finishes.
 */
package cool.dingstock.mobile.activity.launch.video

import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launch video plays the link's video until 跳过 closes it. */
@RunWith(RobolectricTestRunner::class)
class LaunchVideoActivityTest {

    @Test
    fun skipClosesTheVideo() {
        PostTestSupport.freshServer()
        val screen = PostTestSupport.open("/recommend/launchVideo?url=" + android.net.Uri.encode("https://v.shop.example/launch.mp4"))
        assertTrue(screen is LaunchVideoActivity)
        assertTrue(!screen.isFinishing)
        PostTestSupport.clickText(PostTestSupport.contentOf(screen), "跳过")
        // No idle comes between the tap and this check, so the screen must finish within the click
        // itself.
        assertTrue(screen.isFinishing)
    }
}
