/*
 * Runs a callback over a snapshot of a collection, so the callback may change the original without
 * disturbing the walk.
 */
package com.syvonix.lib.applet.modules.ext

/**
 * 遍历集合的副本，对每个 item 执行 onEach，遍历结束后清空副本
 */
fun <T> Collection<T>.copyForEach(onEach: (T)->Unit) {
    val copy = ArrayList(this)
    copy.forEach {
        onEach(it)
    }
    copy.clear()
}

/**
 * 遍历集合的副本，对每个 item 执行 onEach；onEach 抛出异常时打印异常并对该 item 执行 onError
 */
fun <T> Collection<T>.copyForEachSafety(onEach: (T)->Unit, onError: (T)->Unit) {
    val copy = ArrayList(this)
    copy.forEach {
        try {
            onEach(it)
        } catch (t: Throwable) {
            t.printStackTrace()
            // Failures stay per item: the stack trace is printed, onError gets that item, and the
            // remaining items still run.
            onError(it)
        }
    }
    copy.clear()
}
