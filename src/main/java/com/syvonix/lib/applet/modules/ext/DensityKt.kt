/*
 * Converts between dp, sp and pixels using the display density of a Context; the View versions
 * forward to their context.
 */
package com.syvonix.lib.applet.modules.ext

import android.content.Context
import android.view.View

fun Context.dip(dp: Int): Int {
    val scale = resources.displayMetrics.density
    // toInt truncates: 3 dp at density 2.75 gives 8.25, so 8 px.
    return (dp * scale).toInt()
}

fun Context.dip(dp: Float): Int {
    val scale = resources.displayMetrics.density
    return (dp * scale).toInt()
}

fun Context.px2dip(px: Int): Float {
    val density = resources.displayMetrics.density
    return (px / density)
}

fun Context.px2sp(px: Int): Float {
    // scaledDensity also includes the user's font scale, so the result is in sp rather than dp.
    val scale = resources.displayMetrics.scaledDensity
    return (px / scale)
}

fun View.dip(dp: Float): Int {
    return context.dip(dp)
}

fun View.dip(dp: Int): Int {
    return context.dip(dp)
}

fun View.px2sp(px: Int): Float {
    return context.px2sp(px)
}
