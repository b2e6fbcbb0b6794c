/*
 * Builds uppercase signatures and digests for store requests, using the SmCrypto digest when the
 * crypt type is "SM" and HashUtils.digest otherwise.
 */
package com.syvonix.lib.applet.network

import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.common.GSon
import com.syvonix.lib.applet.utils.CryptoHelper
import com.syvonix.lib.applet.utils.HashUtils
import java.util.Locale

/**
 * Parses the JSON config only to take sdkSecret and cryptType, then delegates to sign (named apart
 * from it: with plain String arguments both forms would fit a call).
 */
fun signWithStoreConfig(finAppStoreConfigJson: String, vararg params: String): String {
    val storeConfig = GSon.fromJson(finAppStoreConfigJson, FinStoreConfig::class.java)
    return sign(sdkSecret = storeConfig.sdkSecret, encryptionType = storeConfig.cryptType, params = *params)
}

fun sign(sdkSecret: String, encryptionType: String, vararg params: String): String {
    // For params "a=1","b=2" and secret s the hashed text is "a=1&b=2&secret=s", unless "&secret="
    // is already present.
    var sb = params.joinToString(separator = "&")
    if (!sb.contains("&secret=")) {
        sb += "&secret=$sdkSecret"
    }

    return when (encryptionType) {
        "SM" -> {
            CryptoHelper.SmCrypto.instance().messageDigestBySM(sb)
        }
        else -> {
            HashUtils.digest(sb)
        }
    }.uppercase(Locale.getDefault())
}

/**
 * Digests content alone, without the secret, using the crypt type from the JSON config.
 */
fun digest(finAppStoreConfigJson: String, content: String): String {
    val storeConfig = GSon.fromJson(finAppStoreConfigJson, FinStoreConfig::class.java)
    return when (storeConfig.cryptType) {
        "SM" -> {
            CryptoHelper.SmCrypto.instance().messageDigestBySM(content)
        }
        else -> {
            HashUtils.digest(content)
        }
    }.uppercase(Locale.getDefault())
}
