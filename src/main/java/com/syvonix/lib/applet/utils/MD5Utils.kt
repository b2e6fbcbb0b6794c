package com.syvonix.lib.applet.utils

import java.security.MessageDigest

/** MD5 digests of text and files, as lower-case hex. */
object MD5Utils {
    @JvmStatic
    fun getMD5String(text: String?): String =
        MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /** MD5 of a file's bytes (lower-case hex); "" when it cannot be read. */
    @JvmStatic
    fun getFileMD5String(file: java.io.File): String = try {
        val md = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buf = ByteArray(8192)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                md.update(buf, 0, n)
            }
        }
        md.digest().joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        ""
    }
}
