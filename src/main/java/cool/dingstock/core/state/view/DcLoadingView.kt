/*
 * Shows the loading state: the view inflates its layout and starts a JSON animation as soon as it
 * is built. It picks the white animation file in dark mode and the normal file otherwise, and
 * repeats the animation without end for practical purposes.
 */
package cool.dingstock.core.state.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cool.dingstock.appbase.R
import cool.dingstock.appbase.databinding.BaseLayoutViewLoadingBinding
import cool.dingstock.appbase.util.isDarkMode

class DcLoadingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val contentView = LayoutInflater.from(context).inflate(R.layout.base_layout_view_loading, this, true)
    private val binding = BaseLayoutViewLoadingBinding.bind(contentView)

    /**
     * Starting the animation in init means it runs without any call from the owner.
     */
    init {
        playLoadingAnimation()
    }

    fun playLoadingAnimation() {
        // Returns early in the layout editor preview, so the animation asset is loaded only in a
        // running app.
        if (isInEditMode) return
        binding.lottieAniView.apply {
            setAnimation(if (context.isDarkMode()) "pull_white_refresh_ani.json" else "pull_refresh_ani.json")
            repeatCount = 0
            // With Int.MAX_VALUE repeats, the animation keeps looping for as long as the view is
            // likely to be shown.
            repeatCount = Int.MAX_VALUE
            // Resetting progress to zero means a later call to this method restarts the animation
            // from its first frame.
            progress = 0f
            playAnimation()
        }
    }
}
