/*
 * Formats counts in units of ten thousand, truncating, so 12345 becomes "1.2W".
 */
package cool.dingstock.appbase.ext

fun Int.toWanString(): String {
    return if (this < 10000) this.toString() else "${this / 10000}.${(this % 10000) / 1000}W"
}

