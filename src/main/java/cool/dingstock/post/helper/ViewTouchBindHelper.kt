/*
 * Passes the touches made on one view (the card strip's touch area in the list header) on to
 * another (the draggable card laid over the list), so a drag that starts in the header moves the
 * card. Both views are asked for through providers at bind time, since the header is re-created.
 * The event's coordinates are moved into the target's frame before it is dispatched.
 */
package cool.dingstock.post.helper

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class ViewTouchBindHelper {

    @SuppressLint("ClickableViewAccessibility")
    fun bind(source: () -> View?, target: () -> View?) {
        val from = source() ?: return
        from.setOnTouchListener { v, event ->
            val to = target() ?: return@setOnTouchListener false
            val fromLoc = IntArray(2)
            val toLoc = IntArray(2)
            v.getLocationOnScreen(fromLoc)
            to.getLocationOnScreen(toLoc)
            val moved = MotionEvent.obtain(event)
            moved.offsetLocation((fromLoc[0] - toLoc[0]).toFloat(), (fromLoc[1] - toLoc[1]).toFloat())
            val handled = to.dispatchTouchEvent(moved)
            moved.recycle()
            handled
        }
    }
}
