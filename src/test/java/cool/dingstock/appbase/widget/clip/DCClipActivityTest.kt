package cool.dingstock.appbase.widget.clip

import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The clip screen: opened through its route with a picture it shows its done text above the picture. */
@RunWith(RobolectricTestRunner::class)
class DCClipActivityTest {

    @Test
    fun itsRouteShowsThePictureToClip() {
        PostTestSupport.freshServer()
        val picture = File.createTempFile("clip", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        val screen = PostTestSupport.open("/common/clip") { it.putExtra("image", picture.path) }
        assertTrue(screen is DCClipActivity && !screen.isFinishing)
        val content = PostTestSupport.contentOf(screen)
        PostTestSupport.awaitShows(content, "完成")
        PostTestSupport.assertTextsApart(content)
    }
}
