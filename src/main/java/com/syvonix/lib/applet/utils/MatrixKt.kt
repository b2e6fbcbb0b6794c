/*
 * Matrix helpers: the nine values of a Matrix as an array (Matrix.getValues into a new array).
 */
package com.syvonix.lib.applet.utils

import android.graphics.Matrix

fun Matrix.values(): FloatArray {
    val values = FloatArray(9)
    getValues(values)
    return values
}
