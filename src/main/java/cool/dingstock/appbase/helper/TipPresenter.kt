/*
 * Shows a placeholder layout (a skeleton of the page) over a screen's root while its first data
 * loads, and takes it away again.
 */
package cool.dingstock.appbase.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

class TipPresenter {

    private var tip: View? = null

    /** Puts the layout over root (a ViewGroup); a tip already shown is replaced. */
    fun showTip(root: View, @LayoutRes layoutRes: Int) {
        hideTip()
        val parent = root as? ViewGroup ?: return
        tip = LayoutInflater.from(root.context).inflate(layoutRes, parent, false).also {
            it.isClickable = true
            parent.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun hideTip() {
        tip?.let { (it.parent as? ViewGroup)?.removeView(it) }
        tip = null
    }
}
