/*
 * Forwards each SM2 key, SM2 decode and SHA digest call to the service from
 * CryptoHelper.SmCrypto.getService(), which is fetched again on every call.
 */
package com.syvonix.lib.applet.utils

object LicenseServiceUtils {
    fun getSM2Key(): Map<String, String> {
        return CryptoHelper.SmCrypto.getService().sM2KeyPair
    }

    fun decodeBySM2(data: String, base64PrivateKey: String): String? {
        return CryptoHelper.SmCrypto.getService().decodeBySM2(data, base64PrivateKey)
    }

    fun messageDigestSha256(data: String): String {
        return CryptoHelper.SmCrypto.getService().messageDigestBySHA(data)
    }
}
