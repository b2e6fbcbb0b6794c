/*
 * Whether the window helpers must fall back to a plain status bar: dark status-bar text
 * (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) exists only from Android 6.0.
 */
package com.syvonix.lib.applet.utils

import android.os.Build

object CompatUtil {

    @JvmStatic
    fun isCompat(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
}
