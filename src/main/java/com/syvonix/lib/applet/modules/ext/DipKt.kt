/*
 * dp to pixel conversion with the context passed first (the receiver forms are in DensityKt).
 * Results are rounded to whole pixels.
 */
@file:JvmName("DipKt")
package com.syvonix.lib.applet.modules.ext

import android.content.Context

fun dip(context: Context, value: Float): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()
