package com.syvonix.lib.applet.utils

import java.io.Closeable

/** Closing streams where a failure to close changes nothing. */
object IoUtils {
    @JvmStatic
    fun closeQuietly(vararg closeables: Closeable?) {
        closeables.forEach {
            try {
                it?.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
