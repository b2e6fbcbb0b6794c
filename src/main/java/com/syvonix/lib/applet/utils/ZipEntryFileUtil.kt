/*
 * Unpacks applet and framework archives (zip, possibly password protected) into a directory.
 * Entries can be renamed on the way (replacedEntryNames: entry name to new name) and skipped
 * (ignoredEntries); the callback, when given, learns the outcome.
 */
package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.modules.log.FLog
import net.lingala.zip4j.ZipFile
import java.io.File
import java.util.concurrent.Executors

object ZipEntryFileUtil {
    private const val TAG = "ZipEntryFileUtil"
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    @JvmOverloads
    fun unzip(
        zipPath: String,
        targetDir: String,
        password: String?,
        replacedEntryNames: Map<String, String>? = null,
        ignoredEntries: Collection<String>? = null,
        callback: UnzipCallback? = null
    ): Boolean {
        val error = try {
            val zip = ZipFile(zipPath)
            if (zip.isEncrypted && !password.isNullOrEmpty()) zip.setPassword(password.toCharArray())
            val dir = File(targetDir).apply { mkdirs() }
            zip.fileHeaders.forEach { header ->
                val name = header.fileName
                if (header.isDirectory) return@forEach
                // An entry is skipped when its whole name or its last path segments match, e.g.
                // ignoring "config.json" skips "a/config.json" but not "a/myconfig.json".
                if (ignoredEntries?.any { name == it || name.endsWith("/$it") } == true) return@forEach
                val baseName = name.substringAfterLast('/')
                val newBase = replacedEntryNames?.get(baseName)
                // Only the last path segment is renamed, so "pages/app.js" with app.js mapped to
                // main.js becomes "pages/main.js"; a null newName keeps the entry's own name.
                val newName = if (newBase != null) name.removeSuffix(baseName) + newBase else null
                val target = File(dir, newName ?: name)
                // Entries whose resolved path leaves dir, such as "../x", are skipped rather than
                // written.
                if (!target.canonicalPath.startsWith(dir.canonicalPath)) return@forEach
                zip.extractFile(header, dir.absolutePath, newName)
            }
            null
        } catch (e: Exception) {
            FLog.e(TAG, "unzip $zipPath", e)
            // Any exception ends the whole loop, so entries already extracted stay on disk; a null
            // error marks success.
            e.message ?: e.toString()
        }
        // The callback runs on the calling thread before the result is returned.
        if (error == null) callback?.onSuccess() else callback?.onFailure(error)
        return error == null
    }

    @JvmStatic
    @JvmOverloads
    fun unzipFile(
        zipPath: String,
        targetDir: String,
        password: String?,
        replacedEntryNames: Map<String, String>? = null,
        ignoredEntries: Collection<String>? = null,
        callback: UnzipCallback? = null
    ): Boolean = unzip(zipPath, targetDir, password, replacedEntryNames, ignoredEntries, callback)

    /** The same, on a worker thread. */
    @JvmStatic
    fun unzipAsync(
        zipPath: String,
        targetDir: String,
        password: String?,
        replacedEntryNames: Map<String, String>?,
        ignoredEntries: Collection<String>?,
        callback: UnzipCallback?
    ) {
        // The single-thread executor runs queued archives one after another in submission order,
        // and the Boolean result is dropped, so the outcome reaches the caller only through the
        // callback.
        executor.execute { unzip(zipPath, targetDir, password, replacedEntryNames, ignoredEntries, callback) }
    }
}
