/*
 * Reads and writes cached request responses in a store scoped to the host's API server, app id and
 * user id. `getCache` returns the entry's metadata wrapped in an ok payload, and includes the
 * stored data only while the entry is unexpired. The other methods save, delete one or many, or
 * clear entries, then report success through the callback. Every access goes through the
 * `cacheManger` getter, which looks the store up again each time.
 */
package com.syvonix.lib.applet.api.file

import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.db.entity.RequestCache
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

class RequestCacheModule(
    private val host: Host
) {

    private fun getCacheDatabase(): StoreManager {
        return StoreManager.getOrCreate(host.activity.application)
    }

    /**
     * Expiry is strict: with createTime 1000 and maxAge 500, the entry is expired only once the
     * current time passes 1500. At exactly 1500 it is still returned with its data. A missing
     * `cacheId` is looked up as an empty string. When nothing is found, `data` is an empty object
     * and the call still reports ok.
     */
    fun getCache(event: String, param: JSONObject): String {
        val cacheId = param.optString("cacheId")
        val cache = cacheManger.loadById(cacheId)
        val data = cache?.run {
            val isCacheExpired = System.currentTimeMillis() > createTime + maxAge
            JSONObject().apply {
                put("cacheId", this@run.cacheId)
                put("createTime", this@run.createTime)
                put("maxAge", this@run.maxAge)
                put("ruleId", this@run.ruleId)
                FLog.d(
                    "RequestCacheModule",
                    "isCacheExpired: $isCacheExpired ;  cacheData: ${gSon.toJson(cache)}"
                )
                if (!isCacheExpired) {
                    put("data", this@run.data)
                }
            }
        } ?: JSONObject()
        return apiOk(event).apply {
            put("data", data)
        }.toString()
    }
    fun removeCaches(param: JSONObject, iCallback: ICallback) {
        // If `cacheIds` is absent or not an array, nothing is deleted, but success is still
        // reported.
        param.optJSONArray("cacheIds")?.run {
            for (index in 0 until length()) {
                optString(index).let{
                    cacheManger.delete(it)
                }
            }
        }
        iCallback.onSuccess(null)
    }

    fun setCache(event: String, param: JSONObject, iCallback: ICallback) {
        val data = param.optString("data")
        // `optString` turns a missing `data` key into an empty string, so an absent value fails
        // here. Missing numeric fields become 0 through `optLong`, so a maxAge of 0 makes the
        // entry expire as soon as the clock passes createTime.
        if (data.isNullOrEmpty()) {
            iCallback.onFail(apiFail(event, "data is invalid"))
        } else {
            cacheManger.save(
                RequestCache(
                    param.optString("cacheId"),
                    param.optLong("createTime"),
                    param.optLong("maxAge"),
                    data,
                    param.optString("ruleId")
                )
            )
            iCallback.onSuccess(null)
        }
    }

    fun removeCache(param: JSONObject, iCallback: ICallback) {
        with(cacheManger) {
            val cacheId = param.optString("cacheId")
            delete(cacheId)
        }
        iCallback.onSuccess(null)
    }

    fun clearCache(iCallback: ICallback) {
        with(cacheManger) {
            clear()
        }
        iCallback.onSuccess(null)
    }

    /**
     * A getter with no backing field, so the store is fetched anew on every use with the host's
     * current server, app id and user id.
     */
    private val cacheManger
        get() = cacheDatabase.getRequestCacheStore(
            host.finAppInfo.finStoreConfig.apiServer,
            host.appConfig.appId,
            host.finAppConfig.userId
        )

    /**
     * Each read calls `StoreManager.getOrCreate` with the host activity's application.
     */
    @get:JvmName("cacheDatabaseValue")
    private val cacheDatabase
        get() = getCacheDatabase()
}
