/*
 * Why an applet could not be loaded or shown: the error code, a title and the message.
 */
package com.syvonix.lib.applet.model

data class Error(
    val errCode: Int,
    val title: String,
    val message: String
) {
    companion object {
        /**
         * Errors of a broken cached copy (package or framework that fails its check or cannot be
         * unpacked, codes 13xxx) are cured by dropping the cache.
         */
        @JvmStatic
        fun shouldClearDiskCacheWithErrorCode(error: Error): Boolean = error.errCode in 13000..13999
    }
}
