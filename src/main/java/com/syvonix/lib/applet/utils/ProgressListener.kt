/*
 * Told how much of a request body has been sent (uploads).
 */
package com.syvonix.lib.applet.utils

interface ProgressListener {
    fun onProgress(bytesWritten: Long, contentLength: Long, done: Boolean)
}
