package com.syvonix.lib.applet.main.host

import android.app.Activity
import com.syvonix.lib.applet.utils.ActivityUtils

/**
 * The applet screen's keyboards. The runtime brings no keyboard of its own: an editor marked as
 * using a custom keyboard is served by the system input method, so hiding the custom keyboard
 * hides that input and takes the focus from the editor.
 */
class KeyboardManager(private val activity: Activity) {

    fun hideCustomKeyboard() {
        val focused = activity.currentFocus
        ActivityUtils.hideSoftInput(activity, focused)
        focused?.clearFocus()
    }
}
