/*
 * Hex digests of text, used to name cache files and directories after what they hold.
 */
package com.syvonix.lib.applet.utils

import java.security.MessageDigest

object HashUtils {
    private fun hex(algorithm: String, text: CharSequence?): String {
        val bytes = MessageDigest.getInstance(algorithm).digest((text?.toString() ?: "").toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun md5(text: CharSequence?): String = hex("MD5", text)

    @JvmStatic
    fun getMD5String(text: CharSequence?): String = md5(text)

    @JvmStatic
    fun hash(text: CharSequence?): String = md5(text)

    @JvmStatic
    fun digest(text: CharSequence?): String = md5(text)

    @JvmStatic
    fun sha256(text: CharSequence?): String = hex("SHA-256", text)
}
