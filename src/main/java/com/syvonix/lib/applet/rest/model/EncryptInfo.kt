/*
 * A store reply whose payload is encrypted for this host app: base64 of an IV and the SM4-CBC
 * ciphertext of {"uuid": <request id>, "data": <payload>}, keyed with the MD5 of the app's SDK
 * secret. The uuid lets the caller check the reply answers its own request.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.CryptoHelper
import java.security.MessageDigest

data class EncryptInfo<T>(
    @SerializedName("encryptInfo") val encryptInfo: String? = null
) {
    /** The decrypted request id and payload. */
    data class DecryptInfo<T>(val uuid: String?, val data: T?)

    fun decryptInfo(sdkSecret: String?, cls: Class<T>): DecryptInfo<T> {
        val cipherText = encryptInfo ?: return DecryptInfo(null, null)
        val key = MessageDigest.getInstance("MD5").digest((sdkSecret ?: "").toByteArray(Charsets.UTF_8))
        val json = JsonParser.parseString(CryptoHelper.SmCrypto.decryptWithKey(cipherText, key)).asJsonObject
        val uuid = json.get("uuid")?.takeIf { !it.isJsonNull }?.asString
        val data = json.get("data")?.takeIf { !it.isJsonNull }?.let { gSon.fromJson(it, cls) }
        return DecryptInfo(uuid, data)
    }
}
