/*
 * Shows loading, error and empty states by asking one StateViewSwitcher to put the matching view
 * in place of whatever view it currently shows. The caller must assign the views and the switcher
 * first. A state whose view or switcher is null does nothing. The nested binder only holds
 * overlay, placeholder and anchor view references.
 */
package ui.stateview

import android.view.View
import androidx.annotation.IntegerRes
import cool.dalrora.uikit.stateview.IStateView

/**
 * IStateView 的实现
 * 当前 有两个空实现的内容
 * 1 showContent 显示内容 (空实现)
 * 2 reset (空实现)
 */
class StateViewImpl: IStateView {
    var loadingView: View? = null
    var errorView: View? = null
    var emptyView: View? = null
    var contentView: View? = null
    /**
     * All show calls go through this one switcher, so it alone tracks which view is on screen;
     * while it is null no state changes.
     */
    var switcher: StateViewSwitcher? = null
    override fun showLoading() {
        loadingView?.apply {
            switcher?.switchTo(this)
        }
    }

    /**
     * The message and retry callback are neither shown nor stored; only the error view is swapped
     * in.
     */
    override fun showError(msg: String, retry: (() -> Unit)?) {
        errorView?.apply {
            switcher?.switchTo(this)
        }
    }

    override fun showContent() {

    }

    override fun showEmpty() {
        emptyView?.apply {
            switcher?.switchTo(this)
        }
    }

    fun reset(){

    }
    class StateViewBinder(view: View) {
        var overlayView: View? = null
        var placeholderView: View? = null
        var anchorView: View? = null



        fun requireView(view: View) {

        }

        fun setOverlayLayoutRes(@IntegerRes layoutRes: Int) {

        }

        fun requireOverlayView(view: View) {

        }

        fun setPlaceholderLayoutRes(@IntegerRes layoutRes: Int) {

        }


        fun requirePlaceholderView(view: View) {

        }

        fun requireSourceView(sourceView: View) {

        }
    }
}
