/*
 * Tracks an activity's orientation, UI mode and smallest screen width, and turns raw configuration
 * changes into separate hooks that subclasses override. When one of these values changes, its hook
 * receives the new and old values, and only then is the stored value updated. The lifecycle hooks
 * are called from outside. hooker attaches the relaying fragment on first access.
 */
package com.syvonix.lib.applet.adaptive

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * Base adaptive bound to an activity; subclasses override the configuration and lifecycle hooks.
 */
open class ActivityAdaptive(val activity: FragmentActivity) :
    ActivityHookerFragment.ConfigChangeCallback {

    val hooker: ActivityHookerFragment by lazy { ActivityHookerFragment.getOrCreate(activity) }

    var orientation: Int = activity.resources.configuration.orientation
        private set

    var uiMode: Int = activity.resources.configuration.uiMode
        private set

    private var smallestWidthDp: Int = activity.resources.configuration.smallestScreenWidthDp

    override fun onConfigurationChanged(newConfig: Configuration) {
        val newOrientation = newConfig.orientation
        // The hook runs before the field is updated, so the property still holds the old value
        // during the call. For example, a turn from portrait to landscape calls
        // onOrientationChanged(2, 1).
        if (newOrientation != this.orientation) {
            onOrientationChanged(newOrientation, orientation)
            orientation = newOrientation
        }

        val newUiMode = newConfig.uiMode
        if (newUiMode != this.uiMode) {
            onUiModeChanged(newUiMode, uiMode)
            uiMode = newUiMode
        }

        val newSmallestWidthDp = newConfig.smallestScreenWidthDp
        val currSmallestWidthDp = smallestWidthDp
        if (newSmallestWidthDp != currSmallestWidthDp) {
            onSmallestWidthChanged(newSmallestWidthDp, currSmallestWidthDp)
            smallestWidthDp = newSmallestWidthDp
        }
    }

    open fun onOrientationChanged(newOrientation: Int, oldOrientation: Int) {

    }

    open fun onActivityCreated(savedInstanceState: Bundle?) {

    }

    open fun onActivityStarted() {

    }

    open fun onUiModeChanged(newUiMode: Int, oldUiMode: Int) {

    }

    open fun onSmallestWidthChanged(newWidthDp: Int, oldWidthDp: Int) {

    }

    open fun onActivityDestroyed() {

    }

    fun getDecorView(): View {
        return activity.window.decorView
    }

    fun isFloatWindowMode():Boolean{
        if (activity is FinAppHomeActivity){
            // Returns false when any link in the config chain is null, and for any activity other
            // than FinAppHomeActivity.
            return activity.getAppContext().finAppConfig.uiConfig?.floatWindowConfig?.floatMode == true
        }
        return false
    }

    companion object
}
