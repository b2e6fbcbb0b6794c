/*
 * Finds what the camera (CameraLauncher) captured: the file it was asked to write (a photo, or a
 * video when only video was asked or the photo file stayed empty). Null when nothing was written.
 */
package com.syvonix.lib.applet.feature.camera.capture.result

import android.content.Intent
import com.syvonix.lib.applet.feature.camera.capture.CameraLauncherAccess
import java.io.File

object CameraResultParser {

    /** A captured file. */
    data class CapturedMedia(val path: String, val isVideo: Boolean)

    @JvmStatic
    fun parse(data: Intent?): CapturedMedia? {
        val image = CameraLauncherAccess.lastImagePath()?.let { File(it) }?.takeIf { it.isFile && it.length() > 0 }
        val video = CameraLauncherAccess.lastVideoPath()?.let { File(it) }?.takeIf { it.isFile && it.length() > 0 }
        return when {
            CameraLauncherAccess.lastWasVideo() && video != null -> CapturedMedia(video.absolutePath, true)
            image != null -> CapturedMedia(image.absolutePath, false)
            video != null -> CapturedMedia(video.absolutePath, true)
            else -> null
        }
    }

    @JvmStatic
    fun parsePhoto(data: Intent?): CapturedMedia? = parse(data)
}
