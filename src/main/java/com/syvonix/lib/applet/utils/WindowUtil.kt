/*
 * Window helpers.
 */
package com.syvonix.lib.applet.utils

import android.view.Window

object WindowUtil {

    /** Whether the window floats (a dialog-like window rather than a full screen). */
    @JvmStatic
    fun isFloating(window: Window?): Boolean = window?.isFloating == true
}
