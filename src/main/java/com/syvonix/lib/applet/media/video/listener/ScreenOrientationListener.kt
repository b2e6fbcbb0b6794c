/*
 * Maps sensor degrees to three coarse rotations and tells the subclass only when the bucket
 * changes. The constructor seeds the last rotation from an Activity if one is given, and each
 * sensor callback is then bucketed and compared with it.
 */
package com.syvonix.lib.applet.media.video.listener

import android.app.Activity
import android.content.Context
import android.view.OrientationEventListener

internal abstract class ScreenOrientationListener(context: Context) : OrientationEventListener(context) {

    private var lastOrientation: Int = -1

    /**
     * This must stay after the lastOrientation initializer, because Kotlin runs initializers in
     * source order and the -1 would otherwise overwrite the seed.
     */
    init {
        initOrientation(context)
    }

    private fun initOrientation(context: Context) {
        val activity = context as? Activity
        if (activity != null) {
            lastOrientation = toRotation(activity.windowManager.defaultDisplay.rotation * 90)
        }
    }

    final override fun onOrientationChanged(orientation: Int) {
        // -1 is OrientationEventListener's unknown orientation, so it is ignored and never
        // reported as a bucket.
        if (orientation == -1) return
        val rotation = toRotation(orientation)
        if (lastOrientation != rotation) {
            onRotationChanged(rotation)
            // Without an Activity the field stays -1, which toRotation never returns, so the first
            // valid reading always fires.
            lastOrientation = rotation
        }
    }

    /**
     * 传感器的坐标系是基于手机的默认方向的，并不会根据手机的方向改变而改变。
     * 而Activity的坐标系虽然也是基于手机的默认方向，但是Activity会在手机方向改变时随之改变，
     * 所以手机的方向改变，显然会导致两者不一致。
     * @param orientation Int
     * @return Int
     */
    private fun toRotation(orientation: Int): Int {
        // Examples: 30 and 330 give 0, 200 gives 90, and 100 gives -90.
        return when (orientation) {
            in 0..45, in 315..Int.MAX_VALUE -> 0
            in 180..314 -> 90
            else -> -90
        }
    }

    abstract fun onRotationChanged(rotation: Int)

}
