/*
 * Saves a file to the device's shared media (saveImageToPhotosAlbum / saveVideoToPhotosAlbum):
 * inserted through MediaStore under <directory>/<subDirectory> (DCIM/Camera ...). Returns the new
 * item's Uri, or null when it could not be saved.
 */
package com.syvonix.lib.applet.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream

/**
 * Both overloads end here: the File overload passes its absolute path, so the source check, the
 * MIME choice and the cleanup below hold for either call.
 */
object MediaSaver {

    @JvmStatic
    fun saveToAlbum(
        file: File, context: Context, type: MediaType2, displayName: String,
        directory: String = Environment.DIRECTORY_DCIM, subDirectory: String? = null
    ): Uri? = saveToAlbum(file.absolutePath, context, type, displayName, directory, subDirectory)

    fun saveToAlbum(
        filePath: String, context: Context, type: MediaType2, displayName: String,
        directory: String = Environment.DIRECTORY_DCIM, subDirectory: String? = null
    ): Uri? {
        val source = File(filePath)
        if (!source.isFile) return null
        // The extension is taken from displayName after its last dot, falling back to the source
        // file's extension when displayName has no dot; "IMG_1.JPG" gives "jpg", and "clip" with
        // source "a.mp4" gives "mp4".
        val ext = displayName.substringAfterLast('.', source.extension).lowercase()
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: (type.mimePrefix + "*")
        val collection = when (type) {
            MediaType2.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            MediaType2.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            MediaType2.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        // With directory "DCIM" and subDirectory "Camera" this gives "DCIM/Camera"; a null or
        // blank subDirectory leaves just "DCIM".
        val relative = if (subDirectory.isNullOrBlank()) directory else "$directory/$subDirectory"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            // From Android 10 the place goes in RELATIVE_PATH and MediaStore makes the folder;
            // before that the absolute path goes in the DATA column, so the folder is created here
            // first (mkdirs' result is not checked).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, relative)
            } else {
                @Suppress("DEPRECATION")
                val dir = File(Environment.getExternalStoragePublicDirectory(directory), subDirectory.orEmpty())
                dir.mkdirs()
                @Suppress("DEPRECATION")
                put(MediaStore.MediaColumns.DATA, File(dir, displayName).absolutePath)
            }
        }
        // Kept outside the try so the catch can delete a row that was inserted before the failure.
        var inserted: Uri? = null
        return try {
            // A null from insert means no row exists, so there is nothing to delete.
            val uri = context.contentResolver.insert(collection, values) ?: return null
            inserted = uri
            // ok is false only when openOutputStream returns null; a failing copy throws and goes
            // to the catch.
            val ok = context.contentResolver.openOutputStream(uri)?.use { out ->
                FileInputStream(source).use { it.copyTo(out) }
                true
            } ?: false
            // A row whose bytes were never written is deleted rather than left in the album.
            if (ok) uri else {
                context.contentResolver.delete(uri, null, null)
                null
            }
        } catch (e: Exception) {
            // runCatching keeps a failing delete from replacing the null result with another
            // exception.
            inserted?.let { runCatching { context.contentResolver.delete(it, null, null) } }
            null
        }
    }
}
