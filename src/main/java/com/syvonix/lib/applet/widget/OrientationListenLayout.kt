/*
 * Reports orientation changes of a FrameLayout. Each constructor records the current configuration
 * orientation. Later configuration changes are compared against that value, and the single
 * registered listener is told only when it actually differs.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout

open class OrientationListenLayout : FrameLayout {

    interface OrientationListener {
        fun onOrientationChanged(orientation: Int)
    }

    private var orientationListener: OrientationListener? = null

    /**
     * Holds the last known Configuration orientation value, seeded from resources at construction,
     * so the first change is measured against the orientation at creation time.
     */
    private var orientation: Int

    constructor(context: Context) : super(context) {
        orientation = context.resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = context.resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = context.resources.configuration.orientation
    }

    /**
     * A configuration change that keeps the same orientation produces no callback. The stored
     * value is updated before the listener runs, so the listener and any later comparison see the
     * new orientation.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation
            orientationListener?.onOrientationChanged(orientation)
        }
    }

    /**
     * Null clears the listener, but orientation is still tracked while none is set.
     */
    fun setOnOrientationChangedListener(orientationListener: OrientationListener?) {
        this.orientationListener = orientationListener
    }
}
