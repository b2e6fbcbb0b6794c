/*
 * Clips a view to a rounded rectangle by installing an outline provider and turning on outline
 * clipping; the provider reads the view's width and height each time the outline is requested.
 */
package cool.dingstock.appbase.ext

import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun View.clipRoundCorners(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(0, 0, width, height, radius)
        }
    }
    clipToOutline = true
}
