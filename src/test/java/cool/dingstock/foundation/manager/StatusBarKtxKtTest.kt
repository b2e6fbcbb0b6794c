/*
 * Builds a plain AppCompatActivity through its whole lifecycle, calls the setLightStatusBar
 * extension on it and reads the decor view's systemUiVisibility bit flags.
 */
package cool.dingstock.foundation.manager

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The status bar helpers a screen calls on itself. */
@RunWith(RobolectricTestRunner::class)
class StatusBarKtxKtTest {

    @Test
    fun aLightStatusBarKeepsBothBarsShowing() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        screen.setLightStatusBar()
        val flags = screen.window.decorView.systemUiVisibility
        val hiding = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Masking with both hiding bits gives 0 only when neither bit is set; a leftover
        // fullscreen bit alone would make this 4.
        assertEquals(0, flags and hiding)
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }
}
