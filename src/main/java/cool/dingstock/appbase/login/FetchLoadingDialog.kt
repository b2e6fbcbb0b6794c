/*
 * A centered loading box that shows a message under an endlessly spinning icon and cannot be
 * dismissed by touching outside it. The spin starts during construction, before onCreate sizes the
 * window.
 */
package cool.dingstock.appbase.login

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.github.mikephil.charting.animation.Easing
import cool.dingstock.appbase.databinding.LayoutDialogFetchLoadingBinding
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog
import cool.dingstock.appbase.ext.dpToPx

class FetchLoadingDialog @JvmOverloads constructor(
    context: Context,
    val message: String = "登录中…"
) :
    BaseCenterBindingDialog<LayoutDialogFetchLoadingBinding>(context) {

    private var loadingAnimator: ObjectAnimator? = null

    init {
        // Runs in the constructor, so the base class must already have set up viewBinding at this
        // point.
        startLoadingAnimation()
    }

    private fun startLoadingAnimation() {
        viewBinding.tvMessage.apply {
            isVisible = true
            text = message
        }
        // Spin the loading icon endlessly
        val animator =
            ObjectAnimator.ofFloat(viewBinding.ivLoading, "rotation", 0f, 359f).apply {
                interpolator = Easing.Linear
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
            }
        animator.start()
        loadingAnimator = animator
    }

    override fun onStart() {
        super.onStart()
        loadingAnimator?.takeIf { !it.isStarted }?.start()
    }

    override fun onStop() {
        super.onStop()
        loadingAnimator?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent background and zero padding let the 128dp width apply to the layout
        // itself, with no window frame around it.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = window?.attributes
        layoutParams?.width = 128.dpToPx().toInt()
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        setCanceledOnTouchOutside(false)
    }
}
