/*
 * Caches any object as a Gson JSON string in NetDataSpHelper under the caller's key, and turns it
 * back into the requested class on read. Any parse or storage exception is swallowed and reported
 * as null or false.
 */
package cool.dingstock.appbase.storage

import com.google.gson.Gson

object NetDataCache {

    val versionKey = "NetDataCacheHelperVersion"

    /**
     * A key with nothing stored reads as an empty string, which Gson parses to null.
     */
    fun <T> get(cacheKey: String, clazz: Class<T>): T? {
        try {
            val data = NetDataSpHelper.getString2(cacheKey)
            if (data != null) {
                return Gson().fromJson(data, clazz)
            }
        } catch (ignore: Exception) {
        }
        return null
    }

    fun <T> put(cacheKey: String, data: T): Boolean {
        return try {
            val cacheData = Gson().toJson(data)
            NetDataSpHelper.putString(cacheKey, cacheData)
            return true
        } catch (ignore: Exception) {
            return false
        }
    }
}
