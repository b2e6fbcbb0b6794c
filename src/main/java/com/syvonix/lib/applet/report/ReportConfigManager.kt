/*
 * Keeps the reporting configuration as a JSON string in persistent storage, with the key tied to
 * the store's API server, and refreshes it from the server when it is missing or older than a day.
 * Callers enter through checkReportConfigCache, which either returns the stored cache or calls
 * fetchReportConfig. Every fetch outcome goes through updateReportConfigCache, which merges the
 * server values over the stored ones and stamps the time. The callback then gets the cache read
 * back by getReportConfigCache, never the raw response.
 */
package com.syvonix.lib.applet.report

import android.app.Application
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.network.http.ApiClientFactory
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache
import com.syvonix.lib.applet.modules.store.FinStore
import retrofit2.Call as RestCall
import retrofit2.Callback as RestCallback
import retrofit2.Response as RestResponse
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.utils.PersistentPropertyDelegate

class ReportConfigManager(
    private val application: Application,
    private val finStore: FinStore
) {

    private val finStoreConfig: FinStoreConfig by lazy { finStore.getStoreConfig() }
    private val deviceManager by lazy { DeviceManager(application) }

    /**
     * Fallback in server units, used when a fetch fails: the interval is in seconds (43200 = 12
     * hours) and the size is in KB, which updateReportConfigCache converts to milliseconds and
     * bytes.
     */
    private fun createDefaultReportConfig(): ReportConfig {
        return ReportConfig(
            reportable = true,
            reportCountThreshold = 100,
            reportInterval = 43200,
            reportMsgSizeThreshold = 10,
            reportMsgTypes = listOf("applet_start")
        )
    }

    /**
     * Same values already in cache units (43,200,000 ms and 10,240 bytes); a cacheTime of -1 puts
     * the entry far outside the 24-hour window, so the next checkReportConfigCache call fetches.
     */
    private fun createDefaultReportConfigCache(): ReportConfigCache {
        return ReportConfigCache(
            reportable = true,
            reportCountThreshold = 100,
            reportInterval = 12 * 60 * 60 * 1000,
            reportMsgSizeThreshold = 10 * 1024,
            reportMsgTypes = listOf("applet_start"),
            cacheTime = -1L
        )
    }

    /**
     * The persisted JSON of the cache, empty until the first write; the key includes apiServer, so
     * each server keeps a separate entry.
     */
    @set:JvmName("reportConfigCacheStringValue")
    private var reportConfigCacheString: String by PersistentPropertyDelegate(
        application,
        finStore.getStoreConfig().apiServer + "_" + "reportConfigCache",
        ""
    )

    private fun setReportConfigCacheString(value: String) {
        reportConfigCacheString = value
    }

    /**
     * When parsing yields null, the default is written back so later reads find a stored entry;
     * updateReportConfigCache relies on this for the old values it merges over.
     */
    private fun getReportConfigCache(): ReportConfigCache {
        var reportConfigCache = ReportConfigCache.fromJson(reportConfigCacheString)
        FLog.d(TAG, "getReportConfigCache reportConfigCache : $reportConfigCache")
        if (reportConfigCache == null) {
            reportConfigCache = createDefaultReportConfigCache()
            setReportConfigCacheString(reportConfigCache.toJson())
        }
        FLog.d(TAG, "getReportConfigCache reportConfigCacheString : $reportConfigCacheString")
        return reportConfigCache
    }

    /**
     * Sends the store config as JSON plus the device info; on every path the cache is updated
     * before the callback runs, so callers always get cache units.
     */
    private fun fetchReportConfig(callback: ReportConfigCallback) {
        ApiClientFactory.getApi().getReportConfig(
            gSon.toJson(finStoreConfig), deviceManager.getDeviceInfo()
        )
            .enqueue(object : RestCallback<ApiResponse<ReportConfig>> {
                override fun onFailure(call: RestCall<ApiResponse<ReportConfig>>, t: Throwable) {
                    FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                    FLog.e(TAG, "getReportConfig error : ${t.localizedMessage}")
                    // 接口调用错误，更新缓存用默认配置
                    updateReportConfigCache(createDefaultReportConfig())
                    callback.onResult(getReportConfigCache())
                }

                override fun onResponse(
                    call: RestCall<ApiResponse<ReportConfig>>,
                    response: RestResponse<ApiResponse<ReportConfig>>
                ) {
                    if (response.isSuccessful()) {
                        val apiResponse = response.body()
                        FLog.d(TAG, "getReportConfig success")
                        // data can be null, in which case updateReportConfigCache returns early
                        // and the callback receives the existing cache with its old cacheTime.
                        val reportConfig = apiResponse?.data
                        updateReportConfigCache(reportConfig)
                        callback.onResult(getReportConfigCache())
                    } else {
                        FLog.d("RestUtil", "response is not successful:$response")
                        val apiError = ApiError.convert(response)
                        // Prefers the server's message and falls back to the body text when that
                        // message is null or blank; the result is only logged.
                        val error = if (apiError.errorMsg.isNullOrBlank()) {
                            apiError.bodyError
                        } else {
                            apiError.errorMsg
                        }

                        FLog.e(TAG, "getReportConfig error : ${Throwable(error).localizedMessage}")
                        // 有错误，更新缓存用默认配置，不能是接口返回的配置
                        updateReportConfigCache(createDefaultReportConfig())
                        callback.onResult(getReportConfigCache())
                    }
                }
            })
    }

    /**
     * Entry point: a missing or unparsable cache triggers a fetch, and so does one stamped more
     * than 24 hours ago; otherwise the callback runs at once with the stored cache.
     */
    fun checkReportConfigCache(callback: ReportConfigCallback) {
        val reportConfigCache = ReportConfigCache.fromJson(reportConfigCacheString)
        FLog.d(TAG, "checkReportConfigCache reportConfigCache : $reportConfigCache")
        if (reportConfigCache == null) {
            fetchReportConfig(callback)
        } else {
            val curTime = System.currentTimeMillis()
            val duration = curTime - reportConfigCache.cacheTime
            // The limit is 86,400,000 ms; a default cache with cacheTime -1 gives a duration of
            // the current epoch time plus one, far past it.
            if (duration > 24 * 60 * 60 * 1000) {
                fetchReportConfig(callback)
            } else {
                callback.onResult(reportConfigCache)
            }
        }

    }

    /**
     * Merges field by field: a null field keeps the old cached value, and a present value is
     * converted to cache units, e.g. reportInterval 3600 s becomes 3,600,000 ms and
     * reportMsgSizeThreshold 20 KB becomes 20,480 bytes. A null config leaves the whole cache,
     * timestamp included, untouched.
     */
    fun updateReportConfigCache(reportConfig: ReportConfig?) {
        FLog.d(TAG, "updateReportConfigCache reportConfig : $reportConfig")
        if (reportConfig == null) return
        val old = getReportConfigCache()
        val reportable = reportConfig.reportable ?: old.reportable
        val reportCountThreshold = reportConfig.reportCountThreshold ?: old.reportCountThreshold
        val reportInterval = reportConfig.reportInterval?.let { it * 1000 }
            ?: old.reportInterval
        val reportMsgSizeThreshold = reportConfig.reportMsgSizeThreshold
            ?.let { 1 * it * 1024 } ?: old.reportMsgSizeThreshold
        val reportMsgTypes = reportConfig.reportMsgTypes?.toList()
            ?: old.reportMsgTypes
        // Stamping now as cacheTime restarts the 24-hour freshness window checked in
        // checkReportConfigCache.
        val newReportConfigCache =
            ReportConfigCache(
                reportable,
                reportCountThreshold,
                reportInterval,
                reportMsgSizeThreshold,
                reportMsgTypes,
                System.currentTimeMillis()
            )
        val newReportConfigCacheString = newReportConfigCache.toJson()
        FLog.d(TAG, "updateReportConfigCache reportConfigCacheString : $newReportConfigCacheString")
        setReportConfigCacheString(newReportConfigCacheString)
    }

    /**
     * Receives a cache in milliseconds and bytes, whether freshly merged, stored or default.
     */
    interface ReportConfigCallback {
        fun onResult(reportConfigCache: ReportConfigCache)
    }

    companion object {
        private const val TAG = "PrivateReportConfig"
    }
}
