/*
 * Base-62 text for non-negative numbers (digits 0-9, then a-z, then A-Z, most significant digit
 * first; 0 is "0"), and null-safe empty checks for strings.
 */
package cool.dingstock.lib_base.util

object Base62Util {

    private const val DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    @JvmStatic
    fun to62String(value: Long): String {
        if (value == 0L) return "0"
        var rest = value
        val sb = StringBuilder()
        while (rest > 0) {
            sb.append(DIGITS[(rest % 62).toInt()])
            rest /= 62
        }
        return sb.reverse().toString()
    }

    @JvmStatic
    fun to62String(value: Int): String = to62String(value.toLong())

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = isEmpty(text)
}
