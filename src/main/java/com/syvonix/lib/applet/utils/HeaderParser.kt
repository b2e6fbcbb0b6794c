/*
 * Turns the header / formData objects of an applet's network calls into string maps: each key
 * with its value as text (null values are skipped; objects and arrays become their JSON).
 */
package com.syvonix.lib.applet.utils

import org.json.JSONObject

object HeaderParser {

    @JvmStatic
    fun jsonToMap(json: JSONObject?): MutableMap<String, String> {
        val map = LinkedHashMap<String, String>()
        if (json == null) return map
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.opt(key)
            if (value == null || value == JSONObject.NULL) continue
            map[key] = value.toString()
        }
        return map
    }

    @JvmStatic
    fun parseHeaders(json: JSONObject?): MutableMap<String, String> = jsonToMap(json)

    @JvmStatic
    fun toHeaderMap(json: JSONObject?): MutableMap<String, String> = jsonToMap(json)

    @JvmStatic
    fun toMap(json: JSONObject?): MutableMap<String, String> = jsonToMap(json)
}
