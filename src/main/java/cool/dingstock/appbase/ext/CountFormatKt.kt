/*
 * String and count helpers: stripping whitespace, abbreviating counts in units of ten thousand,
 * detecting .pag names and prefixing a symbol.
 */
package cool.dingstock.appbase.ext

import java.io.IOException

@Throws(IOException::class)
fun String.removeWhitespace(): String {
    val len = this.length
    return buildString {
        for (i in 0..<len) {
            val char = this@removeWhitespace[i]
            if (!char.isWhitespace()) {
                this.append(char)
            }
        }
    }
}

/**
 * Truncates: 12345 gives "1.2W".
 */
fun Int.formatTenThousand(): String =
    if (this < 10000) {
        "$this"
    } else {
        "${this / 10000}.${this % 10000 / 1000}W"
    }

fun String?.isPagFile(): Boolean =
    if (this.isNullOrEmpty()) false else this.endsWith(".pag")

/**
 * Null or empty gives "", and a value equal to symbol is not prefixed twice.
 */
fun String?.prependSymbol(symbol: String): String =
    if (this.isNullOrEmpty()) "" else if (this.contentEquals(symbol)) this else symbol + this
