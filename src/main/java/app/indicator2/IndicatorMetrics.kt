/*
 * Computes slider positions along an indicator and converts dp to pixels. Slider index sits at the
 * radius plus index times the gap-plus-width step.
 */
package app.indicator2

import android.content.res.Resources
import app.indicator.IndicatorOptions
import kotlin.jvm.JvmStatic

object IndicatorMetrics {
    fun indicatorOffset(option: IndicatorOptions, diameter: Float, index: Int): Float {
        val radius: Float = diameter.toRadius()
        return radius + (option.sliderGap + option.sliderWidth) * index
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (dp * metrics.density + 0.5f).toInt()
    }


    fun Float.toRadius(): Float {
        return this / 2
    }
}
