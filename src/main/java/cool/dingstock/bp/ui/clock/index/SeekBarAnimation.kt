/*
 * Animates a SeekBar from one value to another over 200 ms. The bar is disabled for the whole run
 * so a user drag cannot fight the animation. Each frame writes through setProgressValue, so the
 * 1000 offset is applied.
 */
package cool.dingstock.bp.ui.clock.index

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.SeekBar

class SeekBarAnimation(private val seekBar: SeekBar, private val startValue: Long, private val endValue: Long) : Animation() {

    init {
        duration = 200
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                seekBar.isEnabled = false
            }
            override fun onAnimationEnd(animation: Animation?) {
                seekBar.isEnabled = true
            }
            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        // A linear blend: from -200 to 400 at time 0.5 gives 600 * 0.5 - 200 = 100, stored as raw
        // progress 1100.
        val value = ((endValue - startValue) * interpolatedTime).toLong() + startValue
        setProgressValue(seekBar, value.toInt())
    }
}
