/*
 * Formats a Double with a pattern string and maps null to an empty string.
 */
package cool.dingstock.mine.ui.vip

fun Double.format(format: String): String {
    return String.format(format, this)
}

fun Any?.toSafeString(): String = this?.toString() ?: ""
