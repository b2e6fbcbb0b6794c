/*
 * An image view that reports drags as offsets from the point where the finger went down, passing
 * each move and the final lift to an OnScaledListener, and it keeps the whole gesture for itself.
 */
package cool.dingstock.appbase.customerview.suspendwindow

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

class ScaleImage constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var startX = 0f
    private var startY = 0f

    var onScaledListener: OnScaledListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        // Asked again on every event, so an enclosing scrolling parent cannot take the gesture
        // over partway through a drag.
        parent?.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Offsets are in the view's own coordinates and measured from the down point: down
                // at (10, 20) and a move to (40, 25) reports (30, 5).
                onScaledListener?.onDrag(event.x - startX, event.y - startY, event)
            }
            MotionEvent.ACTION_UP -> {
                onScaledListener?.onRelease(event.x - startX, event.y - startY)
            }
        }
        // Returning true for every action, down included, is what keeps the move and up events
        // arriving here.
        return true
    }

    interface OnScaledListener {
        fun onDrag(x: Float, y: Float, ev: MotionEvent)
        fun onRelease(x: Float, y: Float)
    }

}
