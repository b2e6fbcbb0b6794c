/*
 * Creates an ImageView from an activity and then destroys that activity. It then asks ImageLoader
 * to load a URL into the view. The view must still have no drawable, so a load aimed at a
 * destroyed screen leaves the view untouched.
 */
package cool.dingstock.appbase.imageload

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's image loading, as screens call it. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    @Test
    fun anImageThatArrivesAfterItsScreenClosedIsNotLoaded() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val image = ImageView(screen.get())
        screen.pause().stop().destroy()
        ImageLoader.load("http://127.0.0.1:18080/files/seed/a.png").into(image)
        assertNull(image.drawable)
    }
}
