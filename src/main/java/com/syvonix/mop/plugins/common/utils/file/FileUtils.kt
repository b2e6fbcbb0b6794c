/*
 * File helpers of the applet plugins: making sure a directory exists, and the current time as
 * text for file names.
 */
package com.syvonix.mop.plugins.common.utils.file

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object FileUtils {

    /** True when path is a directory afterwards (created with its parents when missing). */
    @JvmStatic
    fun ensureDir(path: String?): Boolean {
        if (path.isNullOrBlank()) return false
        val dir = File(path)
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }

    @JvmStatic
    fun createOrExistsDir(path: String?): Boolean = ensureDir(path)

    /** The current time in format. */
    @JvmStatic
    fun formatNow(format: SimpleDateFormat): String = format.format(Date())

    @JvmStatic
    fun getNowString(format: SimpleDateFormat): String = formatNow(format)
}
