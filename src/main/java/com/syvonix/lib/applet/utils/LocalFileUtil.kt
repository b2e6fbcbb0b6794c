package com.syvonix.lib.applet.utils

import java.io.File

/** Deleting local files and directories. */
object LocalFileUtil {
    @JvmStatic
    fun deleteFile(path: String?): Boolean = path != null && File(path).let { !it.exists() || it.deleteRecursively() }
}
