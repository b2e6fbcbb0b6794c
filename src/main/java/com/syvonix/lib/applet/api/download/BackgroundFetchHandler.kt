/*
 * Saves and reads background-fetch values for the running applet: a token under the record id
 * "token" and fetched data under the fetch type as id. Each call opens a store keyed by the host's
 * API server, app id and user id, so records stay apart per server, app and user. Results go back
 * through the callback as success or failure JSON.
 */
package com.syvonix.lib.applet.api.download

import android.app.Application
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.store.BackgroundFetchStore
import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.db.entity.BackgroundFetchData
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

class BackgroundFetchHandler(
    private val application: Application,
    private val host: Host
) {

    private fun getBackgroundFetchStore(): BackgroundFetchStore {
        val apiUrl = host.finAppInfo.finStoreConfig.apiServer
        val appId = host.appConfig.appId
        val userId = host.finAppConfig.userId
        FLog.d(TAG, "getBackgroundFetchStore: apiUrl: $apiUrl ; appId: $appId ; userId: $userId")
        val storeManager = getStoreFactory()
        return storeManager.getAppCacheStore(apiUrl, appId, userId)
    }

    private fun getStoreFactory(): StoreManager {
        return StoreManager.getOrCreate(application)
    }

    fun setBackgroundFetchToken(event: String, param: JSONObject, callback: ICallback) {
        val token = param.optString("token")
        // optString turns an absent token into an empty string, so a missing token fails here
        // instead of saving an empty record.
        if (token.isNullOrEmpty()) {
            callback.onFail(apiFail(event, "token is invalid"))
            return
        }
        val data = BackgroundFetchData(
            "token",
            token = token
        )
        getBackgroundFetchStore().save(data)
        // Success carries no payload, so the callback receives null.
        callback.onSuccess(null)
    }

    fun getBackgroundFetchToken(event: String, param: JSONObject, callback: ICallback) {
        val data = getBackgroundFetchStore().loadById("token")
        // Covers both a missing record and a record whose token is empty.
        if (data?.token.isNullOrEmpty()) {
            callback.onFail(apiFail(event, "token not found"))
        } else {
            val ret = apiOk(event).apply {
                put("token", data?.token)
            }
            callback.onSuccess(ret)
        }
    }

    fun getBackgroundFetchData(event: String, param: JSONObject, callback: ICallback) {
        val fetchType = param.optString("fetchType")
        // Only "periodic" and "pre" are accepted, and each is also the record id it is stored
        // under: fetchType "pre" loads the record with id "pre".
        when (fetchType) {
            "periodic", "pre" -> {
                val data = getBackgroundFetchStore().loadById(fetchType)
                if (data?.fetchedData.isNullOrEmpty()) {
                    callback.onFail(apiFail(event, "data not found"))
                } else {
                    val ret = apiOk(event).apply {
                        // fetchedData and timeStamp come from the stored record, while path, query
                        // and scene come from the current app's start params; any of them that is
                        // null is left out, as JSONObject.put removes a key given null.
                        this@BackgroundFetchHandler.host.getCurrentAppInfo().startParams.also {
                            put("fetchedData", data?.fetchedData)
                            put("timeStamp", data?.timeStamp)
                            put("path", it?.pageURL)
                            put("query", it?.launchParams)
                            put("scene", it?.scene)
                        }
                    }
                    callback.onSuccess(ret)
                }
            }
            else -> callback.onFail(apiFail(event, "invalid fetchType"))
        }
    }

    companion object {
        private const val TAG = "BackgroundFetchHandler"
    }
}
