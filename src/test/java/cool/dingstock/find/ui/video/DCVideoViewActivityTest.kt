/*
 * Opens the video screen by its route with a media url and a percent-encoded circle_video_title,
 * then checks that the started screen is a DCVideoViewActivity. It then checks that its content
 * comes to show the asserted title text and that its texts sit apart.
 */
package cool.dingstock.find.ui.video

import cool.dingstock.find.FindTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video screen: its link's title shows over the player, apart from the player's other texts. */
@RunWith(RobolectricTestRunner::class)
class DCVideoViewActivityTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
    }

    @Test
    fun itsRouteShowsTheVideosTitle() {
        val screen = FindTestSupport.open("/common/videoView?url=https%3A%2F%2Fexample.com%2Fv.mp4&circle_video_title=%E6%96%B0%E9%9E%8B%E5%BC%80%E7%AE%B1")
        assertTrue(screen is DCVideoViewActivity)
        val content = FindTestSupport.contentOf(screen)
        // The title only reaches the screen through the link's query, so seeing it proves the
        // route passed it on.
        FindTestSupport.awaitShows(content, "新鞋开箱")
        FindTestSupport.assertTextsApart(content)
    }
}
