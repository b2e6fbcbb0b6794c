/*
 * Animates a DoubleSeekBar from startValue to endValue over 200 ms. applyTransformation pushes
 * each interpolated value into the bar, and the listener disables the bar while the animation runs
 * and re-enables it when the animation ends.
 */
package cool.dalrora.appbase.widget

import android.view.animation.Animation
import android.view.animation.Transformation
import cool.dingstock.appbase.widget.DoubleSeekBar

class DoubleSeekbarAni(
    private val seekBar: DoubleSeekBar,
    private val startValue: Long,
    private val endValue: Long
) : Animation() {
    init {
        duration = 200
        setAnimationListener(object : AnimationListener {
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
        // Linear interpolation, truncated toward zero by toLong: with start 100, end 300 and
        // interpolatedTime 0.5, (200 * 0.5) gives 100, plus 100 gives 200.
        seekBar.updateValue(((endValue - startValue) * interpolatedTime).toLong() + startValue)
    }
}
