/*
 * Page-level helpers on the applet activity: the soft keyboard for the view being edited.
 */
package com.syvonix.lib.applet.page

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object AppContext {

    /** Opens the soft keyboard for the focused view of activity (its window when none has focus). */
    @JvmStatic
    fun showKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
