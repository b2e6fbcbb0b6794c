/*
 * Puts an Android IsoDep handle behind the NfcTech callback contract. Each operation reports
 * through a TechCallback instead of returning a value or throwing. Property reads and writes run
 * on the calling thread inside try/catch, while transceive runs through AsyncTaskRunner. Any
 * throwable is logged and mapped to SYSTEM_INTERNAL_ERROR with the exception message.
 */
package com.syvonix.lib.applet.api.nfc.wrapper

import android.nfc.Tag
import android.nfc.tech.IsoDep
import com.syvonix.lib.applet.api.nfc.NfcError
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.AsyncTaskRunner

class IsoDepWrapper private constructor(private val tech: IsoDep) : BaseNfcTech<IsoDep>() {

    companion object {
        /** Opens this wrapper on a tag (null when the tag lacks the tech). */
        @JvmField
        val FACTORY: NfcTech.Factory<IsoDepWrapper> = NfcTech.Factory { tag -> tag?.let { fromTag(it) } }


        /**
         * Returns null when the tag does not support ISO-DEP, so callers must check the result.
         * The private constructor makes this factory the only way to build a wrapper.
         */
        fun fromTag(tag: Tag): IsoDepWrapper? {
            val isoDep = IsoDep.get(tag)
            return if (isoDep != null) IsoDepWrapper(isoDep) else null
        }

    }

    override fun getTech(): IsoDep {
        return tech
    }

    override fun getUid(callback: NfcTech.TechCallback<ByteArray>) {
        try {
            val uid = getTech().historicalBytes
            callback.onSuccess(uid)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("IsoDepWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun setTimeout(timeout: Int, callback: NfcTech.TechCallback<Unit>) {
        try {
            getTech().timeout = timeout
            callback.onSuccess(Unit)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("IsoDepWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun getMaxTransceiveLength(callback: NfcTech.TechCallback<Int>) {
        try {
            val maxTransceiveLength = getTech().maxTransceiveLength
            callback.onSuccess(maxTransceiveLength)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("IsoDepWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun transceive(bytes: ByteArray, callback: NfcTech.TechCallback<ByteArray>) {
        // Runs the blocking exchange off the calling thread. A failure, such as a tag that has
        // left the field or a handle that was never connected, reaches onError instead of being
        // thrown here.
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
