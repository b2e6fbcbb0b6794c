/*
 * Picks a supported preview size that covers the texture. When the camera output is rotated 90 or
 * 270 degrees relative to the display, the texture's width and height are swapped before
 * comparing.
 */
package com.syvonix.lib.applet.image

import android.hardware.Camera
import android.view.Display

// Choose an optimal camera size
fun chooseOptimalSize(
    display: Display,
    cameraId: Int,
    choices: List<Camera.Size>,
    textureWidth: Int,
    textureHeight: Int
): Camera.Size {
    // Pick the smallest size that is big enough, assuming we found any
    val orientation =
        getCameraDisplayOrientation(
            display,
            cameraId
        )

    // Sort mainly by width, with the height as a weaker tie-breaker
    val sorted =
        choices.sortedWith(Comparator { o1, o2 -> compareValues(o1.width + o1.height / 10, o2.width + o2.height / 10) })

    // The first match in this ascending order is the smallest fitting size. If none fits, the
    // largest is taken, and an empty list throws NoSuchElementException.
    var result = sorted.firstOrNull {
        if (orientation == 90 || orientation == 270) {
            it.height >= textureWidth && it.width >= textureHeight
        } else {
            it.width >= textureWidth && it.height >= textureHeight
        }
    }
    if (result == null) {
        result = sorted.last()
    }
    return result
}
