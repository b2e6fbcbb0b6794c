/*
 * Splits a byte array into fixed-size chunks and joins arrays back together; each join allocates a
 * new array and copies both sides in order.
 */
package com.syvonix.lib.applet.modules.ext

/**
 *  以 size 为大小分隔 ByteArray
 */
fun ByteArray.split(size: Int): Array<ByteArray> {
    val len = this.size
    // Rounds up so a short tail gets its own chunk: 10 bytes with size 4 give count 3 and ranges
    // 0-4, 4-8, 8-10, while an empty array gives no chunks.
    val count = Math.ceil(len / size.toDouble()).toInt()
    var result = arrayOf<ByteArray>()
    for (i in 0 until count) {
        val start = i * size
        var end = start + size
        if (end > len) {
            end = len
        }
        result += this.copyOfRange(start, end)
    }
    return result
}

/**
 *  将两个数组合并成一个
 */
fun ByteArray.merge(another: ByteArray): ByteArray {
    val size = this.size
    val anotherSize = another.size
    val result = ByteArray(size + anotherSize)
    System.arraycopy(this, 0, result, 0, size)
    System.arraycopy(another, 0, result, size, anotherSize)
    return result
}

/**
 *  将若干个数组合并成一个
 */
fun Array<ByteArray?>.merge(): ByteArray? {
    // Empty input yields null, and a single element is returned as is rather than copied.
    return if (this.isEmpty()) {
        null
    } else if (this.size == 1) {
        this[0]
    } else {
        var result = this[0]
        for (i in 1 until this.size) {
            // Null elements after the first are skipped, but a null first element keeps the result
            // null.
            result = result?.merge(this[i] ?: continue)
        }
        result
    }
}
