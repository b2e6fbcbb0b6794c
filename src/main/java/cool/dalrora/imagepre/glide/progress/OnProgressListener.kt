/*
 * Hears how far the download of one image url has got: percent of the total, the bytes read so
 * far and the total, and whether the download is done.
 */
package cool.dalrora.imagepre.glide.progress

fun interface OnProgressListener {
    fun onProgress(url: String?, isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long)
}
