/*
 * dp to pixel conversions with the system display metrics: 16.dp (Float), dp(16) (Int pixels),
 * 8.dpF(), 9.scaledDp, autoSizeDpToPxInt(9).
 */
package cool.dingstock.appbase.ext

import android.content.res.Resources
import android.util.TypedValue

private fun dpToPxFloat(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

/** The value in dp as pixels. */
val Number.dp: Float
    get() = dpToPxFloat(this.toFloat())

/** The value in dp as whole pixels (rounded). */
fun dp(value: Number): Int = Math.round(dpToPxFloat(value.toFloat()))

fun Number.dpF(): Float = dpToPxFloat(this.toFloat())

/** The value in dp as pixels, for sizes that follow the screen's scale. */
val Number.scaledDp: Float
    get() = dpToPxFloat(this.toFloat())

fun autoSizeDpToPxInt(value: Number): Int = Math.round(dpToPxFloat(value.toFloat()))

/** The value in dp as pixels, as a plain function (like Int.dpToPx()). */
fun dpToPx(value: Number): Float = dpToPxFloat(value.toFloat())

/** The value in sp as pixels (the user's font scale applies). */
fun spToPx(value: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), Resources.getSystem().displayMetrics)
