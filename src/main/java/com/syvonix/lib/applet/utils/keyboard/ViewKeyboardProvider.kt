/*
 * Measures the soft keyboard from a view's window: the keyboard height is the part of the screen
 * below the window's visible area, read on every layout of the view.
 */
package com.syvonix.lib.applet.utils.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

internal class ViewKeyboardProvider(activity: Activity, private val view: View) : KeyboardProvider(activity) {

    private val listener = ViewTreeObserver.OnGlobalLayoutListener { measure() }

    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun measure() {
        val visible = Rect()
        view.getWindowVisibleDisplayFrame(visible)
        val screenHeight = view.rootView.height
        val height = (screenHeight - visible.bottom).coerceAtLeast(0)
        // Below 15% of the screen it is the navigation bar, not a keyboard.
        val keyboard = if (height > screenHeight * 0.15) height else 0
        updateState(keyboard, view.resources.configuration.orientation, keyboard > 0)
    }

    fun release() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
