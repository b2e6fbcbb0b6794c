/*
 * Puts an Android MifareClassic handle behind the NfcTech callback contract. Timeout and length
 * calls run synchronously inside try/catch, and transceive runs through AsyncTaskRunner. Every
 * throwable becomes SYSTEM_INTERNAL_ERROR with the exception message. getUid is not overridden
 * here, so the inherited behaviour applies.
 */
package com.syvonix.lib.applet.api.nfc.wrapper

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import com.syvonix.lib.applet.api.nfc.NfcError
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.AsyncTaskRunner

class MifareClassicWrapper private constructor(private val tech: MifareClassic) : BaseNfcTech<MifareClassic>() {

    companion object {
        /** Opens this wrapper on a tag (null when the tag lacks the tech). */
        @JvmField
        val FACTORY: NfcTech.Factory<MifareClassicWrapper> = NfcTech.Factory { tag -> tag?.let { fromTag(it) } }


        /**
         * Returns null when the tag is not MIFARE Classic. The private constructor leaves this
         * factory as the only entry point.
         */
        fun fromTag(tag: Tag): MifareClassicWrapper? {
            val mifareClassic = MifareClassic.get(tag)
            return if (mifareClassic != null) MifareClassicWrapper(mifareClassic) else null
        }

    }

    override fun getTech(): MifareClassic {
        return tech
    }

    override fun setTimeout(timeout: Int, callback: NfcTech.TechCallback<Unit>) {
        try {
            getTech().timeout = timeout
            callback.onSuccess(Unit)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("MifareClassicWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun getMaxTransceiveLength(callback: NfcTech.TechCallback<Int>) {
        try {
            val maxTransceiveLength = getTech().maxTransceiveLength
            callback.onSuccess(maxTransceiveLength)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("MifareClassicWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun transceive(bytes: ByteArray, callback: NfcTech.TechCallback<ByteArray>) {
        // The bytes go to the tag unchanged, and the call blocks until the tag answers, which is
        // why it runs in the background.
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
