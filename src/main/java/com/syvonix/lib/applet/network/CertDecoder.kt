/*
 * Certificate and byte helpers for the domain certificates an applet's organisation registers:
 * decoding base64 (PEM body) and hex text, reading an X.509 certificate, comparing two.
 */
package com.syvonix.lib.applet.network

import android.util.Base64
import java.io.InputStream
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object CertDecoder {

    @JvmStatic
    fun decode(base64: String): ByteArray = Base64.decode(base64, Base64.DEFAULT)

    /** Bytes of hex text ("0aFF..."); throws IllegalArgumentException on odd length or bad digits. */
    @JvmStatic
    fun hexToBytes(hex: String): ByteArray {
        val clean = hex.trim()
        require(clean.length % 2 == 0) { "odd hex length" }
        return ByteArray(clean.length / 2) { i ->
            val hi = Character.digit(clean[2 * i], 16)
            val lo = Character.digit(clean[2 * i + 1], 16)
            require(hi >= 0 && lo >= 0) { "bad hex digit" }
            ((hi shl 4) or lo).toByte()
        }
    }

    /** The X.509 certificate in stream (DER or PEM), or null. The stream is closed. */
    @JvmStatic
    fun parse(stream: InputStream?): X509Certificate? = try {
        stream?.use { CertificateFactory.getInstance("X.509").generateCertificate(it) as? X509Certificate }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun isSameCertificate(a: Certificate?, b: Certificate?): Boolean = try {
        a != null && b != null && a.encoded.contentEquals(b.encoded)
    } catch (e: Exception) {
        false
    }
}
