/*
 * Formats floats as text with at most two decimals, adding a plus sign to positive values.
 */
package cool.dalrora.appbase.util

import java.text.DecimalFormat

/**
 * 格式化浮点数为字符串，去除多余的0
 */
fun formatFloat(value: Float): String {
    // "0.##" rounds to two decimals and drops trailing zeros, e.g. 2.50f gives "2.5".
    val pattern = "0.##"
    val df = DecimalFormat(pattern)
    return df.format(value).replace("\\.?0*$", "")
}

/**
 * 浮点数转字符串，并加上正号(存在为0的情况)
 */
fun formatSignedFloat(value: Float?): String {
    if (value == null) return ""
    // Zero yields an empty string, the same as null.
    if(value == 0f) return ""
    return if (value > 0) {
        "+${formatFloat(value)}"
    } else {
        formatFloat(value)
    }
}
