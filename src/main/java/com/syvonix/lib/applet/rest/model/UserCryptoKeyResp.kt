/*
 * Server reply carrying a key, IV and version, with expiry duration, expiry time and creation
 * time.
 */
package com.syvonix.lib.applet.rest.model

data class UserCryptoKeyResp(
        val encryptKey: String,
        val iv: String,
        val version: Int,
        val expireIn: Long,
        val expireTime: Long,
        val createTime: Long
)
