/*
 * Number parsing for the date helpers: a decimal string to a Long.
 */
package app.ui

object HexCodec {

    /**
     * The decimal value of the trimmed text, or 0 when it is not a whole number.
     */
    @JvmStatic
    fun toLong(text: String): Long = text.trim().toLongOrNull() ?: 0L
}
