/*
 * Supplies the app-level float window with enter and exit animators that change only the view's
 * horizontal scale, each over 200 ms. The window params, window manager and side pattern are
 * passed in but not used.
 */
package cool.dingstock.appbase.helper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnAppFloatAnimator

/**
 * Scales the float window horizontally in and out.
 */
open class ScaleFloatAnimator : OnAppFloatAnimator {
    override fun enterAnim(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator? {
        // Scale runs from 0 to 1 around the view's pivot, which defaults to its centre, so the
        // window opens outward from the middle.
        return ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f).setDuration(200)
    }

    override fun exitAnim(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator? {
        // Mirrors the enter animation, shrinking the width back to 0 over the same 200 ms.
        return ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f).setDuration(200)
    }
}
