/*
 * Verifies an offline SDK key for the host app: given the store and an encrypted challenge
 * (nonce), it returns the signature ("sign": the challenge's digest) its server computed, or null.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.client.FinStoreConfig

interface IInitConfigVerifyHandler {
    fun verify(context: Context, finStoreConfig: FinStoreConfig, encodedNonce: String): Map<String, Any?>?
}
