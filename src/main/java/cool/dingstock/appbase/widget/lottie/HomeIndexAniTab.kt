/*
 * Icon of a home tab: a Lottie view that shows either a plain image (setImageResource) or plays a
 * tab animation when selected.
 */
package cool.dingstock.appbase.widget.lottie

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class HomeIndexAniTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /** Plays the animation from a raw resource once (the selected-tab effect). */
    fun playTabAnimation(rawRes: Int) {
        setAnimation(rawRes)
        repeatCount = 0
        playAnimation()
    }
}
