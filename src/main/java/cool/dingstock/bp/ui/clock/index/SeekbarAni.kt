/*
 * Animates a SeekBar's progress from startValue to endValue over 200 ms, disabling the bar while
 * it runs so the user cannot drag it mid-animation.
 */
package cool.dingstock.bp.ui.clock.index

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.SeekBar

class SeekbarAni internal constructor(
    private val seekBar: SeekBar,
    private val startValue: Long,
    private val endValue: Long
) : Animation() {

    init {
        this.duration = 200L
        this.setAnimationListener(object : AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                seekBar.setEnabled(true)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
                seekBar.setEnabled(false)
            }

        })
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        // Linear step by the interpolated fraction: from 20 to 80 at 0.5 gives 20 + (60 * 0.5) =
        // 50; toInt expects the values to fit in an Int.
        val currentProgress = startValue + ((endValue - startValue) * interpolatedTime).toLong()
        seekBar.progress = currentProgress.toInt()
    }
}
