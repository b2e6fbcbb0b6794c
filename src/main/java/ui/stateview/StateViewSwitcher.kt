/*
 * Swaps one view in a parent layout for another, keeping the original's id and layout params. The
 * constructor reads the source view's parent and layout params, so the source must already sit in
 * a ViewGroup when the switcher is built. Each switch removes the view now shown and adds the new
 * one. The new view then becomes the view replaced on the next switch.
 */
package ui.stateview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntegerRes

class StateViewSwitcher(val sourceView: View) {
    private var statLayoutRes = -1
    var statLayoutParams: ViewGroup.LayoutParams = sourceView.layoutParams
    var statParent: ViewGroup = sourceView.parent as ViewGroup
    lateinit var mTargetView: View
    var statSourceView: View = sourceView
    var statViewId: Int = sourceView.id
    private var statTargetIndex: Int = 0

    /**
     * 填充布局
     */
    fun inflateLayout(@IntegerRes layoutRes: Int) {
        // Asking for the same layout again is skipped, so the view inflated last stays in place.
        if (statLayoutRes == layoutRes) {
            return
        }
        this.statLayoutRes = layoutRes
        val targetView = LayoutInflater.from(sourceView.context)
            .inflate(statLayoutRes, statParent, false)
        switchTo(targetView)
        this.statLayoutRes = layoutRes
    }


    fun switchTo(targetView: View) {
        val parent = statParent
        val sourceView = statSourceView
        if (sourceView == targetView) {
            return
        }

        // A view can have only one parent, so the target is detached from any current parent
        // before it is added.
        targetView.parent?.apply {
            (this as ViewGroup).removeView(targetView)
        }


        mTargetView = targetView
        statLayoutRes = -1

        statTargetIndex = parent.indexOfChild(sourceView)
        parent.removeView(sourceView)

        targetView.id = statViewId
        // The target takes the position the source view held among the parent's children.
        parent.addView(targetView, statTargetIndex, statLayoutParams)
        statSourceView = targetView
    }
}
