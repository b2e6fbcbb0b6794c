/*
 * Puts an Android Ndef handle behind the NfcTech contract and supports only NDEF writes. Uid,
 * timeout, max length and raw transceive all fail at once with FUNCTION_NOT_SUPPORT, without
 * touching the tag.
 */
package com.syvonix.lib.applet.api.nfc.wrapper

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.Tag
import android.nfc.tech.Ndef
import com.syvonix.lib.applet.api.nfc.NfcError
import com.syvonix.lib.applet.modules.log.FLog

class NdefWrapper private constructor(private val tech: Ndef) : BaseNfcTech<Ndef>() {

    companion object {
        /** Opens this wrapper on a tag (null when the tag lacks the tech). */
        @JvmField
        val FACTORY: NfcTech.Factory<NdefWrapper> = NfcTech.Factory { tag -> tag?.let { fromTag(it) } }


        /**
         * Null when the tag exposes no NDEF technology.
         */
        fun fromTag(tag: Tag): NdefWrapper? {
            val ndef = Ndef.get(tag)
            return if (ndef != null) NdefWrapper(ndef) else null
        }

    }

    override fun getTech(): Ndef {
        return tech
    }

    override fun getUid(callback: NfcTech.TechCallback<ByteArray>) {
        callback.onFail(NfcError.FUNCTION_NOT_SUPPORT)
    }

    override fun setTimeout(timeout: Int, callback: NfcTech.TechCallback<Unit>) {
        callback.onFail(NfcError.FUNCTION_NOT_SUPPORT)
    }

    override fun getMaxTransceiveLength(callback: NfcTech.TechCallback<Int>) {
        callback.onFail(NfcError.FUNCTION_NOT_SUPPORT)
    }

    override fun transceive(bytes: ByteArray, callback: NfcTech.TechCallback<ByteArray>) {
        callback.onFail(NfcError.FUNCTION_NOT_SUPPORT)
    }

    override fun writeNdef(records: Array<NdefRecord>, callback: NfcTech.TechCallback<Unit>) {
        try {
            // Building the message throws if records is empty, and the write blocks on the calling
            // thread. Both failures land in the catch below.
            val ndefMessage = NdefMessage(records)
            getTech().writeNdefMessage(ndefMessage)
            callback.onSuccess(Unit)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("NdefWrapper", null, t)
            // Unlike the other wrappers, a missing exception message is passed on as an empty
            // string rather than null.
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message ?: "")
        }
    }

}
