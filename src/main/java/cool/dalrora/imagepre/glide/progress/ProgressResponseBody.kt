/*
 * A response body that passes the bytes of the wrapped body through unchanged and reports, for
 * the request url, how many bytes have been read so far and the body's total length after each
 * read. A null body reads as empty.
 */
package cool.dalrora.imagepre.glide.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

class ProgressResponseBody(
    private val url: String,
    private val internalProgressListener: InternalProgressListener?,
    private val responseBody: ResponseBody?
) : ResponseBody() {

    fun interface InternalProgressListener {
        fun onProgress(url: String, bytesRead: Long, totalBytes: Long)
    }

    private val bufferedSource: BufferedSource by lazy {
        val source = responseBody?.source() ?: Buffer()
        object : ForwardingSource(source) {
            var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // read returns -1 at the end of the body; that adds nothing to the count.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                internalProgressListener?.onProgress(url, totalBytesRead, contentLength())
                return bytesRead
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = responseBody?.contentType()

    override fun contentLength(): Long = responseBody?.contentLength() ?: 0L

    override fun source(): BufferedSource = bufferedSource
}
