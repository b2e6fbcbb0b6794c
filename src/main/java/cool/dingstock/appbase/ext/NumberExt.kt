/*
 * Numeric formatting and dp conversion helpers. They cover zero padding, grouping digits with
 * commas, fixed-decimal output rounded HALF_UP and compact thousand counts. Two dp-to-px routes
 * exist: AutoSize with the library context, and the system display metrics via TypedValue.
 */
package cool.dingstock.appbase.ext

import android.content.res.Resources
import android.util.TypedValue
import cool.dingstock.lib_base.BaseLibrary
import me.jessyan.autosize.utils.AutoSizeUtils
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 把数字固定成两位数
 */
fun Long.toTwoDigits(): String = if (this >= 10) toString() else "0$this"

/** 从左往右每 3 个字符插入一个逗号（12345 → "123,45"）。 */
fun String.addThousandSeparators(): String {
    val builder = StringBuilder("")
    var count = 0
    // Groups are counted from the left. The index check stops a trailing comma, so "123456"
    // becomes "123,456" and not "123,456,".
    for ((index, ch) in this.trim().withIndex()) {
        builder.append(ch)
        count++
        if (count == 3 && index != this.length - 1) {
            builder.append(",")
            count = 0
        }
    }
    return builder.toString().trim()
}

/**
 * Always prints three decimals, for example 1.5 becomes "1.500".
 */
fun Double.formatThreeDecimals(): String {
    val decimalFormat = DecimalFormat("0.000")
    decimalFormat.roundingMode = RoundingMode.HALF_UP
    return decimalFormat.format(this)
}

/** float 保两位小数并裁掉尾部 0 和孤点（3.10f → "3.1"，5.00f → "5"）。 */
fun Float.formatTrimZeros(): String {
    val decimalFormat = DecimalFormat("0.00")
    decimalFormat.roundingMode = RoundingMode.HALF_UP
    val str = decimalFormat.format(this)

    // Walks back from the end, skipping zeros. A dot drops the fraction, and any other digit cuts
    // just after it, so "0.50" becomes "0.5".
    if (str.indexOf(".") > 0) {
        val chars = str.toCharArray()
        for (i in chars.indices.reversed()) {
            when (chars[i]) {
                '0' -> continue
                '.' -> return str.substring(0, i)
                else -> return str.substring(0, i + 1)
            }
        }
    }
    return str
}

/**
 * AutoSize returns an integer pixel count, so the result is rounded before widening to Float.
 */
fun Float.autoSizeDp2Px(): Float {
    return AutoSizeUtils.dp2px(BaseLibrary.getInstance().context, this).toFloat()
}

fun Int.autoSizeDp2Px(): Float {
    return AutoSizeUtils.dp2px(BaseLibrary.getInstance().context, this.toFloat()).toFloat()
}

fun Double.autoSizeDp2Px(): Float {
    return AutoSizeUtils.dp2px(BaseLibrary.getInstance().context, this.toFloat()).toFloat()
}

/**
 * 将dp值转换为像素值
 * @return px值
 */
fun Double.dpToPxDouble(): Float {
    // Uses the system density and ignores AutoSize adaptation. For example, 10 dp at density 2.75
    // gives 27.5 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**
 * 将dp值转换为像素值
 * @return px值
 */
fun Float.dpToPxFloat(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}

/**
 * 将dp值转换为像素值
 * @return px值
 */
fun Int.dpToPxInt(): Float {
    // Returns a Float despite taking an Int.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**
 * Double 按指定 format 字符串格式化（如 "%.2f"）。
 */
fun Double.formatDouble(format: String): String {
    return String.format(format, this)
}

/**
 * 将数字格式化为 K 为单位,保留1位小数(x.xK)
 * @return String（10.2K）
 */
fun Int.formatCountK(): String {
    // Truncates rather than rounds: 1999 becomes "1.9K" and 12345 becomes "12.3K".
    if (this < 1000) return this.toString()
    val thousands = this / 1000
    val hundreds = this % 1000 / 100
    return "$thousands.${hundreds}K"
}
