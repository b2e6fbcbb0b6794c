package cool.dingstock.appbase.widget.dialog

import cool.dingstock.appbase.R
import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The image pop-up: opened through its route, its close button closes it; nothing on it is drawn on another text. */
@RunWith(RobolectricTestRunner::class)
class CommonImgDialogActivityTest {

    @Test
    fun itsRouteShowsThePopUpAndCloseEndsIt() {
        PostTestSupport.freshServer()
        val screen = PostTestSupport.open("/common/commonImgDialog") { it.putExtra("imageUrl", "https://example.com/pop.png") }
        assertTrue(screen is CommonImgDialogActivity)
        PostTestSupport.assertTextsApart(PostTestSupport.contentOf(screen))
        screen.findViewById<android.view.View>(R.id.close_iv).performClick()
        assertTrue(screen.isFinishing)
    }
}
