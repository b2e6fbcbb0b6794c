/*
 * Adapts an Android NfcB tag technology to the callback-based NfcTech contract. Only the maximum
 * transceive length and transceive itself reach the tag. The timeout request is acknowledged
 * without effect, and transceive runs through AsyncTaskRunner, with its outcome delivered via
 * TechCallback.
 */
package com.syvonix.lib.applet.api.nfc.wrapper

import android.nfc.Tag
import android.nfc.tech.NfcB
import com.syvonix.lib.applet.api.nfc.NfcError
import com.syvonix.lib.applet.api.nfc.wrapper.NfcTech.TechCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.AsyncTaskRunner

class NfcBWrapper private constructor(private val tech: NfcB) : BaseNfcTech<NfcB>() {
    companion object {
        /** Opens this wrapper on a tag (null when the tag lacks the tech). */
        @JvmField
        val FACTORY: NfcTech.Factory<NfcBWrapper> = NfcTech.Factory { tag -> tag?.let { fromTag(it) } }

        /**
         * Yields null when the tag lacks NFC-B support, because NfcB.get returns null then.
         */
        fun fromTag(tag: Tag): NfcBWrapper? {
            val nfcTech = NfcB.get(tag)
            return if (nfcTech != null) {
                NfcBWrapper(nfcTech)
            } else {
                null
            }
        }
    }

    override fun getTech(): NfcB = tech

    override fun setTimeout(timeout: Int, callback: TechCallback<Unit>) {
        // NfcB offers no timeout setter, so any value, including zero or a negative one, is
        // reported as success without being applied.
        callback.onSuccess(Unit)
    }

    override fun getMaxTransceiveLength(callback: TechCallback<Int>) {
        try {
            val maxTransceiveLength = tech.maxTransceiveLength
            callback.onSuccess(maxTransceiveLength)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("NfcBWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun transceive(data: ByteArray, callback: TechCallback<ByteArray>) {
        // The blocking exchange runs in doAsync. Errors reach the callback as
        // SYSTEM_INTERNAL_ERROR with the exception message and are not logged here.
        AsyncTaskRunner
                .doAsync { tech.transceive(data) }
                .onSuccess { callback.onSuccess(it) }
                .onError { callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, it.message) }
                .execute()
    }
}
