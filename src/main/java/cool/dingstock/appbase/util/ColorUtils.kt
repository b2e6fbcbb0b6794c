/*
 * Colour arithmetic for scroll-driven bars: the mix of two colours.
 */
package cool.dingstock.appbase.util

import android.graphics.Color

object ColorUtils {

    /** ratio 0 gives color1, 1 gives color2; each channel (alpha too) is mixed linearly. */
    @JvmStatic
    fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
        val r = ratio.coerceIn(0f, 1f)
        val inverse = 1f - r
        return Color.argb(
            (Color.alpha(color1) * inverse + Color.alpha(color2) * r).toInt(),
            (Color.red(color1) * inverse + Color.red(color2) * r).toInt(),
            (Color.green(color1) * inverse + Color.green(color2) * r).toInt(),
            (Color.blue(color1) * inverse + Color.blue(color2) * r).toInt()
        )
    }
}
