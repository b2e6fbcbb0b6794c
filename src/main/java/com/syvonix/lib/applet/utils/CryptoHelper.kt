/*
 * The runtime's cryptography and stream unpacking, on the SM algorithms: SM4 (CBC, PKCS7) for the
 * content it keeps on disk and the user ids it sends, SM3 and SHA-256 digests, SM2 for data
 * encrypted to this install's key pair. The SM4 key and the SM2 key pair are made once per install
 * and kept in the app's private files. Packages that arrive gzip-compressed are unpacked to their
 * target file while they download (makeDecompressStart/Update/End).
 */
package com.syvonix.lib.applet.utils

import android.content.Context
import android.util.Base64
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppEnv
import org.bouncycastle.asn1.gm.GMNamedCurves
import org.bouncycastle.crypto.digests.SM3Digest
import org.bouncycastle.crypto.engines.SM2Engine
import org.bouncycastle.crypto.engines.SM4Engine
import org.bouncycastle.crypto.modes.CBCBlockCipher
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher
import org.bouncycastle.crypto.paddings.PKCS7Padding
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import org.bouncycastle.crypto.params.ParametersWithRandom
import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream

object CryptoHelper {

    @JvmStatic
    fun getInstance(): SmCrypto = SmCrypto

    @JvmStatic
    @get:JvmName("instanceValue")
    val instance: SmCrypto
        get() = SmCrypto

    @JvmStatic
    fun getSmCrypto(): SmCrypto = SmCrypto

    object SmCrypto {
        private const val PREFIX = "__&SM&__"
        private val random = SecureRandom()
        private val curve = GMNamedCurves.getByName("sm2p256v1")
        private val domain = ECDomainParameters(curve.curve, curve.g, curve.n, curve.h)

        @JvmStatic
        fun getInstance(): SmCrypto = this

        @JvmStatic
        fun instance(): SmCrypto = this

        @JvmStatic
        fun getCoreManager(): SmCrypto = this

        @JvmStatic
        fun getManager(): SmCrypto = this

        @JvmStatic
        fun getService(): SmCrypto = this

        @JvmStatic
        fun manager(): SmCrypto = this

        private fun context(): Context =
            FinAppClient.application ?: FinAppEnv.getAppletActivity()?.applicationContext
            ?: throw IllegalStateException("the applet runtime has no context yet")

        private fun keyFile(name: String): File = File(context().filesDir, "finapplet/keys/$name")

        /** This install's SM4 key (16 bytes), made on first use. */
        private val sm4Key: ByteArray by lazy {
            val file = keyFile("sm4")
            if (file.exists() && file.length() == 16L) {
                file.readBytes()
            } else {
                ByteArray(16).also {
                    random.nextBytes(it)
                    file.parentFile?.mkdirs()
                    file.writeBytes(it)
                }
            }
        }

        private fun sm4(encrypt: Boolean, key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray {
            val cipher = PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(SM4Engine()), PKCS7Padding())
            cipher.init(encrypt, ParametersWithIV(KeyParameter(key), iv))
            val out = ByteArray(cipher.getOutputSize(data.size))
            var len = cipher.processBytes(data, 0, data.size, out, 0)
            len += cipher.doFinal(out, len)
            return out.copyOf(len)
        }

        /** Encrypts text with this install's SM4 key: "__&SM&__" + base64(iv + ciphertext). */
        fun encodeContentBySM(content: String?): String {
            val iv = ByteArray(16).also { random.nextBytes(it) }
            val cipherText = sm4(true, sm4Key, iv, (content ?: "").toByteArray(Charsets.UTF_8))
            return PREFIX + Base64.encodeToString(iv + cipherText, Base64.NO_WRAP)
        }

        /** Decrypts base64(iv + SM4-CBC ciphertext) made with the given 16-byte key. */
        fun decryptWithKey(content: String, key: ByteArray): String {
            val bytes = Base64.decode(content, Base64.NO_WRAP)
            if (bytes.size < 16) return ""
            return String(sm4(false, key, bytes.copyOf(16), bytes.copyOfRange(16, bytes.size)), Charsets.UTF_8)
        }

        /** Encrypts text as base64(iv + SM4-CBC ciphertext) with the given 16-byte key. */
        fun encryptWithKey(content: String, key: ByteArray): String {
            val iv = ByteArray(16).also { random.nextBytes(it) }
            return Base64.encodeToString(iv + sm4(true, key, iv, content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        }

        /** Decrypts what encodeContentBySM made. */
        fun decodeContentBySM(content: String?): String {
            val body = (content ?: "").removePrefix(PREFIX)
            if (body.isEmpty()) return ""
            val bytes = Base64.decode(body, Base64.NO_WRAP)
            if (bytes.size < 16) return ""
            return String(sm4(false, sm4Key, bytes.copyOf(16), bytes.copyOfRange(16, bytes.size)), Charsets.UTF_8)
        }

        /** A key the server sent encrypted for this install (same coding as encodeContentBySM). */
        fun decodeKey(key: String?): String = if (key.isNullOrEmpty()) "" else decodeContentBySM(key)

        fun decodeKeyBySM(key: String?): String = decodeKey(key)

        fun decodeBySM(content: String?): String = decodeContentBySM(content)

        /** SM3 digest of text, lower-case hex. */
        fun messageDigestBySM(content: CharSequence?): String {
            val data = (content?.toString() ?: "").toByteArray(Charsets.UTF_8)
            val digest = SM3Digest()
            digest.update(data, 0, data.size)
            val out = ByteArray(digest.digestSize)
            digest.doFinal(out, 0)
            return out.joinToString("") { "%02x".format(it) }
        }

        fun sM(content: CharSequence?): String = messageDigestBySM(content)

        fun messageDigestBySHA(content: CharSequence?): String =
            MessageDigest.getInstance("SHA-256").digest((content?.toString() ?: "").toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }

        /** This install's SM2 key pair: the private key (hex) and the public key (uncompressed point, hex). */
        private val sm2KeyPair: Pair<String, String> by lazy {
            val file = keyFile("sm2")
            val stored = if (file.exists()) file.readText().split("\n") else emptyList()
            if (stored.size == 2) {
                stored[0] to stored[1]
            } else {
                val d = BigInteger(domain.n.bitLength(), random).mod(domain.n.subtract(BigInteger.ONE)).add(BigInteger.ONE)
                val q = domain.g.multiply(d).normalize()
                val pair = d.toString(16) to q.getEncoded(false).joinToString("") { "%02x".format(it) }
                file.parentFile?.mkdirs()
                file.writeText("${pair.first}\n${pair.second}")
                pair
            }
        }

        /** This install's SM2 public key (hex). */
        val sM2Key: String
            get() = sm2KeyPair.second

        /** This install's SM2 key pair (hex): "privateKey" and "publicKey". */
        val sM2KeyPair: Map<String, String>
            get() = mapOf("privateKey" to sm2KeyPair.first, "publicKey" to sm2KeyPair.second)

        /** Decrypts base64 SM2 ciphertext with the private key given (hex), or this install's one. */
        fun decodeBySM2(data: String?, privateKey: String?): String {
            if (data.isNullOrEmpty()) return ""
            val key = privateKey?.takeIf { it.isNotEmpty() } ?: sm2KeyPair.first
            val engine = SM2Engine()
            engine.init(false, ECPrivateKeyParameters(BigInteger(key, 16), domain))
            val bytes = Base64.decode(data, Base64.NO_WRAP)
            return String(engine.processBlock(bytes, 0, bytes.size), Charsets.UTF_8)
        }

        /** Encrypts text to an SM2 public key (hex, uncompressed point); base64 ciphertext. */
        fun encodeBySM2(data: String, publicKey: String): String {
            val point = curve.curve.decodePoint(publicKey.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
            val engine = SM2Engine()
            engine.init(true, ParametersWithRandom(ECPublicKeyParameters(point, domain), random))
            val bytes = data.toByteArray(Charsets.UTF_8)
            return Base64.encodeToString(engine.processBlock(bytes, 0, bytes.size), Base64.NO_WRAP)
        }

        // ---- streamed unpacking ----

        private class Decompression(val target: File, val compressed: File, val out: FileOutputStream)

        private val decompressions = ConcurrentHashMap<Long, Decompression>()
        private val nextId = AtomicLong(1)

        /** Starts unpacking a gzip stream into archivePath; the id names it in the calls below. */
        fun makeDecompressStart(archivePath: String): Long {
            val target = File(archivePath)
            target.parentFile?.mkdirs()
            val compressed = File(target.path + ".gz.part")
            val id = nextId.getAndIncrement()
            decompressions[id] = Decompression(target, compressed, FileOutputStream(compressed))
            return id
        }

        fun makeDecompressUpdate(id: Long, buffer: ByteArray, length: Int) {
            decompressions[id]?.out?.write(buffer, 0, length)
        }

        /** Ends the stream and unpacks it: 0 when the target file was written, -1 otherwise. */
        fun makeDecompressEnd(id: Long): Int {
            val d = decompressions.remove(id) ?: return -1
            return try {
                d.out.close()
                GZIPInputStream(d.compressed.inputStream()).use { input ->
                    d.target.outputStream().use { input.copyTo(it) }
                }
                0
            } catch (e: Exception) {
                d.target.delete()
                -1
            } finally {
                d.compressed.delete()
            }
        }
    }
}
