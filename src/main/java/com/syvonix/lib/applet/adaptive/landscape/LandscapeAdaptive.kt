/*
 * Requests user-controlled orientation for the applet activity, so the applet can turn to
 * landscape.
 */
package com.syvonix.lib.applet.adaptive.landscape

import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.adaptive.AppletLoadingAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity

class LandscapeAdaptive(activity: FinAppHomeActivity) : AppletLoadingAdaptive(activity) {

    override fun applyOrientation() {
        super.applyOrientation()

        // Skipped when isFloatWindowMode() returns true, leaving the activity's orientation as it
        // was.
        if (!isFloatWindowMode()) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }
}
