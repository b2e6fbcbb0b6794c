/*
 * File helpers for app.ui: quiet closing and the content Uri another app may open a file by.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.Closeable
import java.io.File
import java.io.IOException

object FileUtils {

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // Nothing to do: the stream is finished with either way.
        }
    }

    /**
     * From Android 7 a content:// Uri of the app's FileProvider (authority packageName +
     * ".FileProvider"), before that the plain file:// Uri.
     */
    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + ".FileProvider", file)
        } else {
            Uri.fromFile(file)
        }
    }
}
