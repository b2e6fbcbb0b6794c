/*
 * Adapts an Android NfcA tag technology to the callback-based NfcTech contract, so every result
 * arrives through a TechCallback instead of a return value or exception. The timeout write and the
 * property reads run on the caller's thread. Any Throwable they raise is logged and turned into
 * SYSTEM_INTERNAL_ERROR carrying the exception message. Transceive is handed to AsyncTaskRunner
 * because the radio exchange blocks.
 */
package com.syvonix.lib.applet.api.nfc.wrapper

import android.nfc.Tag
import android.nfc.tech.NfcA
import com.syvonix.lib.applet.api.nfc.NfcError
import com.syvonix.lib.applet.api.nfc.wrapper.NfcTech.TechCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.AsyncTaskRunner

class NfcAWrapper private constructor(private val tech: NfcA) : BaseNfcTech<NfcA>() {

    companion object {
        /** Opens this wrapper on a tag (null when the tag lacks the tech). */
        @JvmField
        val FACTORY: NfcTech.Factory<NfcAWrapper> = NfcTech.Factory { tag -> tag?.let { fromTag(it) } }

        /**
         * Returns null when the tag does not support NFC-A, since NfcA.get yields null in that
         * case, so callers must check before using the wrapper.
         */
        fun fromTag(tag: Tag): NfcAWrapper? {
            val nfcTech = NfcA.get(tag)
            return if (nfcTech != null) {
                NfcAWrapper(nfcTech)
            } else {
                null
            }
        }
    }

    override fun getTech(): NfcA = tech

    override fun setTimeout(timeout: Int, callback: TechCallback<Unit>) {
        try {
            // The timeout is in milliseconds and governs later transceive calls on this tech.
            tech.timeout = timeout
            callback.onSuccess(Unit)
        } catch (t: Throwable) {
            // A failure here does not propagate; it is logged and reported as
            // SYSTEM_INTERNAL_ERROR with the exception message.
            t.printStackTrace()
            FLog.w("NfcAWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun getMaxTransceiveLength(callback: TechCallback<Int>) {
        try {
            val maxTransceiveLength = tech.maxTransceiveLength
            callback.onSuccess(maxTransceiveLength)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("NfcAWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun getSak(callback: TechCallback<Short>) {
        try {
            // SAK is delivered as a Short read directly from the tag's anticollision data.
            val sak = tech.sak.toShort()
            callback.onSuccess(sak)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("NfcAWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun getAtqa(callback: TechCallback<ByteArray>) {
        try {
            // ATQA is passed on as the raw byte array from the tag, without any decoding.
            val atqa = tech.atqa
            callback.onSuccess(atqa)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("NfcAWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun transceive(data: ByteArray, callback: TechCallback<ByteArray>) {
        // transceive blocks until the tag answers or the timeout expires, so it runs inside
        // doAsync. The response bytes go to onSuccess, and any exception is logged and mapped to
        // SYSTEM_INTERNAL_ERROR.
        AsyncTaskRunner
                .doAsync { tech.transceive(data) }
                .onSuccess { callback.onSuccess(it) }
                .onError {
                    FLog.w("NfcAWrapper", null, it)
                    callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, it.message)
                }
                .execute()
    }
}
