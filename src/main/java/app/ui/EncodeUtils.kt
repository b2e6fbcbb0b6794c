/*
 * Text encodings of byte arrays used by CryptoUtils: hex (two lowercase digits per byte) and
 * Base64 (android.util.Base64 without line breaks). Null or empty input gives an empty result.
 */
package app.ui

import android.util.Base64

private val HEX_DIGITS = "0123456789abcdef".toCharArray()

fun encodeHex(data: ByteArray): String {
    val out = CharArray(data.size * 2)
    for (i in data.indices) {
        val v = data[i].toInt() and 0xFF
        out[i * 2] = HEX_DIGITS[v ushr 4]
        out[i * 2 + 1] = HEX_DIGITS[v and 0x0F]
    }
    return String(out)
}

/**
 * Reads two hex digits (either case) per byte; an odd length is read as if led by a 0.
 * A character that is not a hex digit throws IllegalArgumentException.
 */
fun decodeHex(hex: String): ByteArray {
    val text = if (hex.length % 2 != 0) "0$hex" else hex
    val out = ByteArray(text.length / 2)
    for (i in out.indices) {
        val hi = Character.digit(text[i * 2], 16)
        val lo = Character.digit(text[i * 2 + 1], 16)
        require(hi >= 0 && lo >= 0) { "not a hex string: $hex" }
        out[i] = ((hi shl 4) or lo).toByte()
    }
    return out
}

fun encodeBase64(data: ByteArray?): ByteArray {
    if (data == null || data.isEmpty()) return ByteArray(0)
    return Base64.encode(data, Base64.NO_WRAP)
}

fun decodeBase64(data: ByteArray?): ByteArray {
    if (data == null || data.isEmpty()) return ByteArray(0)
    return Base64.decode(data, Base64.NO_WRAP)
}
