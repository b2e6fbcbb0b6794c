/*
 * Reports the soft keyboard's height (and orientation changes) to its observers.
 */
package com.syvonix.lib.applet.utils.keyboard

import com.syvonix.lib.applet.page.KeyboardHeightObserver

internal interface KeyboardHeightSource {
    val keyboardHeight: Int

    fun addObserver(observer: KeyboardHeightObserver)

    fun removeObserver(observer: KeyboardHeightObserver)
}
