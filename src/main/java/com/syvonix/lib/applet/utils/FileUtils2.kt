/*
 * Saving a file under a chosen directory and name: a copy of the file at srcPath.
 */
package com.syvonix.lib.applet.utils

import java.io.File

class FileUtils2 {

    /** Copies the file at srcPath to destDir/destName; the copy, or null when it could not be made. */
    fun saveFile(srcPath: String, destDir: String?, destName: String): File? {
        val dest = if (destDir == null) File(destName) else File(destDir, destName)
        dest.parentFile?.mkdirs()
        return if (FileUtils3.copyFile(srcPath, dest.absolutePath)) dest else null
    }
}
