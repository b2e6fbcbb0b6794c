/*
 * Measures the soft keyboard over an activity: on each layout of the window it compares the
 * visible frame with the window's height and tells its observers the covered height when it
 * changes, and the new size when the window turns.
 */
package com.syvonix.lib.applet.page.components.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import com.syvonix.lib.applet.page.KeyboardHeightObserver

class KeyboardHeightProvider(private val activity: Activity) {

    private val observers = ArrayList<KeyboardHeightObserver>()
    private var lastHeight = 0
    private var lastWidth = 0
    private var lastWindowHeight = 0
    private var registered = false

    /**
     * A single listener object is kept so that removeListener detaches the same instance that
     * addListener attached.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLayout() }

    fun addListener(observer: KeyboardHeightObserver) {
        // Adding the same observer twice is ignored, and the layout listener is attached to the
        // decor view only on the first add.
        if (!observers.contains(observer)) observers.add(observer)
        if (!registered) {
            activity.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            registered = true
        }
    }

    fun removeListener(observer: KeyboardHeightObserver) {
        observers.remove(observer)
        if (observers.isEmpty() && registered) {
            activity.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
            registered = false
        }
    }

    private fun onLayout() {
        val decor = activity.window?.decorView ?: return
        val visible = Rect()
        decor.getWindowVisibleDisplayFrame(visible)
        val width = decor.width
        val windowHeight = decor.height
        if (width != lastWidth && lastWidth != 0) {
            // Observers are iterated over a copy, so one may add or remove observers while being
            // notified. No orientation call is made on the first layout, while lastWidth is still
            // 0.
            ArrayList(observers).forEach { it.onOrientationChanged(width, windowHeight) }
        }
        lastWidth = width
        // The covered height is measured only when the window height matches the last layout, or
        // on the first layout. For example, a window 2000 high with a visible bottom of 1200 gives
        // 800. When the window height has just changed, 0 is reported for that pass.
        val height = if (windowHeight == lastWindowHeight || lastWindowHeight == 0) {
            (windowHeight - visible.bottom).coerceAtLeast(0)
        } else {
            0
        }
        lastWindowHeight = windowHeight
        // Observers hear only changes; the same height is passed twice, with true when the
        // keyboard covers anything.
        if (height != lastHeight) {
            lastHeight = height
            ArrayList(observers).forEach { it.onKeyboardHeightChanged(height, height, height > 0) }
        }
    }
}
