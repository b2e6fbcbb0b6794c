/*
 * Compresses request bodies only for requests that already declare Content-Encoding gzip; all
 * others pass through unchanged. The body is wrapped in a streaming gzip body and then buffered
 * fully in memory, so the outgoing request has a known length instead of the -1 the gzip wrapper
 * reports.
 */
package com.syvonix.lib.applet.network

import okio.buffer
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.Okio

class GzipRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val body = originalRequest.body
        // The header is never added here; a caller must set it, and requests without a body are
        // never altered.
        if (body == null || originalRequest.header("Content-Encoding") != "gzip") {
            return chain.proceed(originalRequest)
        }
        // gzipBody runs first, so the buffer holds compressed bytes; the original HTTP method is
        // kept.
        val compressedRequest = originalRequest.newBuilder()
            .method(originalRequest.method, bufferBody(gzipBody(body)))
            .build()
        return chain.proceed(compressedRequest)
    }

    // Writes the body into memory once so that its length is known up front
    private fun bufferBody(body: RequestBody): RequestBody {
        val buffer = Buffer()
        // The whole compressed body is held in memory, so large uploads cost their compressed size
        // in heap.
        body.writeTo(buffer)
        return BufferedRequestBody(body, buffer)
    }

    private fun gzipBody(body: RequestBody): RequestBody {
        return GzipRequestBody(body)
    }

    /**
     * The original body supplies only the content type; the bytes sent come from buffer.
     */
    private class BufferedRequestBody(private val body: RequestBody, private val buffer: Buffer) : RequestBody() {

        override fun contentType(): MediaType? {
            return body.contentType()
        }

        override fun contentLength() = buffer.size

        override fun writeTo(sink: BufferedSink) {
            sink.write(buffer.snapshot())
        }
    }

    private class GzipRequestBody(private val body: RequestBody?) : RequestBody() {

        override fun contentType(): MediaType? {
            return body?.contentType()
        }

        /**
         * -1 reports an unknown length, which is why the result is buffered before sending.
         */
        override fun contentLength(): Long {
            return -1
        }

        override fun writeTo(sink: BufferedSink) {
            val gzipSink = GzipSink(sink).buffer()
            body?.writeTo(gzipSink)
            // Closing the gzip sink writes the gzip trailer; without it the compressed stream
            // would be incomplete.
            gzipSink.close()
        }
    }

    companion object
}
