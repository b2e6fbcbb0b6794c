/*
 * Defines the callback-based contract that each tag-technology wrapper implements around an
 * Android TagTechnology. Connecting and closing are shared and act directly on getTech(). Optional
 * reads and NDEF writing fail with FUNCTION_NOT_SUPPORT unless a wrapper overrides them, so each
 * wrapper adds only what its tech offers. Callers connect first, then perform I/O, then close, and
 * every outcome arrives through TechCallback.
 */
package com.syvonix.lib.applet.api.nfc.wrapper

import android.nfc.NdefRecord
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.nfc.tech.Ndef
import android.nfc.tech.NfcA
import android.nfc.tech.NfcB
import android.nfc.tech.NfcF
import android.nfc.tech.NfcV
import android.nfc.tech.TagTechnology
import com.syvonix.lib.applet.api.nfc.NfcError
import com.syvonix.lib.applet.modules.log.FLog

interface NfcTech<T : TagTechnology> {

    /** Opens the wrapper of one tech on a tag; null when the tag has no such tech. */
    fun interface Factory<W> {
        fun create(tag: Tag?): W?
    }

    fun getTech(): T

    /**
     * By default NDEF writing is refused, so only an overriding wrapper can write records.
     */
    fun writeNdef(records: Array<NdefRecord>, callback: TechCallback<Unit>) {
        callback.onFail(NfcError.FUNCTION_NOT_SUPPORT)
    }

    /**
     * Receives an operation's outcome: onSuccess carries the value, and onFail carries an NfcError
     * with an optional message.
     */
    interface TechCallback<T> {
        fun onSuccess(t: T)

        fun onFail(error: NfcError, msg: String? = "")
    }

    /**
     * The lookup uses the runtime class name of getTech(). For example, an NfcA tech gives the key
     * android.nfc.tech.NfcA, which maps to "NFC-A". A class absent from techNames throws
     * IllegalArgumentException rather than falling back to a default.
     */
    fun getTechName() = techNames[getTech().javaClass.name] ?: throw IllegalArgumentException("Unknown NFC tech(${getTech().javaClass.name})")

    fun connect(callback: TechCallback<Unit>) {
        try {
            // A second connect is rejected with TECH_ALREADY_CONNECTED instead of calling
            // connect() again.
            if (isConnected()) {
                callback.onFail(NfcError.TECH_ALREADY_CONNECTED)
                return
            }

            getTech().connect()
            callback.onSuccess(Unit)
        } catch (t: Throwable) {
            // An IOException from a lost tag, or any other Throwable, is logged and reported as
            // SYSTEM_INTERNAL_ERROR.
            t.printStackTrace()
            FLog.w("NfcTechWrapper", t.message)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }

    fun isConnected(): Boolean

    fun setTimeout(timeout: Int, callback: TechCallback<Unit>)

    fun getMaxTransceiveLength(callback: TechCallback<Int>)

    /**
     * Unless overridden, the ATQA, UID and SAK reads all report FUNCTION_NOT_SUPPORT.
     */
    fun getAtqa(callback: TechCallback<ByteArray>) {
        callback.onFail(NfcError.FUNCTION_NOT_SUPPORT)
    }

    fun getUid(callback: TechCallback<ByteArray>) {
        callback.onFail(NfcError.FUNCTION_NOT_SUPPORT)
    }

    fun getSak(callback: TechCallback<Short>) {
        callback.onFail(NfcError.FUNCTION_NOT_SUPPORT)
    }

    fun transceive(data: ByteArray, callback: TechCallback<ByteArray>)

    fun close(callback: TechCallback<Unit>) {
        try {
            // close() is called without checking connection state. Any error is logged and
            // reported as SYSTEM_INTERNAL_ERROR.
            getTech().close()
            callback.onSuccess(Unit)
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("NfcTechWrapper", t.message)
            callback.onFail(NfcError.SYSTEM_INTERNAL_ERROR, t.message)
        }
    }


    companion object {

        /**
         * Display names of the supported techs, keyed by tech class name.
         */
        val techNames = mapOf(
                IsoDep::class.java.name to "ISO-DEP",
                MifareClassic::class.java.name to "MIFARE Classic",
                MifareUltralight::class.java.name to "MIFARE Ultralight",
                Ndef::class.java.name to "NDEF",
                NfcA::class.java.name to "NFC-A",
                NfcB::class.java.name to "NFC-B",
                NfcF::class.java.name to "NFC-F",
                NfcV::class.java.name to "NFC-V")
    }
}
