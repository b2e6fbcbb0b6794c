/*
 * Bridges Android NFC to event-named requests: invoke maps each event name to a handler that
 * answers through an ICallback. Tag discovery runs the other way: foreground dispatch delivers an
 * intent to onNewIntent, and handleDiscoveredTag pushes an onNFCDiscovered message to the host's
 * JS bridge. Two pieces of state tie the calls together. lastTag holds the tag most recently
 * reported, and techHandle holds the wrapper opened for one tech of that tag. The expected order
 * is startNFCDiscovery, a tag arriving, NFCConnect with a tech name, then tech operations, then
 * NFCClose; the discovering flag keeps dispatch in step with the activity's pause and resume.
 */
package com.syvonix.lib.applet.api.nfc

import android.app.PendingIntent
import android.content.Intent
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.util.Base64
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.nfc.json.hasNdefTech
import com.syvonix.lib.applet.api.nfc.json.techNames
import com.syvonix.lib.applet.api.nfc.json.toJSONArray
import com.syvonix.lib.applet.api.nfc.json.toJSONObject
import com.syvonix.lib.applet.api.nfc.wrapper.IsoDepWrapper
import com.syvonix.lib.applet.api.nfc.wrapper.MifareClassicWrapper
import com.syvonix.lib.applet.api.nfc.wrapper.MifareUltralightWrapper
import com.syvonix.lib.applet.api.nfc.wrapper.NdefWrapper
import com.syvonix.lib.applet.api.nfc.wrapper.NfcAWrapper
import com.syvonix.lib.applet.api.nfc.wrapper.NfcBWrapper
import com.syvonix.lib.applet.api.nfc.wrapper.NfcFWrapper
import com.syvonix.lib.applet.api.nfc.wrapper.NfcTech
import com.syvonix.lib.applet.api.nfc.wrapper.NfcVWrapper
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONArray
import org.json.JSONObject

/**
 * Bound to one host, whose activity serves both as the context and as the target that foreground
 * dispatch delivers tags to.
 */
class NfcApi(private val host: Host) : BaseApi(host.activity) {

    companion object {
        private const val TAG = "NfcModule"
    }

    /**
     * getDefaultAdapter returns null on a device without NFC hardware, and every caller treats
     * null as "not supported".
     */
    private val nfcAdapter: NfcAdapter? by lazy { NfcAdapter.getDefaultAdapter(context) }

    /**
     * Targets the host activity's own class with SINGLE_TOP, so a discovered tag reaches the
     * running instance through onNewIntent instead of starting a new activity.
     */
    private val intent: Intent by lazy {
        Intent(context, host.activity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }
    /**
     * FLAG_MUTABLE lets the system fill the tag extras into the intent when it dispatches; this
     * PendingIntent is built once and reused on every enable.
     */
    private val pendingIntent by lazy {
        PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * True from a successful startNFCDiscovery until stopNFCDiscovery. onPause and onResume read
     * it because foreground dispatch may only be enabled while the activity is resumed.
     */
    private var discovering: Boolean = false

    /**
     * Cleared on each discovery intent and set again only after that tag has been reported to the
     * bridge, so operations run against the latest tag only.
     */
    private var lastTag: Tag? = null
    /**
     * Holds at most one wrapper at a time. NFCConnect, NFCSetTimeout, NFCGetMaxTransceiveLength
     * and NFCTransceive replace it; a successful close or a new tag clears it.
     */
    private var techHandle: NfcTech<*>? = null

    private fun disableNfcDispatch() {
        nfcAdapter?.disableForegroundDispatch(host.activity)
    }

    /**
     * Null intent filters and tech lists mean every tag type is routed to this activity while
     * dispatch is enabled.
     */
    private fun enableNfcDispatch() {
        nfcAdapter?.enableForegroundDispatch(
            host.activity,
            pendingIntent,
            null,
            null
        )
    }

    /**
     * Only checks that an adapter exists; unlike runWithAdapter, it does not fail when NFC is
     * switched off.
     */
    private fun checkSupportNfc(callback: ICallback?) {
        val api = "isSupportNFC"
        if (nfcAdapter == null) {
            callback?.onFail(api.apiFail())
        } else {
            callback?.onSuccess(api.apiOk())
        }
    }

    /**
     * The list mixes the tech names accepted by openTech with the event names handled in invoke.
     */
    override fun apis(): Array<String> = arrayOf(
        "ISO-DEP",
        "MIFARE Classic",
        "MIFARE Ultralight",
        "NDEF",
        "NFC-A",
        "NFC-B",
        "NFC-F",
        "NFC-V",
        "isSupportNFC",
        "startNFCDiscovery",
        "stopNFCDiscovery",
        "NFCConnect",
        "NFCClose",
        "NFCGetHistoricalBytes",
        "NFCGetAtqa",
        "NFCGetMaxTransceiveLength",
        "NFCGetSak",
        "isNFCTechConnected",
        "NFCSetTimeout",
        "NFCTransceive",
        "writeNdefMessage"
    )

    /**
     * Every handler runs inside one try, so a throw anywhere below, such as Base64.decode
     * rejecting malformed input, is logged and answered with UNKNOWN_ERROR.
     */
    override fun invoke(event: String, params: JSONObject, callback: ICallback) {
        try {
            when (event) {
                "isSupportNFC" -> {
                    checkSupportNfc(callback)
                }
                "startNFCDiscovery" -> {
                    startDiscovery(callback)
                }
                "stopNFCDiscovery" -> {
                    stopDiscovery(callback)
                }
                "NFCConnect" -> {
                    // When the requested tech matches the current handle's tech and that handle is
                    // connected, the request fails with TECH_ALREADY_CONNECTED. In every other
                    // case a fresh wrapper from openTech replaces techHandle and is connected.
                    // Example: with NFC-A connected, asking for NFC-A fails, while asking for
                    // ISO-DEP closes the NFC-A handle and swaps in an ISO-DEP wrapper.
                    when (val tech = params.optString("tech")) {
                        null,
                        "" -> {
                            callback.onFail()
                        }
                        techHandle?.getTechName() -> {
                            if (techHandle?.isConnected() == true) {
                                callback.onFail(NfcError.TECH_ALREADY_CONNECTED.toFailJson(context, event))
                            } else {
                                val handle = openTech(event, tech, callback)
                                if (handle != null) {
                                    techHandle = handle
                                    connectTech(callback)
                                }
                            }
                        }
                        else -> {
                            val handle = openTech(event, tech, callback)
                            if (handle != null) {
                                if (techHandle?.isConnected() == true) {
                                    techHandle?.close(createResultCallback<Unit>("NFCClose", null))
                                }
                                techHandle = handle
                                connectTech(callback)
                            }
                        }
                    }
                }
                "isNFCTechConnected" -> {
                    isTechConnected(callback)
                }
                "NFCClose" -> {
                    closeTech(callback)
                }
                "NFCGetAtqa" -> {
                    getAtqa(callback)
                }
                "NFCGetHistoricalBytes" -> {
                    getHistoricalBytes(callback)
                }
                "NFCGetSak" -> {
                    getSak(callback)
                }
                "NFCSetTimeout" -> {
                    when (val tech = params.optString("tech")) {
                        null,
                        "" -> {
                            callback.onFail(NfcError.INVALID_TECH.toFailJson(context, event))
                        }
                        else -> {
                            // Reopens a wrapper by tech name from lastTag, overwriting any handle
                            // NFCConnect set; if openTech returns null, techHandle is kept. A
                            // missing timeout is read as 0 by optInt.
                            val handle = openTech(event, tech, callback)
                            if (handle != null) {
                                this.techHandle = handle
                                val timeout = params.optInt("timeout")
                                setTimeout(timeout, callback)
                            }
                        }
                    }
                }
                "NFCGetMaxTransceiveLength" -> {
                    when (val tech = params.optString("tech")) {
                        null,
                        "" -> {
                            callback.onFail(NfcError.INVALID_TECH.toFailJson(context, event))
                        }
                        else -> {
                            // Like NFCSetTimeout, this replaces techHandle with a new wrapper for
                            // the named tech before it is queried.
                            this.techHandle = openTech(event, tech, callback) ?: return
                            getMaxTransceiveLength(callback)
                        }
                    }
                }
                "NFCTransceive" -> {
                    when (val tech = params.optString("tech")) {
                        null,
                        "" -> {
                            callback.onFail(NfcError.INVALID_TECH.toFailJson(context, event))
                        }
                        else -> {
                            // The data check comes after the handle is replaced, so an empty
                            // payload still leaves techHandle reopened.
                            this.techHandle = openTech(event, tech, callback) ?: return
                            val data = params.optString("data")
                            if (data.isNullOrEmpty()) {
                                callback.onFail(NfcError.INVALID_PARAMETER.toFailJson(context, event))
                            } else {
                                // The payload is plain Base64 without line breaks, matching the
                                // NO_WRAP encoding used for every byte result sent back.
                                val bytes = Base64.decode(data, Base64.NO_WRAP)
                                transceive(bytes, callback)
                            }
                        }
                    }
                }
                "writeNdefMessage" -> {
                    val uris = params.optJSONArray("uris")
                    val texts = params.optJSONArray("texts")
                    val records = params.optJSONArray("records")
                    // The request fails with INVALID_PARAMETER only when all three arrays are
                    // absent. If they are present but all empty, it fails with
                    // PARSE_NDEF_MSG_FAILED instead.
                    if (uris == null && texts == null && records == null) {
                        callback.onFail(NfcError.INVALID_PARAMETER.toFailJson(context, event))
                    } else {
                        // Only the first non-empty array, checked in the order uris, texts,
                        // records, is written. Example: uris [] with texts ["hi"] writes one text
                        // record, and any records array is ignored.
                        val validArr = arrayOf(uris, texts, records)
                            .firstOrNull { it != null && it.length() > 0 }
                        if (validArr == null) {
                            callback.onFail(NfcError.PARSE_NDEF_MSG_FAILED.toFailJson(context, event))
                        } else {
                            val data = when (validArr) {
                                uris -> Array(validArr.length()) {
                                    NdefRecord.createUri(validArr.optString(it))
                                }
                                texts -> Array(validArr.length()) {
                                    // A null language makes Android use the default locale's
                                    // language code for the text record.
                                    NdefRecord.createTextRecord(null, validArr.optString(it))
                                }
                                // Each record object carries Base64 id, type and payload; all are
                                // decoded, and the record is always built with TNF_WELL_KNOWN.
                                records -> Array(validArr.length()) {
                                    val jo = validArr.optJSONObject(it)
                                    val id = Base64.decode(jo.optString("id"), Base64.NO_WRAP)
                                    val type = Base64.decode(jo.optString("type"), Base64.NO_WRAP)
                                    val payload = Base64.decode(jo.optString("payload"), Base64.NO_WRAP)
                                    NdefRecord(
                                        NdefRecord.TNF_WELL_KNOWN,
                                        type,
                                        id,
                                        payload
                                    )
                                }
                                else -> {
                                    null
                                }
                            }
                            if (data == null) {
                                callback.onFail(NfcError.PARSE_NDEF_MSG_FAILED.toFailJson(context, event))
                            } else {
                                writeNdef(data, callback)
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w(TAG, null, t)
            callback.onFail(NfcError.UNKNOWN_ERROR.toFailJson(context, event))
        }
    }

    /**
     * Any of the three discovery actions drops the previous tag and handle before the new tag is
     * read. This stops operations meant for an old tag from reaching a wrapper that still points
     * at it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        val action = intent.action ?: return

        when (action) {
            NfcAdapter.ACTION_TAG_DISCOVERED,
            NfcAdapter.ACTION_TECH_DISCOVERED,
            NfcAdapter.ACTION_NDEF_DISCOVERED -> {
                lastTag = null
                techHandle = null
                handleDiscoveredTag(intent)
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Dispatch must be released while paused; the discovering flag is left set so onResume can
     * restore it.
     */
    override fun onPause() {
        super.onPause()
        if (discovering) {
            disableNfcDispatch()
        }
    }

    override fun onResume() {
        super.onResume()
        if (discovering) {
            enableNfcDispatch()
        }
    }

    /**
     * Uses no result mapper, so a successful connect answers with the fixed OK payload.
     */
    private fun connectTech(callback: ICallback?) {
        runWithTech("NFCConnect", callback) {
            it.connect(createResultCallback("NFCConnect", callback))
        }
    }

    private fun getAtqa(callback: ICallback?) {
        // ATQA belongs to NFC-A, so fall back to it when no tech has been opened yet
        val lastTag = this.lastTag
        if (lastTag != null && techHandle == null) {
            techHandle = NfcAWrapper.FACTORY.create(lastTag)
        }
        // The ATQA bytes are returned Base64-encoded under "atqa".
        runWithTech("NFCGetAtqa", callback) {
            it.getAtqa(createResultCallback<ByteArray>("NFCGetAtqa", callback) { json, atqa ->
                json.put("atqa", Base64.encodeToString(atqa, Base64.NO_WRAP))
            })
        }
    }

    private fun getHistoricalBytes(callback: ICallback?) {
        runWithTech("NFCGetHistoricalBytes", callback) {
            // The bytes from the handle's getUid are sent Base64-encoded under "histBytes".
            it.getUid(createResultCallback<ByteArray>("NFCGetHistoricalBytes", callback) { json, data ->
                json.put("histBytes", Base64.encodeToString(data, Base64.NO_WRAP))
            })
        }
    }

    private fun getSak(callback: ICallback?) {
        // SAK belongs to NFC-A, so fall back to it when no tech has been opened yet
        val lastTag = this.lastTag
        if (lastTag != null && techHandle == null) {
            techHandle = NfcAWrapper.FACTORY.create(lastTag)
        }
        runWithTech("NFCGetSak", callback) {
            // The SAK arrives as a Short and is stored in the JSON as a number.
            it.getSak(createResultCallback<Short>("NFCGetSak", callback) { json, data ->
                json.put("sak", data)
            })
        }
    }

    /**
     * Each failure reports its own error before returning null. No tag gives TAG_NOT_DISCOVERED. A
     * tech the tag does not list gives UNAVAILABLE_TECH, for example NFC-B on a tag listing only
     * NFC-A and MIFARE Classic. A listed name with no matching wrapper gives INVALID_TECH.
     */
    private fun openTech(event: String, tech: String, callback: ICallback?): NfcTech<*>? {
        val lastTag = this.lastTag ?: let {
            callback?.onFail(NfcError.TAG_NOT_DISCOVERED.toFailJson(context, event))
            return null
        }
        val techNames = lastTag.techNames()
        if (tech !in techNames) {
            callback?.onFail(NfcError.UNAVAILABLE_TECH.toFailJson(context, event))
            return null
        }

        return when (tech) {
            "MIFARE Ultralight" -> MifareUltralightWrapper.FACTORY.create(lastTag)
            "MIFARE Classic" -> MifareClassicWrapper.FACTORY.create(lastTag)
            "ISO-DEP" -> IsoDepWrapper.FACTORY.create(lastTag)
            "NDEF" -> NdefWrapper.FACTORY.create(lastTag)
            "NFC-A" -> NfcAWrapper.FACTORY.create(lastTag)
            "NFC-B" -> NfcBWrapper.FACTORY.create(lastTag)
            "NFC-F" -> NfcFWrapper.FACTORY.create(lastTag)
            "NFC-V" -> NfcVWrapper.FACTORY.create(lastTag)
            else -> null
        } ?: let {
            callback?.onFail(NfcError.INVALID_TECH.toFailJson(context, event))
            return null
        }
    }

    /**
     * The tag is checked before the handle, so before any discovery the caller sees
     * TAG_NOT_DISCOVERED rather than TECH_NOT_CONNECTED.
     */
    private fun runWithTech(
        event: String,
        callback: ICallback?,
        function: (NfcTech<*>) -> Unit
    ) {
        lastTag ?: let {
            callback?.onFail(NfcError.TAG_NOT_DISCOVERED.toFailJson(context, event))
            return
        }
        val techHandle = techHandle ?: let {
            callback?.onFail(NfcError.TECH_NOT_CONNECTED.toFailJson(context, event))
            return
        }
        function(techHandle)
    }

    /**
     * Separates "no NFC hardware" (NOT_SUPPORTED) from "hardware present but switched off"
     * (IS_OFF) before running the action.
     */
    private fun runWithAdapter(
        event: String,
        callback: ICallback?,
        function: (NfcAdapter) -> Unit
    ) {
        val adapter = nfcAdapter ?: let {
            callback?.onFail(NfcError.NOT_SUPPORTED.toFailJson(context, event))
            return
        }
        if (!adapter.isEnabled) {
            callback?.onFail(NfcError.IS_OFF.toFailJson(context, event))
            return
        }
        function(adapter)
    }

    /**
     * techHandle is cleared only inside the success mapper, so a close the wrapper reports as
     * failed keeps the handle.
     */
    private fun closeTech(callback: ICallback?) {
        runWithTech("NFCClose", callback) {
            it.close(createResultCallback<Unit>("NFCClose", callback) { _, _ ->
                techHandle = null
            })
        }
    }

    private fun setTimeout(timeout: Int, callback: ICallback?) {
        runWithTech("NFCSetTimeout", callback) {
            it.setTimeout(timeout, createResultCallback("NFCSetTimeout", callback))
        }
    }

    private fun getMaxTransceiveLength(callback: ICallback?) {
        runWithTech("NFCGetMaxTransceiveLength", callback) {
            it.getMaxTransceiveLength(createResultCallback<Int>("NFCGetMaxTransceiveLength", callback) { json, length ->
                json.put("length", length)
            })
        }
    }

    private fun transceive(data: ByteArray, callback: ICallback?) {
        runWithTech("NFCTransceive", callback) {
            it.transceive(data, createResultCallback<ByteArray>("NFCTransceive", callback) { json, res ->
                json.put("data", Base64.encodeToString(res, Base64.NO_WRAP))
            })
        }
    }

    private fun writeNdef(records: Array<NdefRecord>, callback: ICallback?) {
        runWithTech("writeNdefMessage", callback) {
            it.writeNdef(records, createResultCallback("writeNdefMessage", callback))
        }
    }

    /**
     * Adapts a wrapper's TechCallback to the caller's ICallback. With no mapper, success sends the
     * fixed OK payload; with a mapper, the result fields are added to the event's apiOk JSON.
     */
    private fun <T> createResultCallback(
        event: String,
        callback: ICallback?,
        function: ((JSONObject, T) -> Unit)? = null
    ): NfcTech.TechCallback<T> = object : NfcTech.TechCallback<T> {
        override fun onSuccess(data: T) {
            if (function == null) {
                callback?.onSuccess(NfcError.OK.toFailJson(context, event))
            } else {
                val json = event.apiOk()
                function(json, data)
                callback?.onSuccess(json)
            }
        }

        // errMsg joins the localized message, a colon and msg through a string template. Example:
        // a null msg yields "<message>:null".
        override fun onFail(reason: NfcError, msg: String?) {
            val json = event.apiFail()
                .put("errno", reason.code)
                .put("errMsg", context.getString(reason.msgRes) + ":$msg")
            callback?.onFail(json)
        }
    }

    /**
     * Answers directly instead of going through a TechCallback. Without a tag or handle it fails
     * rather than reporting connected as false.
     */
    private fun isTechConnected(callback: ICallback?) {
        runWithTech("isNFCTechConnected", callback) {
            callback?.onSuccess(
                "isNFCTechConnected".apiOk().put("connected", it.isConnected())
            )
        }
    }

    /**
     * A second start while already discovering fails with DISCOVERY_ALREADY_STARTED and does not
     * enable dispatch again.
     */
    private fun startDiscovery(callback: ICallback?) {
        runWithAdapter("startNFCDiscovery", callback) {
            if (discovering) {
                callback?.onFail(
                    NfcError.DISCOVERY_ALREADY_STARTED.toFailJson(context, "startNFCDiscovery")
                )
                return@runWithAdapter
            }
            // Dispatch is enabled before the flag is set, so onResume only re-enables dispatch
            // after a start that succeeded.
            enableNfcDispatch()
            discovering = true
            callback?.onSuccess(
                NfcError.OK.toFailJson(context, "startNFCDiscovery")
            )
        }
    }

    /**
     * Mirrors startDiscovery: a stop without a start fails with DISCOVERY_NOT_STARTED, and a
     * successful stop clears the flag so onResume no longer re-enables dispatch.
     */
    private fun stopDiscovery(callback: ICallback?) {
        runWithAdapter("stopNFCDiscovery", callback) {
            if (!discovering) {
                callback?.onFail(
                    NfcError.DISCOVERY_NOT_STARTED.toFailJson(context, "stopNFCDiscovery")
                )
                return@runWithAdapter
            }
            disableNfcDispatch()
            discovering = false
            callback?.onSuccess(
                NfcError.OK.toFailJson(context, "stopNFCDiscovery")
            )
        }
    }

    /**
     * Synchronized so two discovery intents cannot interleave the JSON building and the lastTag
     * update. For NDEF tags, the current message is read and added as a one-element "messages"
     * array. The tag becomes lastTag only after it has been sent to the bridge.
     */
    @Synchronized
    private fun handleDiscoveredTag(intent: Intent) {
        val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG) ?: return
        val json = tag.toJSONObject()
        if (tag.hasNdefTech()) {
            Ndef.get(tag)?.also {
                // Android allows only one tech of a tag to be connected at a time, so the Ndef
                // connection used for this read is closed in finally, leaving the tag free for a
                // later NFCConnect.
                try {
                    it.connect()
                    it.ndefMessage?.also { msg ->
                        json.put("messages", JSONArray().put(msg.toJSONArray()))
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                    FLog.w(TAG, null, t)
                } finally {
                    it.close()
                }
            }
        }
        host.sendToServiceJSBridge("onNFCDiscovered", json.toString(), 0)
        this.lastTag = tag
    }
}
