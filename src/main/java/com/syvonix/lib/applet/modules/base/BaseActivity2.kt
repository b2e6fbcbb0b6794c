/*
 * Base of the runtime's full screens with a title bar (feedback, QR capture): adds initStatusBar,
 * which colours the status bar like the screen's background (white in light mode, black in dark)
 * with readable icons.
 */
package com.syvonix.lib.applet.modules.base

import android.content.res.Configuration
import android.graphics.Color
import com.syvonix.lib.applet.modules.ext.setStatusBarTransparent

open class BaseActivity2 : BaseActivity() {

    fun initStatusBar() {
        val night = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        setStatusBarTransparent(null, if (night) Color.BLACK else Color.WHITE)
    }
}
