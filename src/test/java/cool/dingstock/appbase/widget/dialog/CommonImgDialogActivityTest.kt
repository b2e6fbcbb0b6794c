package cool.dingstock.appbase.widget.dialog

import cool.dingstock.appbase.R
import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The image pop-up: opened through its route, it shows the server's picture (a seed placeholder); its close
 * button closes it; nothing on it is drawn on another text.
 */
@RunWith(RobolectricTestRunner::class)
class CommonImgDialogActivityTest {

    @Test
    fun itsRouteShowsThePopUpAndCloseEndsIt() {
        val image = PostTestSupport.freshServer().url() + "files/seed/pop.png"
        val screen = PostTestSupport.open("/common/commonImgDialog") { it.putExtra("imageUrl", image) }
        assertTrue(screen is CommonImgDialogActivity)
        // the server's 240-pixel picture, not the 48-pixel image the loader shows when a load fails
        val picture = screen.findViewById<android.widget.ImageView>(R.id.bg_iv)
        PostTestSupport.waitUntil { ((picture.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width ?: 0) >= 240 }
        PostTestSupport.assertTextsApart(PostTestSupport.contentOf(screen))
        screen.findViewById<android.view.View>(R.id.close_iv).performClick()
        assertTrue(screen.isFinishing)
    }
}
