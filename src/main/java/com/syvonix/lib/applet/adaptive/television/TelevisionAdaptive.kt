/*
 * The adaptive of an applet on a television: the applet runs in landscape (unless it is shown in
 * a floating window).
 */
package com.syvonix.lib.applet.adaptive.television

import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.adaptive.AppletLoadingAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity

class TelevisionAdaptive(activity: FinAppHomeActivity) : AppletLoadingAdaptive(activity) {

    override fun applyOrientation() {
        super.applyOrientation()
        if (!isFloatWindowMode()) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
