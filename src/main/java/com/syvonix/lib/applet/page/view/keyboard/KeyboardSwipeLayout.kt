/*
 * Container for keyboard accessories that hides the soft keyboard when a touch moves vertically
 * more than 10 pixels from where it went down; the event is then still passed to FrameLayout.
 */
package com.syvonix.lib.applet.page.view.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.utils.ActivityUtils
import kotlin.math.abs

class KeyboardSwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var lastTouchY: Float? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
            }
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                lastTouchY?.also {
                    val moveY = event.y
                    // Example: a touch down at y=100 and a move to y=112 give 12 > 10, which hides
                    // the keyboard; a drift to y=105 does not. lastTouchY keeps the last down
                    // position.
                    if (abs(moveY - it) > 10)
                        ActivityUtils.hideKeyboard(context)
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
