/*
 * Measures the soft keyboard height with two invisible popups, each 1 pixel wide and full height,
 * shown at the bottom-start of the activity's decor view. The input popup requests the input
 * method and uses adjust-resize, so it shrinks above the keyboard. The ruler popup does not
 * request the input method, so it keeps the full height. show() displays the input popup and
 * listens to its layouts. Each of those layouts re-shows the ruler, and once the ruler has laid
 * out, the gap between the two visible bottoms goes to updateState. hide() dismisses both popups
 * and stops listening.
 */
package com.syvonix.lib.applet.utils.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.syvonix.lib.applet.modules.ext.justAs

internal class RulerKeyboardProvider(activity: Activity) : KeyboardProvider(activity) {

    private var delegate: PopupDelegate? = null

    private val rulerPopWin: PopupWindow
    private val inputPopWin: PopupWindow

    private val layoutListener: KeyboardLayoutListener

    init {
        delegate?.createRulerPopWin(activity)
        // The ruler window is left out of input-method resizing, so its bottom serves as the
        // reference point.
        rulerPopWin = PopupWindow(activity).apply {
            contentView = View(activity)
            setBackgroundDrawable(null)
            width = 1
            height = ViewGroup.LayoutParams.MATCH_PARENT
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            // Neither popup takes touches or focus, so the activity's own windows keep handling
            // input.
            isTouchable = false
            isOutsideTouchable = false
            isFocusable = false
        }

        delegate?.createInputPopWin(activity)
        // Adjust-resize together with INPUT_METHOD_NEEDED makes this window's bottom follow the
        // top of the keyboard.
        inputPopWin = PopupWindow(activity).apply {
            contentView = View(activity)
            setBackgroundDrawable(null)
            width = 1
            height = ViewGroup.LayoutParams.MATCH_PARENT
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            isTouchable = false
            isOutsideTouchable = false
            isFocusable = false
        }

        layoutListener = KeyboardLayoutListener(activity)
    }

    fun show() {
        inputPopWin.showAtLocation(findDecorView(), Gravity.START or Gravity.BOTTOM, 0, 0)
        // The listener is added only after the popup is shown, and dismissWindows removes it
        // again.
        inputPopWin.contentView.addOnLayoutChangeListener(layoutListener)
    }

    fun hide() {
        dismissWindows()
    }

    fun dismissWindows() {
        // The ruler is dismissed only when it is showing; the input popup is always dismissed.
        if (rulerPopWin.isShowing) {
            rulerPopWin.dismiss()
        }
        inputPopWin.dismiss()
        inputPopWin.contentView.removeOnLayoutChangeListener(layoutListener)
    }

    private fun findDecorView(): View {
        // The ruler's content view was created with the constructor's activity, so its context
        // leads back to that activity's window.
        return rulerPopWin.contentView.context.justAs<Activity>().window.decorView
    }

    internal class PopupDelegate {
        fun createInputPopWin(activity: Activity): PopupWindow? = null
        fun createRulerPopWin(activity: Activity): PopupWindow? = null
        fun onKeyboardChanged(view: View, inputPopWinBottom: Int, rulerPopWinBottom: Int) {}
    }

    private inner class KeyboardLayoutListener(private val activity: Activity) :
        View.OnLayoutChangeListener {

        private val rulerRect = Rect()
        private val inputRect = Rect()

        override fun onLayoutChange(
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (view == null) {
                return
            }

            // Dismissing and re-showing the ruler forces a fresh layout of it after each input
            // popup change.
            if (rulerPopWin.isShowing) {
                rulerPopWin.dismiss()
            }
            // No ruler is shown on an activity that is finishing or destroyed, so no measurement
            // is taken then.
            if (!(activity.isFinishing || activity.isDestroyed)) {
                rulerPopWin.showAtLocation(findDecorView(), Gravity.START or Gravity.BOTTOM, 0, 0)
                // A new one-shot listener is attached on each re-show and removes itself after its
                // first layout, so listeners do not pile up.
                rulerPopWin.contentView.addOnLayoutChangeListener(ReattachListener())
            }
        }

        private inner class ReattachListener : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if (view == null) {
                    return
                }
                rulerPopWin.contentView.removeOnLayoutChangeListener(this)

                rulerPopWin.contentView.getGlobalVisibleRect(rulerRect)
                inputPopWin.contentView.getGlobalVisibleRect(inputRect)

                // For example, a ruler bottom of 2400 and an input bottom of 1600 give a height of
                // 800 and isOpen true; equal bottoms give 0 and isOpen false.
                val bottom = rulerRect.bottom - inputRect.bottom
                val isOpen = (bottom > 0)
                // The orientation is read when the measurement is taken, which lets updateState
                // report a rotation together with the new height.
                updateState(bottom, activity.resources.configuration.orientation, isOpen)
                delegate?.onKeyboardChanged(view, inputRect.bottom, rulerRect.bottom)
            }
        }
    }

    companion object
}
