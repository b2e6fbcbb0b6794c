/*
 * Request for a user's crypto key, which signs its own fields before sending. generateSign chooses
 * which user identifier goes into the signature. It combines that identifier with appId and the
 * inherited timestamp and uuid, using the given secret and encryption type. The result is stored
 * through setSign.
 */
package com.syvonix.lib.applet.rest.model

import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.network.sign

data class UserCryptoKeyReq(
    private val appId: String,
    private val userId: String?,
    private val encryptedUserId: String?
) : BaseReq() {
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        // Only one identifier is ever signed, and when both are set the encrypted one wins.
        if (!encryptedUserId.isNullOrEmpty()) {
            setSign(
                sign(
                    sdkSecret,
                    encryptionType,
                    "appId=${appId}",
                    "encryptedUserId=${encryptedUserId}",
                    "timestamp=${getTimestamp()}",
                    "uuid=${getUuid()}"
                )
            )
        } else {
            // In both branches the fields are listed sorted by key name.
            setSign(
                sign(
                    sdkSecret,
                    encryptionType,
                    "appId=${appId}",
                    "timestamp=${getTimestamp()}",
                    "userId=${userId}",
                    "uuid=${getUuid()}"
                )
            )
        }
    }
}
