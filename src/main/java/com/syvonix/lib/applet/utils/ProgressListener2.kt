/*
 * Told how much of a response body has been received (downloads); contentLength is -1 when the
 * server did not say.
 */
package com.syvonix.lib.applet.utils

interface ProgressListener2 {
    fun onProgress(bytesWritten: Long, contentLength: Long, done: Boolean)
}
