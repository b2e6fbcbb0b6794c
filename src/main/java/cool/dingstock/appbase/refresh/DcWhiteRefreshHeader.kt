/*
 * Provides a pull-to-refresh header for the SmartRefresh layout that fades in a looping Lottie
 * animation and a status text as the user drags. onMoving ties both views' alpha to the drag
 * percent. onStateChanged drives the animation: it resets on pull, plays on release, stops and
 * shows the text on finish, and hides both views when idle. The remaining header callbacks are
 * left empty.
 */
package cool.dingstock.appbase.refresh

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import cool.dingstock.appbase.R
import cool.dingstock.appbase.ext.setGoneIf

class DcWhiteRefreshHeader @JvmOverloads constructor(
        context: Context,
) : FrameLayout(context), RefreshHeader {

	val animationView: LottieAnimationView
	val stateText: TextView

	init {
		LayoutInflater.from(context).inflate(R.layout.dc_white_refresh_header_layout, this, true)
		animationView = findViewById(R.id.lottieAniView)
		animationView.setAnimation("pull_white_refresh_ani.json")
		animationView.repeatCount = Integer.MAX_VALUE
		animationView.progress = 0f
		// The animation starts at frame 0 and fully transparent, so nothing shows until a drag
		// raises its alpha. The maximal repeat count keeps it looping until it is cancelled.
		animationView.alpha = 0f

		stateText = findViewById<TextView>(R.id.refreshStateTv)
	}

	override fun getView(): View {
		return this
	}

	/**
	 * Translate makes the header move down together with the content while the user pulls.
	 */
	override fun getSpinnerStyle(): SpinnerStyle {
		return SpinnerStyle.Translate
	}

	override fun setPrimaryColors(vararg colors: Int) {

	}

	override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

	}

	override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
		// A drag of half the header height gives a percent of 0.5, so both views are half opaque.
		animationView.alpha = percent
		stateText.alpha = percent
	}

	override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

	}

	override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

	}

	override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
		// The layout waits this many milliseconds after the refresh ends before it closes the
		// header.
		return 200
	}

	override fun isSupportHorizontalDrag(): Boolean {
		return false
	}

	override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

	}

	override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
		// Only these four states change the views. Any other state keeps the current visibility
		// and animation as they are.
		when (newState) {
			RefreshState.PullDownToRefresh -> { /*重置动画*/
				animationView.cancelAnimation()
				animationView.progress = 0f
				animationView.setGoneIf(false)
				stateText.setGoneIf(true)
			}
			RefreshState.RefreshReleased -> { /*开始动画*/
				animationView.playAnimation()
			}
			RefreshState.RefreshFinish -> { /*停止动画*/
				animationView.cancelAnimation()
				animationView.setGoneIf(true)
				stateText.setGoneIf(false)
			}
			RefreshState.None -> {
				animationView.setGoneIf(true)
				stateText.setGoneIf(true)
			}

			else -> {
			}
		}
	}

	fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
		return true
	}
}
