/*
 * Locks the applet activity to portrait orientation whenever its orientation is applied.
 */
package com.syvonix.lib.applet.adaptive.portrait

import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.adaptive.AppletLoadingAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity

class PortraitAdaptive(activity: FinAppHomeActivity) : AppletLoadingAdaptive(activity) {

    override fun applyOrientation() {
        super.applyOrientation()

        // Skipped when isFloatWindowMode() returns true, so in that mode the activity's
        // orientation is left unchanged.
        if (!isFloatWindowMode()) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
