/*
 * Reads values out of org.json and Gson trees without throwing: malformed text, missing keys and
 * null receivers fall back to defaults or empty results, and parse failures are logged under the
 * "Json" tag. Each helper stands alone and can be called in any order.
 */
package com.syvonix.lib.applet.modules.ext

import com.syvonix.lib.applet.modules.log.FLog
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

/**
 * Returns false at the first key that is missing or whose value is null (JSON null included); an
 * empty key list also gives false.
 */
fun JSONObject.hasNonNullValueKeys(vararg keys: String): Boolean {
    if (keys.isEmpty()) {
        return false
    }

    keys.forEach {
        if (!(has(it) && !isNull(it))) {
            return false
        }
    }
    return true
}

fun getStringValue(jsonString: String?, key: String?, defVal: String?): String? {
    if (jsonString.isNullOrBlank()) {
        return defVal
    }
    return try {
        val jsonObj = JSONObject(jsonString)
        // optString turns non-string values into text, so {"a":1} with key "a" yields "1"; an
        // absent key, or text that is not an object such as "[1]", returns defVal.
        if (jsonObj.has(key)) {
            jsonObj.optString(key)
        } else defVal
    } catch (e: JSONException) {
        FLog.e("Json", "getStringValue exception, ${e.message}")
        defVal
    }
}

fun getIntValue(jsonString: String?, key: String?, defVal: Int): Int {
    if (jsonString.isNullOrBlank()) {
        return defVal
    }
    return try {
        val jsonObj = JSONObject(jsonString)
        // A present but non-numeric value yields optInt's 0, not defVal: {"n":"x"} gives 0, while
        // {"n":"12"} gives 12.
        if (jsonObj.has(key)) {
            jsonObj.optInt(key)
        } else defVal
    } catch (e: JSONException) {
        FLog.e("Json", "getIntValue exception, ${e.message}")
        defVal
    }
}

/**
 * Malformed text, a non-integer element or an empty array all yield [0], so callers always get at
 * least one entry; "[4,5]" gives [4,5].
 */
fun parseToIntArray(s: String?): IntArray {
    try {
        val ja = JSONArray(s)
        val len = ja.length()
        if (len > 0) {
            val result = IntArray(len)
            for (i in 0 until len) {
                result[i] = ja.getInt(i)
            }
            return result
        }
    } catch (e: JSONException) {
        FLog.e("Json", "parseToIntArray $s exception", e)
    }
    return IntArray(1) { 0 }
}

fun JSONObject?.isNullOrEmpty(): Boolean {
    return this == null || isEmpty
}

val JSONObject.isEmpty
    get() = length() < 1

@Suppress("UNCHECKED_CAST")
fun <T> JSONArray?.toNonNullList(): List<T>? {
    if (this == null) return null
    val list = mutableListOf<T>()
    if (length() < 1) {
        return list
    }
    val len = length()
    for (i in 0 until len) {
        (get(i) as? T)?.let {
            list += it
        }
    }
    return list
}

fun JSONArray.getColorChannel(index: Int): Int {
    // Clamps to 0..255: 300 gives 255, -5 gives 0.
    return min(max(0, getInt(index)), 255)
}

fun JsonElement?.isJsonEmpty(): Boolean {
    // A null receiver matches no branch and counts as empty.
    return when (this) {
        is JsonNull -> true
        is JsonArray -> {
            this.size() == 0
        }
        is JsonObject -> {
            this.entrySet()?.size.orZero == 0
        }
        is JsonPrimitive -> {
            this.toString().isBlank()
        }
        else -> true
    }
}
