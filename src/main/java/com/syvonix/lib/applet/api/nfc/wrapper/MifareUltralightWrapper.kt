/*
 * Puts an Android MifareUltralight handle behind the NfcTech callback contract, in the same shape
 * as the other wrappers. Synchronous calls catch every throwable, log it and report
 * SYSTEM_INTERNAL_ERROR. Transceive runs through AsyncTaskRunner, and getUid falls back to the
 * inherited implementation.
 */
package com.syvonix.lib.applet.api.nfc.wrapper

import android.nfc.Tag
import android.nfc.tech.MifareUltralight
import com.syvonix.lib.applet.api.nfc.NfcError
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.AsyncTaskRunner

class MifareUltralightWrapper private constructor(private val tech: MifareUltralight) : BaseNfcTech<MifareUltralight>() {

    companion object {
        /** Opens this wrapper on a tag (null when the tag lacks the tech). */
        @JvmField
        val FACTORY: NfcTech.Factory<MifareUltralightWrapper> = NfcTech.Factory { tag -> tag?.let { fromTag(it) } }


        /**
         * Returns null when the tag is not MIFARE Ultralight. The private constructor forces
         * callers through this check.
         */
        fun fromTag(tag: Tag): MifareUltralightWrapper? {
            val mifareUltralight = MifareUltralight.get(tag)
            return if (mifareUltralight != null) MifareUltralightWrapper(mifareUltralight) else null
        }

    }

    override fun getTech(): MifareUltralight {
        return tech
    }

    override fun setTimeout(timeout: Int, callback: NfcTech.TechCallback<Unit>) {
        try {
            // The platform setter takes milliseconds. An exception from the handle is reported as
            // SYSTEM_INTERNAL_ERROR rather than thrown.
            getTech().timeout = timeout
            callback.onSuccess(Unit)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("MifareUltralightWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun getMaxTransceiveLength(callback: NfcTech.TechCallback<Int>) {
        try {
            val maxTransceiveLength = getTech().maxTransceiveLength
            callback.onSuccess(maxTransceiveLength)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("MifareUltralightWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun transceive(bytes: ByteArray, callback: NfcTech.TechCallback<ByteArray>) {
        // Raw command bytes are sent as given, and the blocking reply is handed to onSuccess from
        // the async runner.
        AsyncTaskRunner.runAsync<ByteArray> {
            getTech().transceive(bytes)
        }
                .onSuccess {
                    callback.onSuccess(it)
                }
                .onError {
                    callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, it.message)
                }
                .start()
    }

}
