/*
 * A bar that sits on top of the keyboard: moved up by the keyboard's height, told when the
 * keyboard goes away.
 */
package com.syvonix.lib.applet.page.components.keyboard

interface KeyboardComponent {

    fun updateBottomMargin(bottomMargin: Int)

    fun onDismiss()
}
