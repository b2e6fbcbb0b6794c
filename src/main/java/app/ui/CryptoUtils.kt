/*
 * Wraps JDK hashing and symmetric ciphers behind one-call helpers: every hash goes through digest,
 * and every DES, triple-DES and AES helper goes through transform with a fixed algorithm name plus
 * one of three transformation strings. The Hex and Base64 variants only encode the output or
 * decode the input around those two cores. Caught failures are printed and turned into a null or
 * empty result, while the Hex encrypt helpers apply !! and throw NullPointerException instead. The
 * transformation fields are shared, mutable state: reassigning one changes every later call in
 * that cipher family.
 */
package app.ui

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {

    const val DES_ALGORITHM = "DES"

    const val TRIPLE_DES_ALGORITHM = "DESede"

    const val AES_ALGORITHM = "AES"

    /**
     * With NoPadding the input length must be a multiple of the block size, which is 16 bytes for
     * AES: a 20-byte input fails in doFinal and transform returns null, while a 32-byte input
     * passes.
     */
    var aesTransformation: String = "AES/ECB/NoPadding"

    /**
     * DES and DESede use 8-byte blocks under NoPadding, so a 12-byte input yields null and a
     * 16-byte input encrypts to 16 bytes.
     */
    var desTransformation: String = "DES/ECB/NoPadding"

    var tripleDesTransformation: String = "DESede/ECB/NoPadding"

    /**
     * Runs one complete encrypt or decrypt pass. The key bytes become a SecretKeySpec for the
     * algorithm, a Cipher is created from the transformation and initialised in the mode chosen by
     * isEncrypt, and doFinal then processes all of data at once. The key length must suit the
     * algorithm, for example 16, 24 or 32 bytes for AES. A wrong key length, an unknown
     * transformation or a bad block size is caught and returned as null.
     */
    @JvmStatic
    fun transform(
        data: ByteArray?,
        key: ByteArray?,
        algorithm: String?,
        transformation: String?,
        isEncrypt: Boolean
    ): ByteArray? {
        val result: ByteArray?
        try {
            val secretKeySpec = SecretKeySpec(key, algorithm)
            val cipher = Cipher.getInstance(transformation)
            cipher.init(
                if (isEncrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE,
                secretKeySpec,
                SecureRandom()
            )
            result = cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return result
    }

    /**
     * Looks up the named MessageDigest and hashes data in a single update. Only
     * NoSuchAlgorithmException is caught, and it yields a zero-length array rather than null.
     */
    fun digest(data: ByteArray?, algorithm: String): ByteArray {
        try {
            val messageDigest = MessageDigest.getInstance(algorithm)
            messageDigest.update(data)
            return messageDigest.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ByteArray(0)
        }

    }

    /**
     * Hashes the whole file by memory-mapping it read-only from offset 0 to its current length and
     * feeding the mapped buffer to MD5, so no read loop is needed. A missing or unreadable file
     * raises an IOException, which yields null.
     */
    @JvmStatic
    fun fileMd5(file: File): ByteArray? {
        var fis: FileInputStream? = null
        val result: ByteArray?
        try {
            fis = FileInputStream(file)
            val mByteBuffer = fis.channel.map(
                FileChannel.MapMode.READ_ONLY, 0, file.length()
            )
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(mByteBuffer)
            result = md5.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // Runs on every path, including when opening failed and fis is still null.
            FileUtils.closeQuietly(fis)
        }
        return result
    }

    @JvmStatic
    fun fileMd5(filePath: String?): ByteArray? {

        return fileMd5(File(filePath))
    }

    @JvmStatic
    fun fileMd5Hex(file: File): String {
        // Yields an empty string, not null, when hashing the file fails.
        return if (fileMd5(file) != null) encodeHex(fileMd5(file)!!) else ""
    }

    @JvmStatic
    fun fileMd5Hex(filePath: String?): String {

        return fileMd5Hex(File(filePath))
    }

    @JvmStatic
    fun md2(data: ByteArray?): ByteArray {
        return digest(data, "MD2")
    }

    @JvmStatic
    fun md2Hex(data: ByteArray?): String {
        return encodeHex(md2(data))
    }

    @JvmStatic
    fun md2Hex(data: String): String {
        return md2Hex(data.toByteArray())
    }

    @JvmStatic
    fun md5(data: ByteArray?): ByteArray {
        return digest(data, "MD5")
    }

    @JvmStatic
    fun md5(data: String): ByteArray {
        // The String overloads in this object encode text with Kotlin's default UTF-8 before
        // hashing.
        return md5(data.toByteArray())
    }

    @JvmStatic
    fun md5Hex(data: ByteArray?): String {
        return encodeHex(md5(data))
    }

    @JvmStatic
    fun md5Hex(data: String): String {
        return md5Hex(data.toByteArray())
    }

    /**
     * 加盐字符串，这里先拼接在md5
     */
    @JvmStatic
    fun saltedMd5Hex(data: String, salt: String): String {
        // The salt is appended after the data, so data "abc" with salt "xy" hashes "abcxy";
        // swapping the two arguments gives a different digest.
        val dataSalt = data + salt;
        return md5Hex(dataSalt.toByteArray());
    }

    /**
     * 加盐字符串，这里先拼接在md5
     */
    @JvmStatic
    fun saltedMd5Hex(data: ByteArray, salt: ByteArray): String {
        // The UTF-8 encoding of a concatenation equals the concatenation of the encodings, so this
        // overload gives the same hex as the String overload when it receives the UTF-8 bytes of
        // the same data and salt.
        val byteArrs = ByteArray(data.size + salt.size)
        // 第一个参数是需要拷贝的数组， 第二个是 从第几个开始拷贝，
        // 第三个参数是  拷贝到那个数组中，第四个是 从第几个开始放,第五个是需要拷贝几个
        System.arraycopy(data, 0, byteArrs, 0, data.size)
        // The salt goes directly after the data: with 3 data bytes and 2 salt bytes the buffer is
        // 5 bytes long and the salt fills indices 3 and 4.
        System.arraycopy(salt, 0, byteArrs, data.size, salt.size)
        return encodeHex(md5(byteArrs))
    }

    @JvmStatic
    fun sha1(data: ByteArray?): ByteArray {
        return digest(data, "SHA-1")
    }

    @JvmStatic
    fun sha1Hex(data: ByteArray?): String {
        return encodeHex(sha1(data))
    }

    @JvmStatic
    fun sha1Hex(data: String): String {
        return sha1Hex(data.toByteArray())
    }

    @JvmStatic
    fun sha224(data: ByteArray?): ByteArray {
        return digest(data, "SHA-224")
    }

    @JvmStatic
    fun sha224Hex(data: ByteArray?): String {
        return encodeHex(sha224(data))
    }

    @JvmStatic
    fun sha224Hex(data: String): String {
        return sha224Hex(data.toByteArray())
    }

    @JvmStatic
    fun sha256(data: ByteArray?): ByteArray {
        return digest(data, "SHA-256")
    }

    @JvmStatic
    fun sha256Hex(data: ByteArray?): String {
        return encodeHex(sha256(data))
    }

    @JvmStatic
    fun sha256Hex(data: String): String {
        return sha256Hex(data.toByteArray())
    }

    @JvmStatic
    fun sha384(data: ByteArray?): ByteArray {
        return digest(data, "SHA-384")
    }

    @JvmStatic
    fun sha384Hex(data: ByteArray?): String {
        return encodeHex(sha384(data))
    }

    @JvmStatic
    fun sha384Hex(data: String): String {
        return sha384Hex(data.toByteArray())
    }

    @JvmStatic
    fun sha512(data: ByteArray?): ByteArray {
        return digest(data, "SHA-512")
    }

    @JvmStatic
    fun sha512Hex(data: ByteArray?): String {
        return encodeHex(sha512(data))
    }

    @JvmStatic
    fun sha512Hex(data: String): String {
        return sha512Hex(data.toByteArray())
    }

    @JvmStatic
    fun encryptDes(data: ByteArray?, key: ByteArray?): ByteArray? {
        return transform(
            data,
            key,
            CryptoUtils.DES_ALGORITHM,
            desTransformation,
            true
        )
    }

    @JvmStatic
    fun encryptDesHex(data: ByteArray?, key: ByteArray?): String {
        // The !! throws NullPointerException whenever transform returned null, for example when
        // the key has the wrong length.
        return encodeHex(encryptDes(data, key)!!)
    }

    @JvmStatic
    fun encryptDesBase64(data: ByteArray?, key: ByteArray?): ByteArray {
        return encodeBase64(encryptDes(data, key))
    }

    @JvmStatic
    fun encryptTripleDes(data: ByteArray?, key: ByteArray?): ByteArray? {
        return transform(
            data,
            key,
            CryptoUtils.TRIPLE_DES_ALGORITHM,
            tripleDesTransformation,
            true
        )
    }

    @JvmStatic
    fun encryptTripleDesHex(data: ByteArray?, key: ByteArray?): String {
        return encodeHex(encryptTripleDes(data, key)!!)
    }

    @JvmStatic
    fun encryptTripleDesBase64(data: ByteArray?, key: ByteArray?): ByteArray {
        return encodeBase64(encryptTripleDes(data, key))
    }

    @JvmStatic
    fun decryptDes(data: ByteArray?, key: ByteArray?): ByteArray? {
        return transform(
            data,
            key,
            CryptoUtils.DES_ALGORITHM,
            desTransformation,
            false
        )
    }

    @JvmStatic
    fun decryptDesHex(data: String?, key: ByteArray?): ByteArray? {
        // The !! requires non-null data. The hex text is decoded before decryption, so the decoded
        // length must still meet the block-size rule of desTransformation.
        return decryptDes(decodeHex(data!!), key)
    }

    @JvmStatic
    fun decryptDesBase64(data: ByteArray?, key: ByteArray?): ByteArray? {
        return decryptDes(decodeBase64(data), key)
    }

    @JvmStatic
    fun decryptTripleDes(data: ByteArray?, key: ByteArray?): ByteArray? {
        return transform(
            data,
            key,
            CryptoUtils.TRIPLE_DES_ALGORITHM,
            tripleDesTransformation,
            false
        )
    }

    @JvmStatic
    fun decryptTripleDesHex(
        data: String?,
        key: ByteArray?
    ): ByteArray? {
        return decryptTripleDes(decodeHex(data!!), key)
    }

    @JvmStatic
    fun decryptTripleDesBase64(
        data: ByteArray?,
        key: ByteArray?
    ): ByteArray? {
        return decryptTripleDes(decodeBase64(data), key)
    }

    @JvmStatic
    fun encryptAes(data: ByteArray?, key: ByteArray?): ByteArray? {
        return transform(
            data,
            key,
            CryptoUtils.AES_ALGORITHM,
            aesTransformation,
            true
        )
    }

    @JvmStatic
    fun encryptAesHex(data: ByteArray?, key: ByteArray?): String {
        return encodeHex(encryptAes(data, key)!!)
    }

    @JvmStatic
    fun encryptAesBase64(data: ByteArray?, key: ByteArray?): ByteArray {
        return encodeBase64(encryptAes(data, key))
    }

    @JvmStatic
    fun decryptAes(data: ByteArray?, key: ByteArray?): ByteArray? {
        return transform(
            data,
            key,
            CryptoUtils.AES_ALGORITHM,
            aesTransformation,
            false
        )
    }

    @JvmStatic
    fun decryptAesHex(data: String?, key: ByteArray?): ByteArray? {
        return decryptAes(decodeHex(data!!), key)
    }

    @JvmStatic
    fun decryptAesBase64(data: ByteArray?, key: ByteArray?): ByteArray? {
        return decryptAes(decodeBase64(data), key)
    }
}
