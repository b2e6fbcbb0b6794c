/*
 * The layer AppHost puts over its content at cold start: it takes no space and no touches (the
 * loading page is shown by the launch states), and gives access to the applet's capsule (menu
 * button), the navigation bar height and to the extra script a game frame is built with (none by default).
 */
package com.syvonix.lib.applet.main

import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.main.host.AppHost

class AppHostExtras(private val host: AppHost) {

    val view: View = FrameLayout(host.activity).apply {
        isClickable = false
        isFocusable = false
    }

    /**
     * Height in pixels of the applet's navigation bar row (below the status bar), the standard
     * 44dp; a page with a custom navigation style draws its own content there.
     */
    val navigationBarHeight: Int
        get() = (44 * host.activity.resources.displayMetrics.density + 0.5f).toInt()

    /** The capsule (the "..." and close buttons) of the applet. */
    val capsuleView get() = host.capsuleView

    /** Script injected into a game's frame page before its own scripts; null when none. */
    fun getInjectConfig(): org.json.JSONObject? = null
}
