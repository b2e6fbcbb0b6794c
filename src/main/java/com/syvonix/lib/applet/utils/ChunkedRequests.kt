/*
 * Response-body observers for an applet's network calls: the clients returned here report each
 * chunk of a body as it is read (enableChunked requests) or the download progress. The body stays
 * readable by the caller; it is observed while the caller reads it.
 */
package com.syvonix.lib.applet.utils

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

object ChunkedRequests {

    private class ObservedBody(
        private val delegate: ResponseBody,
        private val onRead: (chunk: Buffer?, byteCount: Long, total: Long, done: Boolean) -> Unit
    ) : ResponseBody() {
        private val source: BufferedSource by lazy { observe(delegate.source()).buffer() }

        override fun contentType(): MediaType? = delegate.contentType()

        override fun contentLength(): Long = delegate.contentLength()

        override fun source(): BufferedSource = source

        private fun observe(upstream: Source): Source = object : ForwardingSource(upstream) {
            var total = 0L
            var finished = false
            override fun read(sink: Buffer, byteCount: Long): Long {
                val start = sink.size
                val read = super.read(sink, byteCount)
                if (read == -1L) {
                    if (!finished) {
                        finished = true
                        onRead(null, 0, total, true)
                    }
                } else {
                    total += read
                    val chunk = Buffer()
                    sink.copyTo(chunk, start, read)
                    onRead(chunk, read, total, false)
                }
                return read
            }
        }
    }

    /** A client (built on client) whose responses report their body chunk by chunk to listener. */
    @JvmStatic
    fun withChunkListener(client: OkHttpClient, listener: ChunkCallback): OkHttpClient =
        client.newBuilder().addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            val body = response.body ?: return@addInterceptor response
            response.newBuilder().body(ObservedBody(body) { chunk, count, _, done ->
                if (done) listener.onChunk(null, 0, true) else listener.onChunk(chunk?.readByteArray(), count, false)
            }).build()
        }.build()

    /** A client (built on client) whose responses report how much of their body was read. */
    @JvmStatic
    fun attachProgress(client: OkHttpClient, listener: ProgressListener2): OkHttpClient =
        client.newBuilder().addNetworkInterceptor { chain ->
            val response = chain.proceed(chain.request())
            val body = response.body ?: return@addNetworkInterceptor response
            val length = body.contentLength()
            response.newBuilder().body(ObservedBody(body) { _, _, total, done ->
                listener.onProgress(total, length, done)
            }).build()
        }.build()
}
