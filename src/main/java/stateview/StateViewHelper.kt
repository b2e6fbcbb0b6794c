/*
 * Swaps a screen's content view for a state view (loading, empty, error) in the same place of the
 * same parent, with the content's layout params, and back again. showView(contentView) or reset()
 * puts the content back.
 */
package stateview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

class StateViewHelper(val contentView: View) {

    /** The view now standing where the content was (the content itself when none is shown). */
    var currentView: View = contentView
        private set

    private val parent: ViewGroup? get() = (currentView.parent ?: contentView.parent) as? ViewGroup

    /** Shows the view in the content's place. */
    fun showView(view: View) {
        if (view === currentView) return
        val p = parent ?: return
        val index = p.indexOfChild(currentView).takeIf { it >= 0 } ?: return
        val params = contentView.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        p.removeViewAt(index)
        (view.parent as? ViewGroup)?.removeView(view)
        p.addView(view, index, params)
        currentView = view
    }

    /** Inflates the layout and shows it in the content's place. */
    fun showLayout(@LayoutRes layoutId: Int) {
        val p = parent ?: return
        showView(LayoutInflater.from(p.context).inflate(layoutId, p, false))
    }

    /** Puts the content back. */
    fun reset() = showView(contentView)
}
