/*
 * Animates a DoubleSeekBar from startValue to endValue over 200 ms by passing an interpolated
 * value to updateValue on each frame. The seek bar stays disabled from start to end, so touches
 * cannot change it while values are being pushed.
 */
package cool.dingstock.appbase.widget

import android.view.animation.Animation
import android.view.animation.Transformation

class SeekBarAnimation(private val seekBar: DoubleSeekBar, private val startValue: Long, private val endValue: Long) : Animation() {
    init {
        duration = 200
        setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                seekBar.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animation?) {
                seekBar.isEnabled = true
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        // The span is scaled in Float and truncated to Long; e.g. start 100, end 300, time 0.25
        // gives 100 + 50 = 150.
        seekBar.updateValue(startValue + ((endValue - startValue) * interpolatedTime).toLong())
    }
}
