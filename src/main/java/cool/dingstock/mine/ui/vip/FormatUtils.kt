/*
 * Formats a Double with a pattern string and maps null to an empty string.
 */
package cool.dingstock.mine.ui.vip

fun Double.format(format: String): String {
    return String.format(format, this)
}

fun Any?.toSafeString(): String = this?.toString() ?: ""

/** Formats any number with a pattern string, e.g. 6.0f.formatDouble("%.1f") is "6.0". */
fun Number.formatDouble(format: String): String = String.format(format, this.toDouble())
