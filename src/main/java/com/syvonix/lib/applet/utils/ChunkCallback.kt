/*
 * Receives a response body chunk by chunk as it arrives (enableChunked requests); the last call
 * has last = true (and no bytes).
 */
package com.syvonix.lib.applet.utils

interface ChunkCallback {
    fun onChunk(bytes: ByteArray?, length: Long, last: Boolean)
}
