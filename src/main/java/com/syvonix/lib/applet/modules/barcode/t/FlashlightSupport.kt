/*
 * Whether the device has a camera flash the capture screen can use as a torch.
 */
package com.syvonix.lib.applet.modules.barcode.t

import android.content.Context
import android.content.pm.PackageManager

object FlashlightSupport {

    @JvmStatic
    fun isFlashlightAvailable(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
}
