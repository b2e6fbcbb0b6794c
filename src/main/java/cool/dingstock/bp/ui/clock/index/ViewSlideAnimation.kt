/*
 * Slides a view horizontally over 300 ms by setting its x on each frame, so the view's actual
 * position moves; from 0 to 100 at time 0.3, x is 30.
 */
package cool.dingstock.bp.ui.clock.index

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ViewSlideAnimation(
    val view: View,
    val startX: Float,
    val endX: Float
) : Animation() {

    init {
        duration = 300
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        view.x = startX + (endX - startX) * interpolatedTime
    }
}
