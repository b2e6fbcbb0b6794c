/*
 * Converts Android NFC objects to JSON for the bridge. An NDEF message becomes an array with one
 * object per record, holding Base64 id, type and payload plus the integer tnf. A Tag becomes its
 * Base64 id plus the short tech names mapped through NfcTech.techNames. hasNdefTech checks the
 * tag's tech list for the Ndef class name.
 */
package com.syvonix.lib.applet.api.nfc.json

import android.nfc.NdefMessage
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.util.Base64
import com.syvonix.lib.applet.api.nfc.wrapper.NfcTech
import org.json.JSONArray
import org.json.JSONObject

fun NdefMessage.toJSONArray(): JSONArray {
    val jsonArray: JSONArray = JSONArray()
    for (record in records) {
        val jsonRecord = JSONObject()
        // NO_WRAP keeps each encoded value on one line with no trailing newline.
        jsonRecord.put("id", Base64.encodeToString(record.id, Base64.NO_WRAP))
        jsonRecord.put("type", Base64.encodeToString(record.type, Base64.NO_WRAP))
        jsonRecord.put("payload", Base64.encodeToString(record.payload, Base64.NO_WRAP))
        jsonRecord.put("tnf", record.tnf)
        jsonArray.put(jsonRecord)
    }
    return jsonArray
}

fun Tag.techNames(): Array<String> {
    val nameSet = mutableListOf<String>()
    for (tech in techList) {
        // techList holds class names. Entries missing from the map, or mapped to an empty name,
        // are skipped, so the result can be shorter than techList.
        val name = NfcTech.techNames[tech]
        if (!name.isNullOrEmpty()) {
            nameSet.add(name)
        }
    }
    return nameSet.toTypedArray()
}

fun Tag.toJSONObject(): JSONObject {
    val techs: JSONArray = JSONArray()
    for (tech in techNames()) {
        techs.put(tech)
    }
    return JSONObject().also {
        it.put("id", Base64.encodeToString(this.id, Base64.NO_WRAP))
        it.put("techs", techs)
    }
}

/**
 * The match is on the fully qualified class name, which is the form techList reports.
 */
fun Tag.hasNdefTech(): Boolean = techList.contains(Ndef::class.java.name)
