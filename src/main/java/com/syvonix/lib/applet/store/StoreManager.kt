/*
 * Gives the app one shared entry point to its file stores. A process-wide singleton holds lazily
 * built fixed stores and caches the keyed stores in maps, so repeated lookups with the same key
 * return the same instance. Request and background-fetch stores are keyed by a path built from the
 * hashed api URL, the app id and the hashed user. clearStoreDirectory uses the same layout to
 * delete an app's files.
 */
package com.syvonix.lib.applet.store

import android.app.Application
import android.content.Context
import com.syvonix.lib.applet.modules.ext.withDefaultProvider
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.FileUtils3
import com.syvonix.lib.applet.utils.HashUtils
import com.syvonix.lib.applet.utils.StorageUtil

class StoreManager private constructor(private val application: Application, private val useCache: Boolean) {

    companion object {
        @Volatile
        private var instance: StoreManager? = null

        fun getOrCreate(application: Application, useCache: Boolean = true): StoreManager {
            // Double-checked locking on the volatile field; once the instance is built, later
            // calls return it and ignore their application and useCache arguments.
            return instance ?: synchronized(this) {
                instance ?: StoreManager(application, useCache).also { instance = it }
            }
        }

        fun clearStoreDirectory(context: Context, storeName: String, apiUrl: String, appId: String) {
            // Deletes root/store/<storeName>/<hash of apiUrl>/<appId>/, which covers every user
            // subdirectory of that app.
            FileUtils3.delete(getStoreDirectory(context, storeName) + "/" + HashUtils.hash(apiUrl) + "/" + appId + "/")
        }

        private fun getStoreDirectory(context: Context, storeName: String): String {
            return StorageUtil.getRootDir(context).absolutePath + "/store/" + storeName
        }
    }

    private val organStores = mutableMapOf<String, DomainCrtStore>()
    private val apiStores = mutableMapOf<String, ReportEventStore>()
    private val requestCacheStores = mutableMapOf<String, RequestCacheStore>()
    private val cacheStores = mutableMapOf<String, BackgroundFetchStore>()

    val appletStore: AppletStore by lazy {
        AppletStore(application, useCache)
    }

    val usedAppletStore: UsedAppletStore by lazy {
        // Built with useCache false, whatever the manager's own flag is.
        UsedAppletStore(application, false)
    }

    val renderingCacheStore: RenderingCacheStore by lazy {
        RenderingCacheStore(application)
    }

    val privacySettingStore: PrivacySettingStore by lazy {
        PrivacySettingStore(application)
    }

    val appletExtInfoStore: AppletExtInfoStore by lazy {
        AppletExtInfoStore(application, useCache)
    }

    @Synchronized
    fun getOrganStore(organId: String): DomainCrtStore {
        return organStores[organId] ?: DomainCrtStore(application, organId).also {
            organStores[organId] = it
        }
    }

    @Synchronized
    fun getApiStore(apiUrl: String): ReportEventStore {
        // The scheme is stripped, so the http and https forms of one host share a store.
        val url = apiUrl.removePrefix("https://").removePrefix("http://")
        return apiStores[url] ?: ReportEventStore(application, url).also {
            apiStores[url] = it
        }
    }

    @Synchronized
    fun getAppCacheStore(
        apiUrl: String,
        appId: String,
        userId: String?
    ): BackgroundFetchStore {
        val dirPath = buildDirectory(apiUrl, appId, userId)

        // Background fetch stores never use the memory cache, while the request cache stores below
        // always do.
        return cacheStores[dirPath]
            ?: BackgroundFetchStore(dirPath, application, cacheEnabled = false).also {
                cacheStores[dirPath] = it
            }
    }

    @Synchronized
    fun getRequestCacheStore(
        apiUrl: String,
        appId: String,
        userId: String?
    ): RequestCacheStore {
        val dirPath = buildDirectory(apiUrl, appId, userId)

        return requestCacheStores[dirPath]
            ?: RequestCacheStore(dirPath, application, useCache = true).also {
                requestCacheStores[dirPath] = it
            }
    }

    private fun buildDirectory(apiUrl: String, appId: String, userId: String?): String {
        FLog.d("StoreManager", "createDirectoryByAppInfo: apiUrl: $apiUrl ; appId: $appId ; userId: $userId")
        // The userId goes through withDefaultProvider with "defaultcache" as the fallback and is
        // then hashed. The same triple always yields the same path, and that path is the key in
        // both store maps.
        return HashUtils.hash(apiUrl) + "/" + appId + "/" + HashUtils.hash(userId.withDefaultProvider { "defaultcache" })
    }

}
