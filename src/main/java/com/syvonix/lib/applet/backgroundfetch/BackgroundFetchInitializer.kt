/*
 * Builds background-fetch HTTP requests for applets, caches the fetched bodies and forwards them
 * to the applet's JavaScript side. executePreFetch runs one "pre" fetch for the host's applet and,
 * on success, sends the result through the host's service bridge. schedulePeriodicFetch registers
 * a recurring task that takes one record per applet id. For each applet whose stored "periodic"
 * record is old enough, it runs a "periodic" fetch and dispatches the result over IPC only if that
 * applet is running. Both paths go through executeFetchData, which builds the query, and
 * requestFetchData, which sends it on one shared client and saves the result in the per-applet
 * cache store.
 */
package com.syvonix.lib.applet.backgroundfetch

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import android.app.Application
import android.webkit.URLUtil
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.store.BackgroundFetchStore
import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.db.entity.BackgroundFetchData
import com.syvonix.lib.applet.db.entity.FinApplet
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.AppletIpcDispatcher
import com.syvonix.lib.applet.ipc.RunningAppletRegistry
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.ext.addHttpLoggingInterceptor
import com.syvonix.lib.applet.modules.ext.sslSocketCompat
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.TaskScheduler
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class BackgroundFetchInitializer {

    /**
     * Built on first use only, so the logging choice reflects isDebugMode at that moment and later
     * changes to the debug flag do not affect this client.
     */
    private val okHttpClientLazy = lazy {
        OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(100, TimeUnit.SECONDS)
            .addHttpLoggingInterceptor(isDebugMode())
            .sslSocketCompat()
            .build()
    }
    private val okHttpClient by okHttpClientLazy

    /**
     * Returns without calling the callback when apiUrl is not an http or https URL, and also when
     * any exception is thrown while building the request, which is only logged. fetchDataApiUrl
     * only selects the cache store; the request itself goes to apiUrl.
     */
    private fun executeFetchData(
        apiUrl: String?,
        fetchType: String,
        fetchDataApiUrl: String,
        appId: String,
        userId: String?,
        application: Application,
        appInfo: FinAppInfo?,
        callback: FinCallback<BackgroundFetchData>?,
    ) {
        FLog.d(TAG, "executeFetchData: $apiUrl ; $fetchType ; $appId ; $fetchDataApiUrl")
        try {
            if (!URLUtil.isNetworkUrl(apiUrl)) {
                return
            }
            val backgroundFetchStore = StoreManager.getOrCreate(application)
                .getAppCacheStore(fetchDataApiUrl, appId, userId)
            // The token comes from the store record with id "token" and is added to the query only
            // when it is non-empty.
            val token = backgroundFetchStore.loadById("token")?.token

            val baseUrl = (apiUrl!!).toHttpUrlOrNull()?.newBuilder()
            baseUrl?.addQueryParameter("appid", appId)
            if (!token.isNullOrEmpty()) {
                baseUrl?.addQueryParameter("token", token)
            }
            // Milliseconds since the epoch, sent so each request URL differs.
            val timestamp = System.currentTimeMillis()
            baseUrl?.addQueryParameter("timestamp", timestamp.toString())

            // Only pre-fetches carry the launch context; periodic fetches pass a null appInfo, so
            // these values would all be null there anyway.
            if (fetchType == "pre") {
                val pageURL = appInfo?.startParams?.pageURL
                val launchParams = appInfo?.startParams?.launchParams
                val scene = appInfo?.startParams?.scene
                val version = appInfo?.appVersion
                if (!pageURL.isNullOrEmpty()) {
                    baseUrl?.addQueryParameter("path", pageURL)
                }
                if (!launchParams.isNullOrEmpty()) {
                    baseUrl?.addQueryParameter("query", launchParams)
                }
                if (!scene.isNullOrEmpty()) {
                    baseUrl?.addQueryParameter("scene", scene)
                }
                if (!version.isNullOrEmpty()) {
                    baseUrl?.addQueryParameter("customMiniprogramVersion", version)
                }
            }

            val url = baseUrl?.build().toString()
            requestFetchData(url, fetchType, backgroundFetchStore, callback)
        } catch (e: Exception) {
            FLog.e(TAG, "executeGetPreFetchData: ", e)
        }
    }

    /**
     * Reads the URL, API server, app id and user id from the host, then runs a "pre" fetch whose
     * success is pushed straight into this host's service layer.
     */
    fun executePreFetch(host: Host) {
        val activity = host.activity
        val appInfo = host.finAppInfo
        val apiUrl = appInfo.preFetchUrl
        val apiServer = appInfo.finStoreConfig.apiServer
        val appId = appInfo.appId
        val userId = host.finAppConfig.userId
        FLog.d(
            TAG, "executeGetPreFetchData: apiUrl: $apiServer ; appId: $appId ; userId: $userId"
        )
        val application = activity.application
        executeFetchData(
            apiUrl, "pre", apiServer, appId, userId, application, appInfo,
            object : FinSimpleCallback<BackgroundFetchData>() {
                override fun onSuccess(result: BackgroundFetchData) {
                    super.onSuccess(result)
                    // The response arrives asynchronously, so the activity may already be closing;
                    // in that case the data stays cached but is not sent.
                    if (activity.isFinishing || activity.isDestroyed) return
                    val requestParams = appInfo.startParams
                    val params = JSONObject()
                        .put("fetchType", result.fetchType)
                        .put("fetchedData", result.fetchedData)
                        .put("timeStamp", result.timeStamp)
                        .put("path", requestParams?.pageURL)
                        .put("query", requestParams?.launchParams)
                        .put("scene", requestParams?.scene)
                    host.sendToServiceJSBridge("onBackgroundFetchData", params.toString(), 0)
                }
            }
        )
    }

    // 每10分钟检查一次各小程序是否需要定时拉取
    fun schedulePeriodicFetch(intervalHours: Int, application: Application) {
        // An interval of zero turns periodic fetching off entirely; no task is scheduled.
        if (intervalHours == 0) return
        // The scheduler's executor argument is ignored; each run rereads the applet list, so
        // applets added since the last run are picked up.
        val task: (Long, ScheduledExecutorService) -> Unit = { delay, _ ->
            val usedApplets = getUsedApplets(application)
            FLog.d(TAG, "executeGetPeriodicFetchDataTask: $delay ; usedApplets = ${usedApplets.size}")
            usedApplets.forEach { app ->
                val backgroundFetchUrl = app.backgroundFetchUrl
                if (URLUtil.isNetworkUrl(backgroundFetchUrl)) {
                    val fetchDataApiUrl = app.apiUrl
                    val appId = app.id
                    // Read from the global client config on every run rather than captured once,
                    // so a user change applies to the next run.
                    val userId = FinAppClient.finAppConfig?.userId
                    // The time gate is checked per applet, so applets can fall due on different
                    // runs.
                    if (canGetPeriodicFetchData(app, application, intervalHours)) {
                        FLog.d(
                            TAG, "executeGetPeriodicFetchDataTask: " +
                                "apiUrl: $fetchDataApiUrl ; " +
                                "appId: $appId ; " +
                                "userId: $userId"
                        )
                        executeFetchData(
                            backgroundFetchUrl, "periodic", fetchDataApiUrl, appId, userId,
                            application, null,
                            object : FinSimpleCallback<BackgroundFetchData>() {
                                override fun onSuccess(result: BackgroundFetchData) {
                                    super.onSuccess(result)
                                    // When the applet is not currently running, the fetched data
                                    // is only stored by requestFetchData and nothing is
                                    // dispatched.
                                    val appLaunchInfo = RunningAppletRegistry.getAppLaunchInfo(appId)
                                    if (appLaunchInfo != null) {
                                        val appInfo =
                                            FinAppClient.appletApiManager.getAppletInfoFromRunning(
                                                appId
                                            )
                                        val params = JSONObject()
                                            .put("fetchType", result.fetchType)
                                            .put("fetchedData", result.fetchedData)
                                            .put("timeStamp", result.timeStamp)
                                            .put("path", appInfo?.startParams?.pageURL)
                                            .put("query", appInfo?.startParams?.launchParams)
                                            .put("scene", appInfo?.startParams?.scene)
                                        AppletIpcDispatcher
                                            .sendToService(
                                                appLaunchInfo,
                                                "onBackgroundFetchData",
                                                params.toString(),
                                                0,
                                                FetchEventCallback(appId)
                                            )
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
        // Zero initial delay and a period of 10 * 60 * 1000 = 600,000 ms, the ten minutes named in
        // the comment above.
        TaskScheduler.schedule(
            task,
            0L,
            10 * 60 * 1000L
        )
    }

    /**
     * Due once at least intervalHours have passed since the timestamp of the stored "periodic"
     * record; for example intervalHours = 2 needs a gap of 7,200,000 ms. A successful periodic
     * fetch saves a record built with fetchType "periodic", the same string read here.
     */
    private fun canGetPeriodicFetchData(
        app: FinApplet,
        application: Application,
        intervalHours: Int
    ): Boolean {
        val userId = FinAppClient.finAppConfig?.userId
        val backgroundFetchStore = StoreManager.getOrCreate(application)
            .getAppCacheStore(app.apiUrl, app.id, userId)

        var data = backgroundFetchStore.loadById("periodic")
        FLog.d(TAG, "canGetPeriodicFetchData periodicData = ${gSon.toJson(data)}")
        // 首次只记录一条空数据，本轮不拉取
        if (data == null) {
            data = BackgroundFetchData("periodic")
            backgroundFetchStore.save(data)
            return false
        }
        val currentTimeMillis = System.currentTimeMillis()
        val lastTimeMillis = data.timeStamp
        return if (currentTimeMillis - lastTimeMillis >= intervalHours * 60 * 60 * 1000) {
            true
        } else {
            false
        }
    }

    /**
     * Sends a GET asynchronously, so both callbacks run off the caller's thread. A network failure
     * reports error code 9000 with the exception message, or an empty string when there is none.
     */
    private fun requestFetchData(
        url: String,
        fetchType: String,
        backgroundFetchStore: BackgroundFetchStore,
        callback: FinCallback<BackgroundFetchData>?
    ) {
        val request = Request.Builder()
            .url(url)
            .build()
        okHttpClient.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    FLog.e(TAG, "requestFetchData onFailure: ", e)
                    callback?.onError(9000, e.message ?: "")
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body is read and logged before the response check, so failed responses
                    // are logged too.
                    val body = response.body?.string()
                    FLog.d(TAG, "requestFetchData onResponse: $body")
                    // Only when this check passes is the result stored and the callback invoked;
                    // otherwise the caller hears nothing.
                    if (response.isSuccessful) {
                        val result = BackgroundFetchData(fetchType, body)
                        // Saved before notifying, so a later loadById on this store already sees
                        // the new data and timestamp.
                        backgroundFetchStore.save(result)
                        callback?.onSuccess(result)
                    }
                }
            })
    }

    // 获取常用的小程序(相同id的小程序合并为一个)
    private fun getUsedApplets(application: Application): List<FinApplet> {
        val apps = StoreManager.getOrCreate(application).appletStore.loadAll()
            ?: return emptyList()
        val usedApplets = arrayListOf<FinApplet>()
        val appsById = apps.groupBy { it.id }
        appsById.values.forEach {
            if (it.size == 1) {
                usedApplets.add(it[0])
            } else {
                // Keeps the most recently used record: for two records with id "a" and
                // timeLastUsed 5 and 9, the one with 9 is kept. The fallback to the first record
                // applies only if maxByOrNull returns null.
                val lastTimeMax = it
                    .maxByOrNull { app ->
                        app.timeLastUsed
                    }
                usedApplets.add(lastTimeMax ?: it[0])
            }
        }
        return usedApplets
    }

    /**
     * Inside the applet process the flag comes from that process's applet config; elsewhere it
     * comes from the client config and defaults to false when none is set.
     */
    private fun isDebugMode(): Boolean {
        return if (FinAppEnv.isAppletProcess()) {
            FinAppEnv.getFinAppConfig().isDebugMode
        } else {
            FinAppClient.finAppConfig?.isDebugMode ?: false
        }
    }

    companion object {
        private const val TAG = "BackgroundFetchInitializer"
    }


    /** Logs how the applet took the fetched data. */
    private class FetchEventCallback(private val appId: String) : com.syvonix.lib.applet.ipc.IpcCallbackBase() {
        override fun onSuccess(result: String?) {
            FLog.d(TAG, "onBackgroundFetchData delivered to $appId")
        }

        override fun onError(code: Int, message: String?) {
            FLog.e(TAG, "onBackgroundFetchData to $appId failed: $code $message")
        }
    }
}
