/*
 * Decodes an SDK key string into typed permission fields and caches the result per key.
 * getSdkKeyInfo is the entry point. It looks the key up in a softly referenced map and, on a miss,
 * calls decodeSdkKey. That method first tries the SM decoder and falls back to the plain decoder
 * when the SM result is blank or fails the key pattern. It then splits the text on "&" into a
 * version, a bundle id and optional flags. Fields after the second are nullable because shorter
 * keys simply leave them out.
 */
package com.syvonix.lib.applet.sdkkey

import android.util.Log
import com.syvonix.lib.applet.utils.CryptoHelper
import java.lang.ref.SoftReference

/**
 * Every field is nullable. equals, hashCode and toString cover all six, including the private
 * getLicenseConfig, so two keys that decode to the same fields are equal.
 */
class SdkKeyInfo(
    val version: Int?,
    val bundleID: String?,
    val apm: Boolean?,//是否有apm权限
    val offline: Boolean?,
    private val getLicenseConfig: Int?,
    val apiOverride: Boolean?,

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkKeyInfo) return false

        if (version != other.version) return false
        if (bundleID != other.bundleID) return false
        if (apm != other.apm) return false
        if (offline != other.offline) return false
        if (getLicenseConfig != other.getLicenseConfig) return false
        if (apiOverride != other.apiOverride) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode on a null Int or Boolean gives 0, so absent fields still combine through the
        // usual 31 multiplier.
        var result = version.hashCode()
        result = 31 * result + bundleID.hashCode()
        result = 31 * result + apm.hashCode()
        result = 31 * result + offline.hashCode()
        result = 31 * result + getLicenseConfig.hashCode()
        result = 31 * result + apiOverride.hashCode()
        return result
    }

    override fun toString(): String {
        return "SDKKeyInfo(version=$version, bundleID=$bundleID, apm=$apm, offline=$offline, getLicenseConfig=$getLicenseConfig, apiOverride=$apiOverride)"
    }

    /**
     * 证书类型是否为2
     */
    fun isLicenseConfigType2() = getLicenseConfig == 2

    /**
     * A null config, as from a key with fewer than five parts, counts as invalid.
     */
    fun isLicenseConfigValid() = getLicenseConfig == 1 || getLicenseConfig == 2  //0无效 1、2有效

    companion object Parser {

        /** A decoded key: version & bundle id, then optional flags, all joined by "&". */
        private const val SDK_KEY_REGEX = "^\\d+&[^&]+(&[^&]*)*$"

        private val sdkKeyRegex by lazy { SDK_KEY_REGEX.toRegex() }

        /**
         * Created lazily by getSdkKeyInfo. Once the collector clears the referent, a fresh empty
         * map replaces it, so the cache can reset at any time.
         */
        private lateinit var decodedMapSoftReference: SoftReference<HashMap<String, SdkKeyInfo?>>

        private fun decodeSdkKey(sdkKey: String): SdkKeyInfo? {

            //尝试使用国密解密
            val sdkKeyManager = CryptoHelper.SmCrypto.manager()
            var decodedInfo = sdkKeyManager.decodeKeyBySM(sdkKey)

            // A blank SM result, or one that does not match SDK_KEY_REGEX, is taken to mean the
            // key was not SM-encoded, so the other decoder is tried.
            if (decodedInfo.isNullOrBlank() || !sdkKeyRegex.matches(decodedInfo)) {
                //国密解码结果为空或格式不符，使用原算法解码
                decodedInfo = sdkKeyManager.decodeKey(sdkKey)
            }

            if (decodedInfo.isNullOrBlank()) {
                //实在解不开密文就算了吧
                Log.w("SDKKeyInfo", "decode sdkKey:$sdkKey decoded info is null!")
                return null
            }
            //0 版本
            //1  bundleId
            //2  apm权限（2：有权限）
            //3  离线SDK key（0：在线key，1：离线key）
            //4  sdk可用的证书类型，0：无效 1、2：有效
            //5  apiOverride权限（1：允许）
            val list = decodedInfo.split("&")
            if (list.isEmpty()) {
                Log.w("SDKKeyInfo", "decode sdkKey:$sdkKey result list is null!")
                return null
            }
            val size = list.size
            // Version and bundle id are both required, so a single-part result such as "5" yields
            // null.
            if (size < 2) {
                Log.e("SDKKeyInfo", "decode sdkKey:$sdkKey sdkKey is invalid!")
                return null
            }
            try {
                //empty return null
                val version = list[0].toInt()
                val bundleId = list[1]
                // Missing trailing flags become null. For example, "3&com.demo" leaves apm,
                // offline, getLicenseConfig and apiOverride all null, while "3&com.demo&2&0&1&1"
                // gives apm true, offline false, config 1 and apiOverride true.
                val apm = if (size > 2) list[2] == "2" else null
                val offline = if (size > 3) list[3] == "1" else null
                val licenseConfig = if (size > 4) list[4].toInt() else null
                val apiOverride = if (size > 5) list[5] == "1" else null
                return SdkKeyInfo(
                    version = version,
                    bundleID = bundleId,
                    apm = apm,
                    offline = offline,
                    getLicenseConfig = licenseConfig,
                    apiOverride = apiOverride
                ).apply {
                    Log.d("SDKKeyInfo", "decode sdkKey:$sdkKey info:$this")
                }
            } catch (exception: NumberFormatException) {
                Log.e("SDKKeyInfo", "decode sdkKey:$sdkKey error", exception)
                return null
            }
        }

        /**
         * 解码结果以软引用缓存在内存中
         */
        @Synchronized
        internal fun getSdkKeyInfo(sdkKey: String?): SdkKeyInfo? {
            if (sdkKey.isNullOrBlank()) return null
            val map = (if (this::decodedMapSoftReference.isInitialized) {
                decodedMapSoftReference.get()
            } else null)
                ?: HashMap<String, SdkKeyInfo?>().also { decodedMapSoftReference = SoftReference(it) }
            var cachedInfo = map[sdkKey]
            // A failed decode is stored as null, and this check cannot tell that apart from a
            // miss, so an undecodable key is decoded again on every call.
            if (cachedInfo == null) {
                cachedInfo = decodeSdkKey(sdkKey)
                map[sdkKey] = cachedInfo  //记录解码结果
            }
            return cachedInfo
        }
    }
}
