/*
 * Shows the "done" bar above the keyboard while a text area is edited.
 */
package com.syvonix.lib.applet.input

interface ConfirmBarController {

    /** The bar's height while shown, else 0. */
    fun getVisibleBarHeight(): Int

    /** The height the keyboard area takes with the bar. */
    fun getKeyboardHeight(): Int

    fun show(keyboardHeight: Int)

    fun hide()

    fun getConfirmBar(): TextAreaConfirmBar
}
