/*
 * Lets the user pick images and/or videos from the device's albums for an applet: asks for read
 * access to media (READ_EXTERNAL_STORAGE, or READ_MEDIA_IMAGES/VIDEO from Android 13, so picked
 * items can also be read by path), then opens the system picker; the pick comes back to the
 * activity's onActivityResult with requestCode (data.data, or data.clipData when multiple).
 * onGranted runs before the picker opens; onDenied when access was refused.
 */
package com.syvonix.lib.applet.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import com.syvonix.lib.applet.modules.permission.checkPermissions

object PermissionRequester {

    private fun permissionsFor(image: Boolean, video: Boolean): Array<String> =
        if (Build.VERSION.SDK_INT >= 33) {
            ArrayList<String>().apply {
                if (image) add("android.permission.READ_MEDIA_IMAGES")
                if (video) add("android.permission.READ_MEDIA_VIDEO")
            }.toTypedArray()
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    private fun pick(
        activity: Activity, multiple: Boolean, requestCode: Int, image: Boolean, video: Boolean,
        onGranted: (() -> Unit)?, onDenied: (() -> Unit)?
    ) {
        activity.checkPermissions(permissionsFor(image, video), onGranted = {
            onGranted?.invoke()
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                when {
                    image && video -> {
                        type = "*/*"
                        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                    }
                    video -> type = "video/*"
                    else -> type = "image/*"
                }
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
            }
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, requestCode)
        }, onDenied = { onDenied?.invoke() }, onDisabledRequest = { onDenied?.invoke() })
    }

    /** Picks images (the applet's album). */
    @JvmStatic
    fun requestStorage(activity: Activity, multiple: Boolean, requestCode: Int, onGranted: (() -> Unit)?, onDenied: (() -> Unit)? = null) =
        pick(activity, multiple, requestCode, image = true, video = false, onGranted = onGranted, onDenied = onDenied)

    @JvmStatic
    fun openAlbum(activity: Activity, multiple: Boolean, requestCode: Int, onGranted: (() -> Unit)?, onDenied: (() -> Unit)? = null) =
        pick(activity, multiple, requestCode, image = true, video = false, onGranted = onGranted, onDenied = onDenied)

    @JvmStatic
    fun requestImage(activity: Activity, multiple: Boolean, requestCode: Int, onGranted: (() -> Unit)?, onDenied: (() -> Unit)? = null) =
        pick(activity, multiple, requestCode, image = true, video = false, onGranted = onGranted, onDenied = onDenied)

    @JvmStatic
    fun requestVideo(activity: Activity, multiple: Boolean, requestCode: Int, onGranted: (() -> Unit)?, onDenied: (() -> Unit)? = null) =
        pick(activity, multiple, requestCode, image = false, video = true, onGranted = onGranted, onDenied = onDenied)

    @JvmStatic
    fun requestMix(activity: Activity, multiple: Boolean, requestCode: Int, onGranted: (() -> Unit)?, onDenied: (() -> Unit)? = null) =
        pick(activity, multiple, requestCode, image = true, video = true, onGranted = onGranted, onDenied = onDenied)
}
