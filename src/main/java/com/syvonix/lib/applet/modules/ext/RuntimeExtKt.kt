/*
 * Small helpers the runtime's modules share: intents, files, images (orientation, size), text for
 * display, request headers and permission runs.
 */
@file:JvmName("RuntimeExtKt")

package com.syvonix.lib.applet.modules.ext

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.net.Uri
import android.util.Base64
import android.view.View
import android.media.ExifInterface
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.network.cookiejar.AppletPageManager
import com.syvonix.lib.applet.utils.AsyncTaskRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream
import java.io.InputStream

/** Adds flags when condition holds. */
inline fun Intent.addFlagsIf(flags: Int, condition: () -> Boolean): Intent =
    if (condition()) addFlags(flags) else this

/** The request with the store's authentication headers (SDK key, fingerprint, signature type). */
fun okhttp3.Request.Builder.addAuthHeaders(sdkKey: String?, fingerprint: String?, cryptType: String?): okhttp3.Request.Builder = apply {
    header("mop-sdk-key", sdkKey.orEmpty())
    header("mop-sdk-fingerprint", fingerprint.orEmpty())
    header("mop-sdk-crypt-type", cryptType.orEmpty())
}

/** Makes the directory when it does not exist; true when it exists afterwards. */
fun File.createDirIfMissing(): Boolean = exists() || mkdirs()

/** Deletes the file, or the directory with everything in it. */
fun File.deleteFiles(): Boolean = deleteRecursively()

/** The files under this directory (all levels) that filter accepts. */
fun File.listAllFiles(filter: FileFilter? = null): List<File> =
    walkTopDown().filter { it.isFile && (filter == null || filter.accept(it)) }.toList()

/** A file that is null, missing or empty. */
fun File?.isMissingOrNull(): Boolean = this == null || !exists() || length() == 0L

/** The extension after the last dot, lower-case, or "" when there is none. */
fun String?.getFileExt(): String {
    val name = this?.substringAfterLast('/')?.substringBefore('?') ?: return ""
    val dot = name.lastIndexOf('.')
    return if (dot < 0) "" else name.substring(dot + 1).lowercase()
}

/** The file's content as base64 (no line breaks), or null when it cannot be read. */
fun fileToBase64(file: File?): String? = try {
    file?.readBytes()?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
} catch (e: Exception) {
    null
}

/** The value when not null, else the default. */
infix fun <T : Any> T?.ifNullUse(default: T): T = this ?: default

/** A string that is neither null nor empty. */
fun String?.isNotNullAndEmpty(): Boolean = !this.isNullOrEmpty()

/** The text as shown to the user: the host app's name for applets replaces the default one. */
fun String.toDisplayText(): String = replaceAppletText(FinAppClient.finAppConfig?.appletText)

/** The text with "小程序"/"mini-app" replaced by appletText, when the host app names applets its own way. */
fun String.replaceAppletText(appletText: String?): String {
    if (appletText.isNullOrBlank()) return this
    return replace("小程序", appletText).replace("mini-app", appletText)
}

/** The cookie jars of the applets, by applet id. */
fun getCookieJarMap2(): MutableMap<String, AppletPageManager> = cookieJarMap

/** Where this view is inside the ancestor with parentId (its top-left corner). */
fun View.getRelativePosition(parentId: Int): Point = getRelativePositionTo(parentId)

/** Screen density of this view's display. */
fun View.getDensity(): Float = resources.displayMetrics.density

/** Calls action for each element of a copy, so action may change the collection. */
fun <T> Collection<T>.forEachCopy(action: (T) -> Unit) = toList().forEach(action)

/** Runs block on a worker thread. */
fun doAsync(block: () -> Unit) {
    AsyncTaskRunner.doAsync { block() }.execute()
}

/** The rotation (0, 90, 180, 270) the image file's EXIF data asks for. */
fun File.getExifRotation(): Int = try {
    when (ExifInterface(absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
} catch (e: Exception) {
    0
}

/** Writes the image at srcPath turned by rotation degrees to dstPath; true when written. */
fun fixImageOrientation(srcPath: String, dstPath: String, rotation: Int): Boolean {
    if (rotation % 360 == 0) return srcPath == dstPath || try { File(srcPath).copyTo(File(dstPath), true); true } catch (e: Exception) { false }
    val src = BitmapFactory.decodeFile(srcPath) ?: return false
    val rotated = Bitmap.createBitmap(src, 0, 0, src.width, src.height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
    return try {
        FileOutputStream(dstPath).use {
            rotated.compress(if (dstPath.getFileExt() == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
        }
    } catch (e: Exception) {
        false
    }
}

private fun compress(input: () -> InputStream?, dstPath: String, format: Bitmap.CompressFormat, maxSize: Long): Boolean {
    val bitmap = input()?.use { BitmapFactory.decodeStream(it) } ?: return false
    var quality = 100
    var bytes: ByteArray
    do {
        val out = ByteArrayOutputStream()
        bitmap.compress(format, quality, out)
        bytes = out.toByteArray()
        quality -= 10
    } while (bytes.size > maxSize && quality > 10 && format != Bitmap.CompressFormat.PNG)
    return try {
        File(dstPath).parentFile?.mkdirs()
        File(dstPath).writeBytes(bytes)
        true
    } catch (e: Exception) {
        false
    }
}

/** Writes the image at srcPath to dstPath in format, lowering the quality until it fits maxSize bytes. */
fun compressImageToTargetSize(srcPath: String, dstPath: String, format: Bitmap.CompressFormat, maxSize: Long): Boolean =
    compress({ File(srcPath).takeIf { it.exists() }?.inputStream() }, dstPath, format, maxSize)

/** The same for an image behind a content uri. */
fun compressImageToTargetSize(uri: Uri, dstPath: String, format: Bitmap.CompressFormat, maxSize: Long): Boolean =
    compress({ FinAppClient.application?.contentResolver?.openInputStream(uri) }, dstPath, format, maxSize)

/**
 * Runs onGranted once writing to shared storage is allowed; onDenied gets the refused
 * permissions, onDisabled runs when the applet may not ask.
 */
fun runWithStoragePerm(
    activity: Activity,
    onGranted: () -> Unit,
    onDenied: (Array<String>) -> Unit,
    onDisabled: () -> Unit
) = activity.withWriteStoragePermissionsCompat(onGranted, onDenied, onDisabled)
