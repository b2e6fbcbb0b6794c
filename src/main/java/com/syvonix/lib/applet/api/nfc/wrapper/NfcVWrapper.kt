/*
 * Wraps an ISO 15693 (NfcV) tag handle behind the BaseNfcTech callback interface, so the shared
 * NFC API code can drive this technology the same way as the others. Instances come only from
 * fromTag, which yields null when the tag lacks NfcV. Data exchange runs through AsyncTaskRunner
 * off the calling thread. Any failure, including from the length query, is reported as
 * SYSTEM_INTERNAL_ERROR.
 */
package com.syvonix.lib.applet.api.nfc.wrapper

import android.nfc.Tag
import android.nfc.tech.NfcV
import com.syvonix.lib.applet.api.nfc.NfcError
import com.syvonix.lib.applet.api.nfc.wrapper.NfcTech.TechCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.AsyncTaskRunner

class NfcVWrapper private constructor(
        private val tech: NfcV
) : BaseNfcTech<NfcV>() {

    companion object {
        /** Opens this wrapper on a tag (null when the tag lacks the tech). */
        @JvmField
        val FACTORY: NfcTech.Factory<NfcVWrapper> = NfcTech.Factory { tag -> tag?.let { fromTag(it) } }


        /**
         * Android's NfcV.get returns null for a tag without this technology, so callers must
         * handle a null wrapper instead of an exception.
         */
        fun fromTag(tag: Tag): NfcVWrapper? {
            val tech = NfcV.get(tag)
            return if (tech == null) null else NfcVWrapper(tech)
        }

    }

    // NfcV offers no timeout setting, so the request is reported as done.
    override fun setTimeout(timeout: Int, callback: TechCallback<Unit>) {
        callback.onSuccess(Unit)
    }

    override fun getMaxTransceiveLength(callback: TechCallback<Int>) {
        // Any Throwable from the tag handle is logged and turned into a failure callback, so the
        // caller always gets exactly one callback.
        try {
            callback.onSuccess(getTech().maxTransceiveLength)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("NfcVWrapper", null, t)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    override fun getTech(): NfcV {
        return tech
    }

    override fun transceive(bytes: ByteArray, callback: TechCallback<ByteArray>) {
        // The blocking transceive runs in the background task; its result or error comes back
        // through the chained handlers only after start() is called.
        AsyncTaskRunner
            .doAsync {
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
