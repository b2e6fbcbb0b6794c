/*
 * Extensions for nullable numbers and dp/pixel conversion, where null or NaN falls back to a given
 * value or zero.
 */
package com.syvonix.lib.applet.modules.ext

import android.content.Context

inline infix fun Int?.isLessThan(i: Int): Boolean {
    return this == null || this < i
}

infix fun <T : Number> T?.containsNumber(number: T): Boolean {
    // Compares decimal text, so 123 containsNumber 2 is true, and a null receiver is read as
    // "null".
    return toString().contains(number.toString())
}

fun <T : Number> T?.orElse(number: T): T {
    return this ?: number
}
val <T : Number> T?.orZero: T
    @Suppress("UNCHECKED_CAST")
    get() = orElse(0 as T)

// 如果是Double 并且NaN则返回另外一个值
fun Double.orIfNaN(otherwise: Number): Double {
    return if (this.isNaN()) {
        otherwise.toDouble()
    } else {
        this
    }
}

fun Number.dp2pixels(context: Context): Int {
    return context.dip(this.toFloat())
}

fun Number.dp2pixelsF(context: Context): Float {
    return context.dp2pixelsF(this)
}

fun Number.pixels2dp(context: Context): Float {
    // Divides by context.density: 300 px at density 3 gives 100 dp.
    return this.toFloat() / context.density
}
