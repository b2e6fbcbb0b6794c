/*
 * Turns a picked image into a file that can be uploaded: its path when that names a readable file,
 * otherwise a copy (in the app's cache) of what its content uri (uriPath) holds. Runs on the
 * caller's thread; null when neither gives a file.
 */
package cool.dingstock.lib_base.util

import android.content.Context
import android.net.Uri
import java.io.File

object ImageFileUtil {

    @JvmStatic
    fun resolveFile(context: Context, path: String?, uriPath: String?): File? {
        if (!path.isNullOrEmpty()) {
            val file = File(path)
            if (file.isFile && file.canRead()) return file
        }
        val uriString = uriPath?.takeIf { it.isNotEmpty() } ?: path?.takeIf { it.startsWith("content:") } ?: return null
        val uri = Uri.parse(uriString)
        if (uri.scheme == "file") {
            val file = File(uri.path ?: return null)
            return if (file.isFile && file.canRead()) file else null
        }
        return try {
            val name = "picked_" + Integer.toHexString(uriString.hashCode()) + "_" + (uri.lastPathSegment ?: "image").substringAfterLast('/')
            val target = File(context.cacheDir, name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { input.copyTo(it) }
            } ?: return null
            target
        } catch (e: Exception) {
            null
        }
    }
}
