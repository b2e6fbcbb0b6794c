package cool.dingstock.appbase.widget.photoselect.activity

import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The photo picker: opened through its route it shows its title bar and its done text apart. */
@RunWith(RobolectricTestRunner::class)
class DCPhotoSelectActivityTest {

    @Test
    fun itsRouteShowsThePicker() {
        PostTestSupport.freshServer()
        val screen = PostTestSupport.open("/common/select")
        assertTrue(screen is DCPhotoSelectActivity)
        val content = PostTestSupport.contentOf(screen)
        PostTestSupport.awaitShows(content, "完成")
        PostTestSupport.assertTextsApart(content)
    }
}
