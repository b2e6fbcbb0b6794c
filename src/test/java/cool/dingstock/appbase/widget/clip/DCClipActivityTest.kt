package cool.dingstock.appbase.widget.clip

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import cool.dingstock.appbase.R
import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The clip screen: opened through its route with a picture it shows the picture, and 完成 hands the framed part back. */
@RunWith(RobolectricTestRunner::class)
class DCClipActivityTest {

    @Test
    fun itsRouteShowsThePictureToClip() {
        PostTestSupport.freshServer()
        val picture = File.createTempFile("clip", ".jpg").apply {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", this)
            deleteOnExit()
        }
        val screen = PostTestSupport.open("/common/clip") { it.putExtra("image", picture.path) }
        assertTrue(screen is DCClipActivity && !screen.isFinishing)
        val content = PostTestSupport.contentOf(screen)
        PostTestSupport.awaitShows(content, "完成")
        PostTestSupport.assertTextsApart(content)
        // the picture loads (the view reads its orientation and size off the file) and draws
        val siv = screen.findViewById<SubsamplingScaleImageView>(R.id.common_activity_clip_siv)
        PostTestSupport.waitUntil { siv.draw(Canvas(Bitmap.createBitmap(1080, 2000, Bitmap.Config.ARGB_8888))); siv.isReady }
        PostTestSupport.viewWithText(content, "完成")!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(File(shadowOf(screen).resultIntent.getStringExtra("clipUrl")!!).length() > 0)
    }
}
