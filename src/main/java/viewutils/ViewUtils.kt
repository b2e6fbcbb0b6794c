/*
 * Keeps a screen's content above the soft keyboard when the window is drawn under a translucent
 * status bar (where adjustResize does not shrink the content): the content's first child is given
 * the height of the window's visible area whenever that area changes.
 */
package viewutils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

object ViewUtils {

    @JvmStatic
    fun adjustContentView(content: View?) {
        val group = content as? ViewGroup ?: return
        val child = group.getChildAt(0) ?: return
        var lastHeight = -1
        group.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            child.getWindowVisibleDisplayFrame(visible)
            val height = visible.bottom
            if (height != lastHeight && height > 0) {
                val fullHeight = child.rootView.height
                val params = child.layoutParams
                params.height = if (fullHeight - height > fullHeight / 4) height else ViewGroup.LayoutParams.MATCH_PARENT
                child.layoutParams = params
                lastHeight = height
            }
        }
    }
}
