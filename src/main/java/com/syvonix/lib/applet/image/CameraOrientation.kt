/*
 * Computes the clockwise rotation for Camera.setDisplayOrientation so that a camera's preview
 * appears upright at the display's current rotation.
 */
package com.syvonix.lib.applet.image

import android.hardware.Camera
import android.view.Display
import android.view.Surface

fun getCameraDisplayOrientation(display: Display, cameraId: Int): Int {
    val info = Camera.CameraInfo()
    Camera.getCameraInfo(cameraId, info)

    val rotation = display.rotation
    var degrees = 0
    when (rotation) {
        Surface.ROTATION_0 -> degrees = 0
        Surface.ROTATION_90 -> degrees = 90
        Surface.ROTATION_180 -> degrees = 180
        Surface.ROTATION_270 -> degrees = 270
    }

    var result: Int
    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        // Example: a front sensor at 270 on a display at 90 gives (270+90)%360=0 and then 0. A
        // back sensor at 90 on a display at 90 gives (90-90+360)%360=0.
        result = (info.orientation + degrees) % 360
        result = (360 - result) % 360  // compensate the mirror
    } else {  // back-facing
        result = (info.orientation - degrees + 360) % 360
    }

    return result
}
