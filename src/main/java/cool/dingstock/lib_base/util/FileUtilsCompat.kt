/*
 * The uri other screens are handed for a file the app wrote (the box share image passed to the
 * post editor). Paths that are already uris are returned parsed.
 */
package cool.dingstock.lib_base.util

import android.content.Context
import android.net.Uri
import java.io.File

object FileUtilsCompat {

    @JvmStatic
    fun getFileUri(context: Context, path: String): Uri {
        if (path.startsWith("content:") || path.startsWith("file:")) return Uri.parse(path)
        return Uri.fromFile(File(path))
    }
}
