/*
 * Checks that the configured SDK key grants access to this app. It does so either by decoding the
 * key and comparing its bundle id with the package name, or by a challenge to the handler. The
 * challenge is used for offline keys when external verification is on and a handler is given.
 * verifySign builds it from a seed, the seed's SHA digest and the seed encrypted with SM2, and
 * expects the handler to return that digest under "sign".
 */
package com.syvonix.lib.applet.sdkkey

import android.content.Context
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.sdk.api.IInitConfigVerifyHandler
import com.syvonix.lib.applet.utils.CryptoHelper
import java.util.UUID

internal object SdkKeyVerifier {

    fun verifyBundleId(
        context: Context,
        finStoreConfig: FinStoreConfig,
        verifyHandler: IInitConfigVerifyHandler?,
        sdkKey: String?
    ): Boolean {
        // The offline test reads the sdkKey argument, but the fallback decodes
        // finStoreConfig.sdkKey. An undecodable key gives false.
        return if (verifyHandler != null && isOfflineKey(sdkKey) && finStoreConfig.externalVerify) {
            verifySign(context, finStoreConfig, verifyHandler)
        } else {
            SdkKeyInfo.getSdkKeyInfo(finStoreConfig.sdkKey)?.let {
                it.bundleID == context.packageName
            } ?: false
        }
    }

    /**
     * 校验离线密钥
     */
    fun verifyOfflineBundle(
        context: Context,
        finStoreConfig: FinStoreConfig,
        verifyHandler: IInitConfigVerifyHandler?,
        sdkKey: String?
    ): Boolean {
        return if (verifyHandler != null && isOfflineKey(sdkKey) && finStoreConfig.externalVerify) {
            verifySign(context, finStoreConfig, verifyHandler)
        } else {
            SdkKeyInfo.getSdkKeyInfo(finStoreConfig.sdkKey)?.let {
                // This return exits the whole function. A matching bundle still fails unless the
                // key is marked offline, meaning its fourth part is "1".
                return if (it.bundleID != context.packageName) {
                    false
                } else {
                    it.offline == true
                }
            } ?: false
        }
    }

    /**
     * 调用IInitConfigVerifyHandler进行校验
     */
    fun verifySign(
        context: Context,
        finStoreConfig: FinStoreConfig,
        verifyHandler: IInitConfigVerifyHandler,
        initSeed: String? = null,
        initDigest: String? = null,
        encodedInitSeed: String? = null
    ): Boolean {
        // Callers may pass their own seed, digest or encrypted seed. Otherwise a random UUID seed
        // makes each challenge different.
        val seed = initSeed ?: UUID.randomUUID().toString()
        val sdkKeyManager = CryptoHelper.SmCrypto.manager()
        val digest = initDigest ?: sdkKeyManager.messageDigestBySHA(seed)
        val finOfflinePublicKey =
            "kjkZvo/R3I9omyCP5lur9PabLDyj8flP7rcqHhEtpae6B/GjrnQZzluW7ptu3RxnpJf1If/JwIntygPYJNcIDQ=="
        val finalEncodedNonce =
            encodedInitSeed ?: sdkKeyManager.encodeBySM2(seed, finOfflinePublicKey)

        val resultSign = verifyHandler.verify(context, finStoreConfig, finalEncodedNonce)
        // The comparison ignores case. A null result, a missing "sign" entry or a non-string value
        // compares against null and gives false.
        return digest.equals(resultSign?.get("sign") as? String, true)
    }

    @JvmStatic
    fun isOfflineKey(sdkKey: String?): Boolean {
        if (sdkKey.isNullOrBlank()) return false
        return SdkKeyInfo.getSdkKeyInfo(sdkKey)?.offline == true
    }

    @JvmStatic
    fun isApiOverrideEnabled(
        finStoreConfig: FinStoreConfig,
        externalVerifySignSuccessSdkKey: String?,
        useExternalVerify: Boolean
    ): Boolean {
        // The externally verified key is used only when it is itself an offline key and both flags
        // allow external verification. Otherwise the configured key decides.
        val sdkKey =
            if (useExternalVerify && isOfflineKey(externalVerifySignSuccessSdkKey) && finStoreConfig.externalVerify) {
                externalVerifySignSuccessSdkKey
            } else {
                finStoreConfig.sdkKey
            }
        return SdkKeyInfo.getSdkKeyInfo(sdkKey)?.apiOverride == true
    }
}
