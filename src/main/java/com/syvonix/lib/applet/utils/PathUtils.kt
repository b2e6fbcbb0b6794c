/*
 * Path helpers for serving an applet's local files to web views.
 */
package com.syvonix.lib.applet.utils

import android.webkit.MimeTypeMap
import java.io.File

object PathUtils {

    /** The MIME type by the path's extension (application/octet-stream when unknown). */
    @JvmStatic
    fun getMimeType(path: String?): String {
        val ext = path?.substringAfterLast('/')?.substringAfterLast('.', "")?.lowercase().orEmpty()
        return when (ext) {
            "js", "mjs" -> "application/javascript"
            "json" -> "application/json"
            "wasm" -> "application/wasm"
            else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"
        }
    }

    /** The file:// URL of a local path (no trailing slash added). */
    @JvmStatic
    fun toFileUrl(path: String): String = "file://" + File(path).absolutePath
}
