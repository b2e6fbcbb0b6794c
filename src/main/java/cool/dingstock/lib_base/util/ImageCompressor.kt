/*
 * Shrinks a picked image before upload: decodes it at most 1280 px on its longer side, writes it as
 * JPEG (quality 80) to the given path and hands back that file, on an IO thread.
 */
package cool.dingstock.lib_base.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

object ImageCompressor {

    private const val MAX_SIDE = 1280

    @JvmStatic
    fun compress(context: Context?, oldPath: String?, savePath: String?): Flowable<File> =
        Flowable.fromCallable {
            requireNotNull(oldPath) { "no image to compress" }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(oldPath, bounds)
            var sample = 1
            while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
            val bitmap = BitmapFactory.decodeFile(oldPath, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: throw IllegalArgumentException("not an image: $oldPath")
            val target = File(savePath ?: File(context?.cacheDir, "compressed_" + File(oldPath).name).path)
            target.parentFile?.mkdirs()
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            target
        }.subscribeOn(Schedulers.io())

    /**
     * The picked image (path, or its content uri) as a compressed file in the cache, waiting for
     * the result; the uncompressed file when it cannot be decoded, null when there is no file.
     */
    @JvmStatic
    fun toCompressedFile(context: Context, path: String?, uriPath: String?): File? {
        val source = ImageFileUtil.resolveFile(context, path, uriPath) ?: return null
        return try {
            compress(context, source.path, null).blockingFirst()
        } catch (e: Exception) {
            source
        }
    }
}
