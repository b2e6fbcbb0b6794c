/*
 * Number and text formatting helpers: leading zero padding, thousands separators, fixed decimal
 * places with HALF_UP rounding, dp and sp to pixel conversion, and count abbreviation. Each
 * formatter builds a new DecimalFormat on every call, so no state is shared between them. Pixel
 * conversions read the system display metrics rather than a view's resources.
 */
package cool.dingstock.appbase.ext

import android.content.res.Resources
import android.util.TypedValue
import cool.dingstock.lib_base.util.SizeUtils
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Long 补 0
 */
fun Long.padLeadingZero(): String =
    this.let { if (it >= 10) "$this" else "0$this" }

/**
 * 给指定数字加千分位，例如 1000000 -> 1,000,000
 */
fun String.addThousandsSeparator(): String {
    // index counts the digits appended since the last comma.
    var index = 0
    return StringBuilder().also { sb ->
        this.reversed().forEachIndexed { i, c ->
            sb.append(c)
            // The comma is skipped after the final character, so "123456" becomes "123,456", while
            // "123" gets no leading comma.
            if (++index == 3 && i != this.length - 1) {
                sb.append(',')
                index = 0
            }
        }
    }.toString().reversed()
}

/**
 * Double-保留三位小数点
 */
fun Double.format3Decimals(): String {
    val df = DecimalFormat("0.000")
    // HALF_UP rounds ties away from zero, so 0.0625 gives "0.063". The decimal separator follows
    // the default locale.
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(this)
}

/**
 * Float/Double-保留一位小数点
 */
fun Double.formatOneDecimal(): String {
    val df = DecimalFormat("0.0")
    // 0.25 is exact in binary and rounds up to "0.3".
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(this)
}

fun Float.formatOneDecimal(): String {
    val df = DecimalFormat("0.0")
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(this)
}

/**
 * Double-保留两位小数点
 */
fun Double.formatTwoDecimals(): String {
    val df = DecimalFormat("0.00")
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(this)
}

/**
 * Float-保留两位小数点，并去掉末尾的 0
 */
fun Float.formatTwoDecimalsTrimmed(): String {
    val df = DecimalFormat("0.00")
    df.roundingMode = RoundingMode.HALF_UP
    // In a locale that uses a comma as the decimal separator, no "." is found and the string is
    // returned untrimmed.
    val formatted = df.format(this)

    return if (formatted.indexOf(".") > 0) {
        val chars = formatted.toCharArray()
        // The scan runs from the end and stops at the first non-zero character or the dot. For
        // example, "1.50" gives "1.5" and "2.00" gives "2".
        for (i in chars.indices.reversed()) {
            val char = chars[i]
            if (char == '0') {
                // 如果表示精度的最后一位数字为0，则跳过 0
                continue  // 继续判断前一位
            } else if (char == '.') {
                // 小数部分都为 0
                return formatted.substring(0, i)  // 去掉尾部的 0 + .
            } else {
                return formatted.substring(0, i + 1)  // 小数点后有数字，保留完整的小数点后数字
            }
        }
        formatted
    } else {
        formatted
    }
}

fun Double.dpToPx(): Float =
    this.let {
        // Resources.getSystem() gives the screen density without needing a Context, so 10 dp at
        // density 2.75 gives 27.5 px.
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            it.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }

fun Float.dpToPx(): Float =
    this.let {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            it,
            Resources.getSystem().displayMetrics
        )
    }

fun Int.dpToPx(): Float = this.let {
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        it.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

fun Int.spToPx(): Float =
    this.let {
        // The SP unit also applies the user's font scale, not just density.
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            it.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }

fun Float.spToPx(): Float =
    this.let {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            it,
            Resources.getSystem().displayMetrics
        )
    }


/**
 * String.format uses the default locale for separators.
 */
fun Double.format(format: String): String =
    String.format(format, this)

/**
 * Thousands are truncated, not rounded: 999 stays "999", 1234 gives "1.2K" and 1999 gives "1.9K".
 */
fun Int.convertCount(): String =
    if (this < 1000) this.toString()
    else "${this / 1000}.${this % 1000 / 100}K"

/**
 * The value goes through SizeUtils.dpToPx and the result is widened to Float.
 */
fun Double.pxToDp(): Float = this.let { SizeUtils.dpToPx(it.toFloat()).toFloat() }
fun Float.pxToDp(): Float = this.let { SizeUtils.dpToPx(it).toFloat() }
fun Int.pxToDp(): Float = this.let { SizeUtils.dpToPx(it.toFloat()).toFloat() }
