/*
 * The base of the floating (picture-in-picture) live windows: a small frame over the applet that
 * the user can drag around with a finger.
 */
package com.syvonix.lib.applet.media.video

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.main.host.Host

/**
 * Dragging changes translationX and translationY, so the window's layout params and margins stay
 * as they were.
 */
@SuppressLint("ViewConstructor")
open class LivePusherBaseView(host: Host) : FrameLayout(host.activity) {

    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    /**
     * Records the press point on DOWN. A move further than DRAG_SLOP on either axis makes this
     * return true, which takes the gesture from the children. lastX and lastY are not updated
     * here, so the first move handled in onTouchEvent applies the whole distance since the press.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.rawX
                lastY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (Math.abs(ev.rawX - lastX) > DRAG_SLOP || Math.abs(ev.rawY - lastY) > DRAG_SLOP) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                translationX += event.rawX - lastX
                translationY += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
                dragging = true
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) performClick()
                dragging = false
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private companion object {
        // Compared against raw screen coordinates, so the unit is pixels, not dp.
        const val DRAG_SLOP = 8
    }
}
