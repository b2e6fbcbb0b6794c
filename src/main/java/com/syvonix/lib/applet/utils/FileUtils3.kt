/*
 * File helpers of the runtime: copying and moving, deleting, sizes and digests, extensions and
 * mime types, uris of files and the paths behind content uris, bitmaps to files, zips of files.
 */
package com.syvonix.lib.applet.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Gathers the runtime's file operations around one writer: copyStreamToFile makes the parent
 * directories, copies the stream, closes it, and turns any failure into false. copyFile and
 * getPathFromUri write through it. getFileExtension parses the bare extension, and the mime,
 * image, media-store and dot-extension helpers build on it. Uris go two ways: getUriForFile shares
 * a file through the provider named by authority, while getPathFromUri turns a content uri back
 * into a cached file. The object keeps no state of its own, so calls need no order.
 */
object FileUtils3 {

    /** The authority of the runtime's file provider (declared by the host app's manifest). */
    @JvmStatic
    fun authority(context: Context): String = "${context.packageName}.fin.fileprovider"

    /**
     * A null input returns false before any directory is made. An existing file at destPath is
     * truncated and overwritten.
     */
    @JvmStatic
    fun copyStreamToFile(input: InputStream?, destPath: String): Boolean {
        if (input == null) return false
        return try {
            val dest = File(destPath)
            dest.parentFile?.mkdirs()
            // The input is closed by use even when the copy throws, so callers hand over ownership
            // of the stream.
            input.use { i -> FileOutputStream(dest).use { i.copyTo(it) } }
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun writeStreamToFile(input: InputStream?, destPath: String): Boolean = copyStreamToFile(input, destPath)

    @JvmStatic
    fun saveStreamToFile(input: InputStream?, destPath: String): Boolean = copyStreamToFile(input, destPath)

    @JvmStatic
    fun copyFile(input: InputStream?, destPath: String): Boolean = copyStreamToFile(input, destPath)

    @JvmStatic
    fun copyFile(srcPath: String, destPath: String): Boolean {
        val src = File(srcPath)
        // Directories and missing sources return false. The stream opened below is closed by
        // copyStreamToFile.
        if (!src.isFile) return false
        return copyStreamToFile(FileInputStream(src), destPath)
    }

    /** Deletes the file or directory (with its content) at path. */
    @JvmStatic
    fun delete(path: String?): Boolean = path != null && File(path).let { !it.exists() || it.deleteRecursively() }

    @JvmStatic
    fun deleteFile(path: String?): Boolean = delete(path)

    /** Moves the files of names into dir (keeping their names); true when all moved. */
    @JvmStatic
    fun moveFiles(dir: String, files: List<String>): Boolean {
        File(dir).mkdirs()
        // all stops at the first failure, so later files stay where they are. For [a, missing, b]
        // with b failing, a is moved, missing counts as moved, and the result is false.
        return files.all { path ->
            val f = File(path)
            // renameTo can fail across file systems, so the fallback copies the file and then
            // deletes the source. A copy whose source delete fails still counts as a failure.
            !f.exists() || f.renameTo(File(dir, f.name)) || (copyFile(path, File(dir, f.name).path) && f.delete())
        }
    }

    /** moveFiles for File entries. */
    @JvmStatic
    @JvmName("moveFileList")
    fun moveFiles(dir: String, files: List<File>): Boolean = moveFiles(dir, files.map { it.path })

    @JvmStatic
    fun readBytes(file: File): ByteArray = file.readBytes()

    @JvmStatic
    fun getFileSize(path: String?): Long = path?.let { File(it).takeIf { f -> f.isFile }?.length() } ?: 0L

    @JvmStatic
    fun getFileMd5(file: File?): String? {
        if (file == null || !file.isFile) return null
        val digest = MessageDigest.getInstance("MD5")
        // The file is read in 8 KB chunks, so large files are never held in memory whole.
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        // Each byte becomes two lower-case hex digits, giving 32 characters for MD5.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /** The extension with its dot (".png"), or "". */
    @JvmStatic
    fun getDotExtension(path: String?): String = getFileExtension(path).let { if (it.isEmpty()) "" else ".$it" }

    /** The extension without dot, lower-case, or "". */
    @JvmStatic
    fun getFileExtension(path: String?): String {
        // The query is cut off only after the last slash. "/a/photo.JPG?x=1" gives "photo.JPG",
        // and the result is "jpg". "a.tar.gz" gives "gz", and "file." gives "".
        val name = path?.substringAfterLast('/')?.substringBefore('?') ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot + 1).lowercase()
    }

    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String? {
        // Content uris ask their provider. Others guess from the path's extension, and an unknown
        // extension gives null.
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) return context.contentResolver.getType(uri)
        val ext = getFileExtension(uri.path)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }

    @JvmStatic
    fun getExtensionFromUri(context: Context, uri: Uri): String {
        val mime = getMimeType(context, uri)
        // Mapping the mime type back to an extension lets a content uri with no extension in its
        // path still get one. Otherwise the path's extension is used, which may be "".
        return mime?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: getFileExtension(uri.path)
    }

    /** A file path for uri: the file itself, or a copy of the content in the cache directory. */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String? {
        // A uri without a scheme is taken as a plain path.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: "content_${System.currentTimeMillis()}.${getExtensionFromUri(context, uri)}"
        // File(name).name drops any directories in the provider's name, so the copy stays inside
        // fin_uri. A second uri with the same display name overwrites the first copy.
        val dest = File(context.cacheDir, "fin_uri/${File(name).name}")
        return if (copyStreamToFile(context.contentResolver.openInputStream(uri), dest.absolutePath)) dest.absolutePath else null
    }

    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        if (Build.VERSION.SDK_INT >= 24) FileProvider.getUriForFile(context, authority(context), file) else Uri.fromFile(file)

    /** Whether the bytes start as a GIF image ("GIF8"). */
    @JvmStatic
    fun isGif(bytes: ByteArray?): Boolean =
        bytes != null && bytes.size >= 4 && bytes[0] == 'G'.code.toByte() && bytes[1] == 'I'.code.toByte() &&
            bytes[2] == 'F'.code.toByte() && bytes[3] == '8'.code.toByte()

    @JvmStatic
    fun isImage(path: String?): Boolean =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(path))?.startsWith("image/") == true

    @JvmStatic
    fun saveBitmap(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): Boolean = try {
        file.parentFile?.mkdirs()
        // The result is compress's own result. Any exception gives false.
        FileOutputStream(file).use { bitmap.compress(format, quality, it) }
    } catch (e: Exception) {
        false
    }

    /** "file://" + path. */
    @JvmStatic
    fun toFileUrl(path: String?): String = "file://${path.orEmpty()}"

    /** Writes the files into one zip (each under its name). */
    @JvmStatic
    fun zipFiles(zipFile: File, files: List<File>): Boolean = try {
        zipFile.parentFile?.mkdirs()
        ZipOutputStream(FileOutputStream(zipFile)).use { zip ->
            files.filter { it.isFile }.forEach { f ->
                zip.putNextEntry(ZipEntry(f.name))
                FileInputStream(f).use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
        true
    } catch (e: Exception) {
        false
    }

    /** Puts a file into the shared collection of its type (Downloads for others); the new uri or null. */
    @JvmStatic
    fun insertToMediaStore(context: Context, file: File, mimeType: String?, name: String): Uri? {
        if (Build.VERSION.SDK_INT < 29) return null
        // A null or other mime type goes to Downloads.
        val collection = when {
            mimeType?.startsWith("image/") == true -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            mimeType?.startsWith("video/") == true -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Downloads.EXTERNAL_CONTENT_URI
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        }
        val uri = context.contentResolver.insert(collection, values) ?: return null
        try {
            context.contentResolver.openOutputStream(uri)?.use { out -> FileInputStream(file).use { it.copyTo(out) } }
        } catch (e: Exception) {
            // The inserted row is removed so no empty entry stays behind. The exception is then
            // rethrown, not turned into null.
            context.contentResolver.delete(uri, null, null)
            throw e
        }
        return uri
    }
}
