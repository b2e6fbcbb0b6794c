/*
 * Adapts an Android NfcF tag technology to the callback-based NfcTech contract. Setting the
 * timeout and reading the maximum length run synchronously, and any Throwable becomes a logged
 * SYSTEM_INTERNAL_ERROR. Transceive is dispatched through AsyncTaskRunner so the blocking exchange
 * leaves the caller's thread.
 */
package com.syvonix.lib.applet.api.nfc.wrapper

import android.nfc.Tag
import android.nfc.tech.NfcF
import com.syvonix.lib.applet.api.nfc.NfcError
import com.syvonix.lib.applet.api.nfc.wrapper.NfcTech.TechCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.AsyncTaskRunner

class NfcFWrapper private constructor(private val tech: NfcF) : BaseNfcTech<NfcF>() {
    companion object {
        /** Opens this wrapper on a tag (null when the tag lacks the tech). */
        @JvmField
        val FACTORY: NfcTech.Factory<NfcFWrapper> = NfcTech.Factory { tag -> tag?.let { fromTag(it) } }

        /**
         * Returns null for a tag without NFC-F support, as NfcF.get does.
         */
        fun fromTag(tag: Tag): NfcFWrapper? {
            val nfcTech = NfcF.get(tag)
            return if (nfcTech != null) {
                NfcFWrapper(nfcTech)
            } else {
                null
            }
        }
    }

    override fun getTech(): NfcF = tech

    override fun setTimeout(timeout: Int, callback: TechCallback<Unit>) {
        try {
            // The value is in milliseconds and applies to subsequent transceive calls.
            tech.timeout = timeout
            callback.onSuccess(Unit)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("NfcFWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun getMaxTransceiveLength(callback: TechCallback<Int>) {
        try {
            // This is the largest command, in bytes, that transceive will accept for this tag.
            val maxTransceiveLength = tech.maxTransceiveLength
            callback.onSuccess(maxTransceiveLength)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("NfcFWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun transceive(data: ByteArray, callback: TechCallback<ByteArray>) {
        // Response bytes go to onSuccess. Any failure, such as a lost tag, is reported as
        // SYSTEM_INTERNAL_ERROR without logging.
        AsyncTaskRunner
                .doAsync { tech.transceive(data) }
                .onSuccess { callback.onSuccess(it) }
                .onError { callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, it.message) }
                .execute()
    }
}
