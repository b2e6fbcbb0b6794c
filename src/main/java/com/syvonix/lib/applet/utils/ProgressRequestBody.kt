/*
 * A request body that reports upload progress to a ProgressListener while it is written.
 */
package com.syvonix.lib.applet.utils

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class ProgressRequestBody(
    private val delegate: RequestBody,
    private val listener: ProgressListener
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                // done is true once a known total is reached; with total 100 and writes of 60 then
                // 40, the reports are (60, false) then (100, true).
                listener.onProgress(written, total, total in 0..written)
            }
        }.buffer()
        delegate.writeTo(counting)
        counting.flush()
        // With an unknown length (-1), done is never true inside write, so one final report with
        // done = true follows.
        if (total < 0) listener.onProgress(written, total, true)
    }
}
