/*
 * A view the page shows on top of the keyboard (a keyboard accessory): moved up by the keyboard's
 * height, hidden with it.
 */
package com.syvonix.lib.applet.page.components.keyboard

interface KeyboardAccessoryComponent {

    fun updateBottomMargin(bottomMargin: Int)

    fun hide()
}
