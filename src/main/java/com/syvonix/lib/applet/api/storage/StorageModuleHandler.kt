/*
 * Keeps a mini-program's key/value storage in one private SharedPreferences file per applet and
 * user, with a callback form and a synchronous string-returning form of each operation. Every
 * value is stored as a string and read back with dataType "String". A cached byte estimate of the
 * whole file, currentSize, is refreshed after each write or removal and checked before any write
 * to enforce a 10 MB total cap. Each entry (key plus value) is also capped at 1 MB. Callback
 * methods report through ICallback; the Sync variants return the JSON text built by SyncApi.
 */
package com.syvonix.lib.applet.api.storage

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class StorageModuleHandler(private val host: Host, @Suppress("UNUSED_PARAMETER") api: BaseApi) {

    companion object {
        private const val TAG = "StorageModuleHandler"
    }

    private val activity = host.activity
    private var cacheFile: File? = null
    /**
     * Property initializers run in declaration order, so activity must stay declared above this
     * line, because calculateStorageSize reads it during construction.
     */
    private var currentSize = calculateStorageSize()

    // One preference file per applet and user; path separators in the user id are escaped.
    private fun getPreferenceName(): String {
        // For example, appId "app1" with userId "u/1" gives "app1u_s_1" on Android, where
        // File.separator is "/".
        return host.appId + nullToEmpty(host.finAppConfig.userId).replace(File.separator, "_s_")
    }

    /**
     * Looks up one key and returns its stored string; a key that was never set fails with "data
     * not found" rather than succeeding with an empty value.
     */
    fun getStorage(event: String, params: JSONObject, callback: ICallback) {
        if (getPreferenceName().isBlank()) {
            callback.onFail()
            return
        }

        val key = params.optString("key")
        if (key.isBlank()) {
            callback.fail("key is empty")
            return
        }

        try {
            val sharedPref = activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
            // The contains check is what separates a missing key from a key stored as an empty
            // string, since getString is given "" as its default.
            if (sharedPref.contains(key)) {
                val value = sharedPref.getString(key, "")
                callback.onSuccess(JSONObject()
                        .put("data", value)
                        .put("dataType", "String"))
            } else {
                callback.onFail(JSONObject().put("errMsg", "$event:fail data not found"))
            }
        } catch (e: JSONException) {
            FLog.e(TAG, "getStorage assemble result exception!")
            callback.onFail()
        }
    }

    /**
     * Same lookup as getStorage, but the result or error is returned as the JSON string built by
     * ApiResults instead of going through a callback.
     */
    fun getStorageSync(event: String, params: JSONObject): String {
        if (getPreferenceName().isBlank()) {
            return apiFailString(event, "PreferenceName is ${getPreferenceName()}")
        }

        val key = params.optString("key")
        if (key.isBlank()) {
            return apiFailString(event, "key is $key")
        }

        return try {
            val sharedPref = activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
            if (sharedPref.contains(key)) {
                val value = sharedPref.getString(key, "")
                apiOk(event).put("data", value).put("dataType", "String").toString()
            } else {
                apiFailString(event, "data not found")
            }
        } catch (e: JSONException) {
            FLog.e(TAG, "getStorage assemble result exception!")
            apiFailString(event, e.localizedMessage)
        }
    }

    /**
     * Deletes one key and reports the value it held; an absent key still succeeds, with "" as
     * data.
     */
    fun removeStorage(params: JSONObject, callback: ICallback) {
        if (getPreferenceName().isBlank()) {
            callback.onFail()
            return
        }

        val key = params.optString("key")
        if (key.isBlank()) {
            callback.fail("key is empty")
            return
        }

        try {
            val sharedPref = activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
            // The old value is read before the removal so it can be returned to the caller.
            val value = sharedPref.getString(key, "")
            sharedPref.edit().remove(key).apply()
            // apply() updates the in-memory map at once and only persists in the background, so
            // this recalculation already sees the key gone.
            currentSize = calculateStorageSize()
            callback.onSuccess(JSONObject().put("data", value))
        } catch (e: JSONException) {
            FLog.e(TAG, "removeStorage assemble result exception!")
            currentSize = calculateStorageSize()
            callback.onFail()
        }
    }

    fun removeStorageSync(event: String, params: JSONObject): String {
        if (getPreferenceName().isBlank()) {
            return apiFailString(event, "PreferenceName is ${getPreferenceName()}")
        }

        val key = params.optString("key")
        if (key.isBlank()) {
            return apiFailString(event, "key is $key")
        }

        return try {
            val sharedPref = activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
            val value = sharedPref.getString(key, "")
            sharedPref.edit().remove(key).apply()
            currentSize = calculateStorageSize()
            FLog.d(TAG, "removeStorageSync mCurSize : $currentSize")
            apiOk(event).put("data", value).toString()
        } catch (e: JSONException) {
            FLog.e(TAG, "removeStorage assemble result exception!")
            currentSize = calculateStorageSize()
            FLog.d(TAG, "removeStorageSync mCurSize : $currentSize")
            apiFailString(event, e.localizedMessage)
        }
    }

    /**
     * Unlike the other operations, clearing skips the blank-name check and sets the size to zero
     * directly instead of recalculating it.
     */
    fun clearStorage(callback: ICallback) {
        activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE).edit().clear().apply()
        cacheFile?.delete()
        currentSize = 0
        callback.onSuccess(null)
    }

    /**
     * Synchronous twin of clearStorage; it always reports success.
     */
    fun clearStorageSync(event: String): String {
        activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE).edit().clear().apply()
        cacheFile?.delete()
        currentSize = 0
        return apiOk(event).toString()
    }

    /**
     * Reports all stored keys together with usage in kilobytes, recalculating the size first so
     * the figure matches the keys returned.
     */
    fun getStorageInfo(callback: ICallback) {
        if (getPreferenceName().isBlank()) {
            callback.onFail()
            return
        }

        try {
            val sp = activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
            val keys = sp?.all?.keys
            val infoKeys = JSONArray(keys)
            val result = JSONObject()

            currentSize = calculateStorageSize()

            // currentSize is in bytes, so integer division gives whole kilobytes (2047 bytes
            // reports 1); limitSize 10240 KB matches the 10485760-byte cap used by the setters.
            result.put("keys", infoKeys)
                    .put("currentSize", currentSize / 1024)
                    .put("limitSize", 10240)

            callback.onSuccess(result)
        } catch (e: JSONException) {
            FLog.e(TAG, "getStorageInfo assemble result exception!")
            callback.onFail()
        }
    }

    /**
     * Same result as getStorageInfo, returned as a JSON string.
     */
    fun getStorageInfoSync(event: String): String {
        return if (getPreferenceName().isBlank()) {
            apiFailString(event, "PreferenceName is ${getPreferenceName()}")
        } else {
            try {
                val sp = activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
                val keys = sp?.all?.keys
                val infoKeys = JSONArray(keys)

                currentSize = calculateStorageSize()

                apiOk(event)
                        .put("keys", infoKeys)
                        .put("currentSize", currentSize / 1024)
                        .put("limitSize", 10240)
                        .toString()
            } catch (e: JSONException) {
                FLog.e(TAG, "getStorageInfo assemble result exception!")
                apiFailString(event, e.localizedMessage)
            }
        }
    }

    // Approximate size in bytes of everything stored for this applet.
    private fun calculateStorageSize(): Long {
        val sharedPref = activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
        // The estimate is the UTF-8 length of the map's toString form, so braces, "=" and ", "
        // separators count too; a map holding only a→"1" reads as "{a=1}", 5 bytes.
        return sharedPref.all?.toString()?.toByteArray()?.size.orZero().toLong()
    }

    /**
     * Checks run in a fixed order: preference name, total cap, key, value presence, then per-entry
     * size. The total cap compares the size from before this write, so a write that starts under
     * 10 MB can carry the total past it.
     */
    fun setStorage(event: String, params: JSONObject, callback: ICallback) {
        if (getPreferenceName().isBlank()) {
            callback.onFail()
            return
        }

        // 10 MB in total
        if (currentSize >= 10485760) {
            callback.onFail(JSONObject()
                    .put("errMsg", "$event:fail ${activity.getString(R.string.fin_applet_all_data_max_ten_mb)}"))
            return
        }

        val key = params.optString("key")
        if (key.isBlank()) {
            callback.fail("key is empty")
            return
        }

        val value = params.opt("data")
        if (value == null) {
            callback.onFail()
            return
        }

        // The per-entry size is the UTF-8 length of key and value joined; key "ab" with value "中"
        // gives 2 + 3 = 5 bytes.
        val data = key + value
        val dataSize = data.toByteArray().size
        FLog.d(TAG, "setStorage dataSize : $dataSize")
        // 1 MB per key
        if (dataSize > 1048576) {
            callback.onFail(JSONObject()
                    .put("errMsg", "$event:fail ${activity.getString(R.string.fin_applet_single_key_max_one_mb)}"))
            return
        }

        // Any JSON value is stored through toString, so objects and arrays are saved as their JSON
        // text and numbers as digits, and all come back as strings.
        activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE).edit()
                .putString(key, value.toString()).apply()
        currentSize = calculateStorageSize()
        FLog.d(TAG, "setStorage mCurSize : $currentSize")
        callback.onSuccess(null)
    }

    /**
     * Mirrors setStorage step for step, returning the result JSON string instead of calling back.
     */
    fun setStorageSync(event: String, params: JSONObject): String {
        if (getPreferenceName().isBlank()) {
            return apiFailString(event, "PreferenceName is ${getPreferenceName()}")
        }

        if (currentSize >= 10485760) {
            return apiFailString(event, activity.getString(R.string.fin_applet_all_data_max_ten_mb))
        }

        val key = params.optString("key")
        if (key.isBlank()) {
            return apiFailString(event, "key is $key")
        }

        // opt returns null only when "data" is absent, so an explicit JSON null passes this check
        // and is stored through toString.
        val value = params.opt("data") ?: return apiFailString(event, "data is null")

        val data = key + value
        val dataSize = data.toByteArray().size
        FLog.d(TAG, "setStorage dataSize : $dataSize")
        if (dataSize > 1048576) {
            return apiFailString(event, activity.getString(R.string.fin_applet_single_key_max_one_mb))
        }

        activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE).edit()
                .putString(key, value.toString()).apply()
        currentSize = calculateStorageSize()
        FLog.d(TAG, "setStorageSync mCurSize : $currentSize")
        return apiOk(event).toString()
    }

    /**
     * Writes an array of {key, data} objects. Elements that are not JSON objects are skipped in
     * both passes.
     */
    fun batchSetStorage(event: String, params: JSONObject, callback: ICallback) {
        FLog.d(TAG, "batchSetStorage event=$event params=$params")
        if (getPreferenceName().isBlank()) {
            callback.onFail(apiFail(event, "PreferenceName is ${getPreferenceName()}"))
            return
        }

        if (currentSize >= 10485760) {
            callback.onFail(apiFail(event, activity.getString(R.string.fin_applet_all_data_max_ten_mb)))
            return
        }

        // An empty array is rejected rather than treated as a successful no-op.
        val dataList = params.optJSONArray("data")
        if (dataList == null || dataList.length() == 0) {
            callback.onFail(apiFail(event, "data is null or empty"))
            return
        }

        // Validate all keys before writing anything.
        for (i in 0 until dataList.length()) {
            // This first pass rejects a blank key anywhere in the batch before any entry has been
            // written.
            val single = dataList.optJSONObject(i) ?: continue
            val key = single.optString("key")
            if (key.isBlank()) {
                callback.onFail(apiFail(event, "internal error set DB data fail"))
                return
            }
        }

        val sp = activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
        // Entries are written one at a time, so a missing value, an oversized entry or a full
        // store stops the loop with the earlier entries already stored.
        for (i in 0 until dataList.length()) {
            val single = dataList.optJSONObject(i) ?: continue
            val key = single.optString("key")
            if (key.isBlank()) {
                callback.onFail(apiFail(event, "internal error set DB data fail"))
                return
            }
            val value = single.opt("data") ?: run {
                callback.onFail(apiFail(event, "value is null"))
                return
            }
            val data = key + value
            val dataSize = data.toByteArray().size
            if (dataSize > 1048576) {
                callback.onFail(apiFail(event, activity.getString(R.string.fin_applet_single_key_max_one_mb)))
                return
            }
            if (currentSize >= 10485760) {
                callback.onFail(apiFail(event, activity.getString(R.string.fin_applet_all_data_max_ten_mb)))
                return
            }
            sp.edit().putString(key, value.toString()).apply()
            // The total is recalculated after each entry and compared with the cap before the
            // next write.
            currentSize = calculateStorageSize()
        }

        callback.onSuccess(null)
    }

    /**
     * Same two-pass batch write as batchSetStorage, reading the same "data" array and returning
     * JSON strings.
     */
    fun batchSetStorageSync(event: String, params: JSONObject): String {
        FLog.d(TAG, "batchSetStorageSync event=$event params=$params")
        if (getPreferenceName().isBlank()) {
            return apiFailString(event, "PreferenceName is ${getPreferenceName()}")
        }

        if (currentSize >= 10485760) {
            return apiFailString(event, activity.getString(R.string.fin_applet_all_data_max_ten_mb))
        }

        val dataList = params.optJSONArray("data")
        if (dataList == null || dataList.length() == 0) {
            return apiFailString(event, "data is null or empty")
        }

        // Validate all keys before writing anything.
        for (i in 0 until dataList.length()) {
            val single = dataList.optJSONObject(i) ?: continue
            val key = single.optString("key")
            if (key.isBlank()) {
                return apiFailString(event, "internal error set DB data fail")
            }
        }

        val sp = activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)
        for (i in 0 until dataList.length()) {
            val single = dataList.optJSONObject(i) ?: continue
            val key = single.optString("key")
            if (key.isBlank()) {
                return apiFailString(event, "internal error set DB data fail")
            }
            val value = single.opt("data") ?: return apiFailString(event, "value is null")
            val data = key + value
            val dataSize = data.toByteArray().size
            if (dataSize > 1048576) {
                return apiFailString(event, activity.getString(R.string.fin_applet_single_key_max_one_mb))
            }
            if (currentSize >= 10485760) {
                return apiFailString(event, activity.getString(R.string.fin_applet_all_data_max_ten_mb))
            }
            sp.edit().putString(key, value.toString()).apply()
            currentSize = calculateStorageSize()
        }

        return apiOk(event).toString()
    }

    /**
     * Reads the keys from a "data" array and returns their values in the same order. Any Throwable
     * is turned into a failure result.
     */
    fun batchGetStorageSync(event: String, params: JSONObject): String {
        FLog.d(TAG, "batchGetStorageSync event=$event params=$params")
        if (getPreferenceName().isBlank()) {
            return apiFailString(event, "PreferenceName is ${getPreferenceName()}")
        }

        return try {
            val sp = activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)

            // A missing array fails, but an empty array succeeds with an empty data list.
            val keys = params.optJSONArray("data") ?: return apiFailString(event, "empty keys")
            val data = JSONArray()
            for (i in 0 until keys.length()) {
                val key = keys.optString(i)
                if (key.isBlank()) {
                    return apiFailString(event, "key is $key")
                }
                if (sp.contains(key)) {
                    val value = sp.getString(key, "")
                    data.put(value)
                } else {
                    // A missing key becomes JSON null at its index, so each result position still
                    // matches its requested key.
                    data.put(null)
                }
            }
            apiOk(event).put("data", data).toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            apiFailString(event, e.localizedMessage)
        }
    }

    /**
     * Callback twin of batchGetStorageSync, except that it reads keys from "keyList" and returns
     * them under "dataList".
     */
    fun batchGetStorage(event: String, params: JSONObject, callback: ICallback) {
        FLog.d(TAG, "batchGetStorageSync event=$event params=$params")
        if (getPreferenceName().isBlank()) {
            callback.onFail(apiFail("PreferenceName is ${getPreferenceName()}"))
            return
        }

        return try {
            val sp = activity.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE)

            val keys = params.optJSONArray("keyList") ?: run {
                callback.onFail(apiFail(event, "empty keys"))
                return
            }
            val data = JSONArray()
            for (i in 0 until keys.length()) {
                val key = keys.optString(i)
                if (key.isBlank()) {
                    callback.onFail(apiFail(event, "key is $key"))
                    return
                }
                if (sp.contains(key)) {
                    val value = sp.getString(key, "")
                    data.put(value)
                } else {
                    data.put(null)
                }
            }
            // Values keep the request order, with null for each key that is not stored.
            callback.onSuccess(apiOk(event).put("dataList", data))
        } catch (e: Throwable) {
            e.printStackTrace()
            callback.onFail(apiFail(event, e.localizedMessage ?: ""))
        }
    }
}
