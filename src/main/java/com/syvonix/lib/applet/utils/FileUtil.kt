/*
 * File helpers used by the media APIs: the same operations as FileUtils3 under the names these
 * callers use, plus hex text of digests, file urls, reading text and saving to public storage.
 */
package com.syvonix.lib.applet.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import java.io.File
import java.io.InputStream

object FileUtil {
    @JvmStatic
    fun byteArrayToHexStr(bytes: ByteArray?): String = bytes?.joinToString("") { "%02x".format(it) } ?: ""

    @JvmStatic
    fun copyStream(input: InputStream?, destPath: String): Boolean = FileUtils3.copyStreamToFile(input, destPath)

    @JvmStatic
    fun copyStreamToFile(input: InputStream?, destPath: String): Boolean = FileUtils3.copyStreamToFile(input, destPath)

    @JvmStatic
    fun getExtension(context: Context, uri: Uri): String = FileUtils3.getExtensionFromUri(context, uri)

    @JvmStatic
    fun getFileMd5(file: File?): String? = FileUtils3.getFileMd5(file)

    @JvmStatic
    fun getFilePath(context: Context, uri: Uri?): String? = uri?.let { FileUtils3.getPathFromUri(context, it) }

    @JvmStatic
    fun getPath(context: Context, uri: Uri): String = FileUtils3.getPathFromUri(context, uri) ?: ""

    @JvmStatic
    fun getFileSize(path: String?): Long = FileUtils3.getFileSize(path)

    /** The extension without dot. */
    @JvmStatic
    fun getFileSuffix(path: String?): String = FileUtils3.getFileExtension(path)

    /** The extension with its dot. */
    @JvmStatic
    fun getSuffix(path: String?): String = FileUtils3.getDotExtension(path)

    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri = FileUtils3.getUriForFile(context, file)

    @JvmStatic
    fun getFileUrl(file: File?): String = FileUtils3.toFileUrl(file?.absolutePath)

    @JvmStatic
    fun getFileUrl(path: String?): String = FileUtils3.toFileUrl(path)

    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String = FileUtils3.getMimeType(context, uri) ?: ""

    @JvmStatic
    fun readContent(file: File): String = if (file.isFile) file.readText() else ""

    /**
     * Copies file into the public directory dir as name (through the media store from Android 10);
     * the new file, or null when the copy failed.
     */
    @JvmStatic
    fun saveToPublicDirectory(context: Context, file: File, dir: File, name: String, mimeType: String?): File? {
        if (Build.VERSION.SDK_INT >= 29) {
            return FileUtils3.insertToMediaStore(context, file, mimeType, name)?.let { File(dir, name) }
        }
        val target = File(dir, name)
        return if (FileUtils3.copyFile(file.absolutePath, target.absolutePath)) target else null
    }

    @JvmStatic
    fun writeBitmap(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): Boolean =
        FileUtils3.saveBitmap(file, bitmap, format, quality)
}
