/*
 * Told when the keyboard over a page changes height (0: hidden) and when the page's size changes
 * with the screen's orientation.
 */
package com.syvonix.lib.applet.page

interface KeyboardHeightObserver {

    /** height in pixels; the second value is the current keyboard height or orientation as the source reports it. */
    fun onKeyboardHeightChanged(height: Int, currentKeyboardHeight: Int, isKeyboardShown: Boolean)

    fun onOrientationChanged(newWidth: Int, newHeight: Int) {
    }
}
