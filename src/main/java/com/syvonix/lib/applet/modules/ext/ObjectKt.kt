/*
 * General helpers: a main-thread check, an unchecked cast, and a null-aware test of whether a
 * value equals any of the given arguments.
 */
package com.syvonix.lib.applet.modules.ext

import android.os.Looper

fun isMainThread(): Boolean {
    return Looper.getMainLooper().thread == Thread.currentThread()
}

@Suppress("UNCHECKED_CAST")
inline fun <T> Any.justAs(): T {
    return this as T
}

fun <T> T?.contains(vararg elements: T): Boolean {
    if (this == null) {
        return false
    }
    return elements.any { it == this }
}
