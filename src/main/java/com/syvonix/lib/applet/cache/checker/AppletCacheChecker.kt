/*
 * Whether an applet is run from a stream-load package (its files read from the downloaded
 * package instead of an unpacked directory), per applet id, and what is known about its cache:
 * downloaded, cached, needing an update. The stream package's streamed unpacking and the package
 * coding go through the runtime's crypto core.
 */
package com.syvonix.lib.applet.cache.checker

import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.CryptoHelper
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object AppletCacheChecker {
    private const val TAG = "AppletCacheChecker"

    private val streamLoad = ConcurrentHashMap<String, Boolean>()
    private val downloaded = ConcurrentHashMap<String, Boolean>()
    private val cached = ConcurrentHashMap<String, Boolean>()
    private val needUpdate = ConcurrentHashMap<String, Boolean>()
    private val checkCache = ConcurrentHashMap<String, Boolean>()

    @Volatile
    private var initialized = false

    @Volatile
    var cacheHits = 0
        private set

    @JvmStatic
    fun initialize() {
        initialized = true
    }

    @JvmStatic
    fun check() {
        initialize()
    }

    /** Whether appId's files must be read out of its stream package (prepared first). */
    @JvmStatic
    fun check(appId: String?): Boolean = isEnabled(appId)

    @JvmStatic
    fun setAppletStreamLoad(appId: String?, enabled: Boolean) {
        if (appId == null) return
        streamLoad[appId] = enabled
    }

    @JvmStatic
    fun isEnabled(appId: String?): Boolean = appId != null && streamLoad[appId] == true

    @JvmStatic
    fun isStreamLoadEnabled(appId: String?): Boolean = isEnabled(appId)

    @JvmStatic
    fun isStreamLoad(appId: String?): Boolean = isEnabled(appId)

    @JvmStatic
    fun isEnableCache(appId: String?): Boolean = isEnabled(appId)

    @JvmStatic
    fun shouldCheck(appId: String?): Boolean = isEnabled(appId)

    @JvmStatic
    fun isCacheAvailable(appId: String?): Boolean = isEnabled(appId) && isDownloaded(appId)

    @JvmStatic
    fun markDownloaded(appId: String?, value: Boolean) {
        if (appId != null) downloaded[appId] = value
    }

    @JvmStatic
    fun isDownloaded(appId: String?): Boolean = appId != null && downloaded[appId] == true

    @JvmStatic
    fun markCached(appId: String?, value: Boolean) {
        if (appId != null) cached[appId] = value
    }

    @JvmStatic
    fun updateCacheFlag(appId: String?, value: Boolean) = markCached(appId, value)

    @JvmStatic
    fun isCached(appId: String?): Boolean = appId != null && cached[appId] == true

    @JvmStatic
    fun setNeedUpdate(appId: String?, value: Boolean) {
        if (appId != null) needUpdate[appId] = value
    }

    @JvmStatic
    fun isNeedUpdate(appId: String?): Boolean = appId != null && needUpdate[appId] == true

    /** A load of appId begins: what was noted about its cache must be found again. */
    @JvmStatic
    fun onLoadStart(appId: String?) {
        if (appId == null) return
        cached.remove(appId)
        checkCache.remove(appId)
        FLog.d(TAG, "load start $appId")
    }

    @JvmStatic
    fun onCacheHit() {
        synchronized(this) {
            cacheHits++
        }
    }

    @JvmStatic
    fun clearCheckCache() {
        checkCache.clear()
    }

    /** The bytes of a file of a stream package. */
    @JvmStatic
    fun readBytes(path: String): ByteArray = File(path).readBytes()

    /**
     * Decodes the bytes of an encoded package file with the bridge key: the content was coded
     * with the runtime's SM4 coding under the key (base64 text).
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: String): ByteArray {
        val keyBytes = java.security.MessageDigest.getInstance("MD5").digest(key.toByteArray(Charsets.UTF_8))
        return CryptoHelper.SmCrypto.decryptWithKey(String(bytes, Charsets.UTF_8), keyBytes).toByteArray(Charsets.UTF_8)
    }

    /** The crypto core that unpacks stream packages as they download. */
    @JvmStatic
    fun getCoreManager(): CryptoHelper.SmCrypto = CryptoHelper.SmCrypto

    @JvmStatic
    fun getDecompressor(): CryptoHelper.SmCrypto = CryptoHelper.SmCrypto
}
