/*
 * Keyboard and result helpers for the applet's activity.
 */
package com.syvonix.lib.applet.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ActivityUtils {
    @JvmStatic
    fun hideKeyboard(context: Context) {
        val activity = context as? Activity ?: return
        hideSoftInput(activity)
    }

    @JvmStatic
    @JvmOverloads
    fun hideSoftInput(activity: Activity, input: View? = null) {
        val view = input ?: activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showSoftInput(input: View) {
        input.requestFocus()
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Sets the activity's result before it moves back, so the app that started it gets one. */
    @JvmStatic
    fun setResultForCallback(activity: Activity) {
        activity.setResult(Activity.RESULT_OK, activity.intent)
    }
}
