/*
 * Sends this SDK's stored report events to the configured API server, either as a signed batch or
 * as a single oversized event. PrivateReporter acts as a sink for the shared eventRecorder:
 * handleEventAsync and handleEvent filter incoming events, and onEventReported re-runs
 * checkReport. checkReport then decides from the cached ReportConfig whether the stored events go
 * out now. Every network send follows the same path: signing, an optional reportable check, a
 * random delay, then the request on a single worker thread. A successful response refreshes the
 * report config used by later decisions.
 */
package com.syvonix.lib.applet.report

import android.annotation.SuppressLint
import android.app.Application
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.ext.windowHeight
import com.syvonix.lib.applet.modules.ext.windowWidth
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.report.model.AppInfo
import com.syvonix.lib.applet.modules.report.model.DeviceInfo
import com.syvonix.lib.applet.modules.report.model.Event
import com.syvonix.lib.applet.modules.report.model.PrivateReportRecord
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache
import com.syvonix.lib.applet.modules.report.model.toEvent
import com.syvonix.lib.applet.modules.store.FinStore
import retrofit2.Call as RestCall
import retrofit2.Callback as RestCallback
import retrofit2.Response as RestResponse
import com.syvonix.lib.applet.network.http.ApiClientFactory
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.PrivateReportExp
import com.syvonix.lib.applet.rest.model.PrivateReportReq
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.utils.AppUtils
import com.syvonix.lib.applet.utils.PersistentPropertyDelegate
import com.syvonix.lib.applet.utils.ThreadUtils
import java.util.concurrent.Executors

/**
 * Holds one persisted timestamp, lastReportTime, keyed per API server, and reads the report config
 * through ReportConfigManager before each decision. It runs checkReport once at construction;
 * register must be called before the recorder delivers events to it.
 */
@SuppressLint("CheckResult")
class PrivateReporter(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStore: FinStore,
) : EventRecorder.ReportSink {

    companion object {
        private const val TAG = "PrivateReporter"
    }

    /**
     * Stored under the API server address plus a suffix, so each server keeps its own last-send
     * time across restarts; 0 means no value has been saved yet.
     */
    private var lastReportTime by PersistentPropertyDelegate(
        application,
        finStore.getFinStoreConfig().apiServer + "_lastReportTime",
        0L
    )

    private val finStoreConfig by lazy {
        finStore.getFinStoreConfig()
    }

    private val deviceManager by lazy {
        DeviceManager(application)
    }

    /**
     * A single thread, so queued requests and their retries run one at a time in the order they
     * are submitted.
     */
    private val threadPool by lazy {
        Executors.newSingleThreadExecutor()
    }

    private val reportConfigManager by lazy {
        ReportConfigManager(application, finStore)
    }

    /**
     * "gzip" when APM data compression is enabled in FinAppConfig, otherwise an empty string; the
     * value is passed as-is to every privateReport call.
     */
    private val compressionType = if (finAppConfig.isEnableApmDataCompression) "gzip" else ""

    /**
     * On the first ever run, stamping the current time makes the interval rule in checkReport
     * count from now instead of sending at once. checkReport then flushes any events already
     * stored for this server.
     */
    init {
        if (lastReportTime == 0L) {
            lastReportTime = System.currentTimeMillis()
        }
        checkReport()
    }

    fun register() {
        eventRecorder.registerSink(this)
    }

    /**
     * Identifies the host app and the SDK by name, package, version, sdkKey and fingerprint; it is
     * rebuilt for each record so current values are used.
     */
    private fun buildAppInfo(): AppInfo {
        return AppInfo(
            AppUtils.getAppName(application).nullToEmpty(),
            AppUtils.getPackageName(application).nullToEmpty(),
            AppUtils.getVersionName(application).nullToEmpty(),
            finStoreConfig.sdkKey,
            "2.45.9",
            finStoreConfig.fingerprint
        )
    }

    @SuppressLint("HardwareIds")
    private fun buildDeviceInfo(): DeviceInfo {
        // The screen field is height then width joined by "*", for example "2340*1080".
        return DeviceInfo(
            deviceManager.getDeviceId(),
            "Android",
            android.os.Build.VERSION.RELEASE,
            android.os.Build.BRAND,
            android.os.Build.MODEL,
            application.windowHeight().toString() + "*" + application.windowWidth()
        )
    }

    /**
     * Claims only events recorded for the same API server this reporter is configured with.
     */
    override fun shouldHandle(event: ReportEvent): Boolean {
        return event.apiUrl == finStoreConfig.apiServer
    }

    /**
     * Same server filter as shouldHandle, plus a check that the event type is one of the types
     * listed in the cached config; the answer arrives through result once the config is available.
     */
    override fun handleEventAsync(
        event: ReportEvent,
        result: (Boolean) -> Unit
    ) {
        if (event.apiUrl != finStoreConfig.apiServer) {
            result.invoke(false)
            return
        }
        reportConfigManager.checkReportConfigCache(object : ReportConfigManager.ReportConfigCallback {
            override fun onResult(reportConfigCache: ReportConfigCache) {
                val eventType = event.eventType
                val reportMsgTypes = reportConfigCache.reportMsgTypes
                FLog.d(TAG, "onCheckEventType $eventType, $reportMsgTypes")
                result.invoke(reportMsgTypes.contains(eventType))
            }
        })
    }

    /**
     * Decides whether one event is large enough to be sent alone. It answers true after handing it
     * to sendSingleReport, and false when it should stay for batching. Events for another server
     * are rejected before any work is done.
     */
    override fun handleEvent(
        event: ReportEvent,
        result: (Boolean) -> Unit
    ) {
        if (event.apiUrl != finStoreConfig.apiServer) {
            result.invoke(false)
            return
        }
        val eventModel = event.toEvent()
        val appInfo = buildAppInfo()
        val deviceInfo = buildDeviceInfo()
        val privateReportRecord = PrivateReportRecord(
            appInfo, deviceInfo,
            listOf(eventModel),
            System.currentTimeMillis(),
            finAppConfig.apmExtendInfo ?: emptyMap()
        )
        val privateReportExp = PrivateReportExp(
            deviceManager.getDeviceId()
        )
        val req = PrivateReportReq(
            privateReportRecord,
            privateReportExp
        )
        // The signature uses the SDK secret and crypt type, so it must be computed after the
        // record is complete and before the request is sent.
        req.generateSign(
            finStoreConfig.sdkSecret,
            finStoreConfig.cryptType
        )
        reportConfigManager.checkReportConfigCache(object : ReportConfigManager.ReportConfigCallback {
            override fun onResult(reportConfigCache: ReportConfigCache) {
                // Size is the UTF-8 byte count of the event's JSON alone, not of the full signed
                // request; a null JSON result counts as 0.
                val reqSize = gSon.toJson(eventModel)?.toByteArray()?.size.orZero()
                FLog.d(
                    TAG,
                    "onCheckSingleReport reqSize : $reqSize, event : $event, reportConfigCache : $reportConfigCache"
                )
                // Strictly greater than: with a threshold of 1024, a 1500-byte event is sent
                // singly and a 1024-byte event is left for batching.
                if (reqSize > reportConfigCache.reportMsgSizeThreshold) {
                    sendSingleReport(req)
                    result.invoke(true)
                } else {
                    result.invoke(false)
                }
            }
        })
    }

    /**
     * Reads the stored events for this server and sends them as one batch when either the count
     * threshold or the time interval is reached.
     */
    private fun checkReport() {
        FLog.d(TAG, "checkReport events lastReportTime : $lastReportTime   currentThread = ${Thread.currentThread().name}")
        val events = eventRecorder.queryEvents(finStoreConfig.apiServer, 300)
        FLog.d(TAG, "checkReport events : size=${events?.size}, $events")
        // With no stored events, the config is not even fetched.
        if (events != null && events.size >= 1) {
            reportConfigManager.checkReportConfigCache(object : ReportConfigManager.ReportConfigCallback {
                override fun onResult(reportConfigCache: ReportConfigCache) {
                    FLog.d(TAG, "checkReport reportConfigCache : $reportConfigCache")
                    // Count rule first: with reportCountThreshold 50 and 60 stored events, the
                    // batch is sent regardless of time.
                    if (events.size >= reportConfigCache.reportCountThreshold) {
                        reportEventBatch(events, events.map { it.toEvent() })
                        return
                    }
                    FLog.d(TAG, "checkReport lastReportTime : $lastReportTime")
                    // Interval rule in milliseconds since the last send: if lastReportTime was
                    // 40000 ms ago and reportInterval is 30000, the batch is sent; at 20000 ms it
                    // only logs and waits for the next trigger.
                    if (lastReportTime > 0) {
                        val interval = System.currentTimeMillis() - lastReportTime
                        FLog.d(TAG, "checkReport interval : $interval")
                        if (interval >= reportConfigCache.reportInterval) {
                            reportEventBatch(events, events.map { it.toEvent() })
                        } else {
                            FLog.d(
                                TAG,
                                "checkReport interval : $interval, ${reportConfigCache.reportInterval}"
                            )
                        }
                    } else {
                        // A non-positive timestamp is treated as "never sent", so the batch goes
                        // out immediately.
                        reportEventBatch(events, events.map { it.toEvent() })
                    }
                }
            })
        }
    }

    /**
     * Each newly recorded event for this server re-evaluates the send rules, so thresholds are
     * checked on every event.
     */
    override fun onEventReported(event: ReportEvent) {
        if (event.apiUrl != finStoreConfig.apiServer) {
            return
        }
        checkReport()
    }

    /**
     * Wraps all the converted events in one record with app and device info, the current time and
     * the extra APM info (an empty map when none is configured). The original ReportEvent list is
     * carried along so those rows can be deleted.
     */
    private fun reportEventBatch(events: List<ReportEvent>, eventList: List<Event<Any>>) {
        val appInfo = buildAppInfo()
        val deviceInfo = buildDeviceInfo()
        val privateReportRecord = PrivateReportRecord(
            appInfo, deviceInfo,
            eventList,
            System.currentTimeMillis(),
            finAppConfig.apmExtendInfo ?: emptyMap()
        )
        reportRecord(events, privateReportRecord)
    }

    /**
     * Builds the signed request for a batch; the device id appears both in DeviceInfo and in the
     * request's exp part.
     */
    private fun reportRecord(events: List<ReportEvent>, privateReportRecord: PrivateReportRecord) {
        FLog.d(TAG, "report : $privateReportRecord")
        val privateReportExp = PrivateReportExp(
            deviceManager.getDeviceId()
        )
        val req = PrivateReportReq(
            privateReportRecord,
            privateReportExp
        )
        req.generateSign(
            finStoreConfig.sdkSecret,
            finStoreConfig.cryptType
        )
        sendBatch(events, req)
    }

    /**
     * Stamping lastReportTime and deleting the events first means a checkReport fired while the
     * request is pending neither resends them nor sees an old interval.
     */
    private fun sendBatch(events: List<ReportEvent>, req: PrivateReportReq) {
        lastReportTime = System.currentTimeMillis()
        eventRecorder.deleteEvents(finStoreConfig.apiServer, events)

        var retryCount = 0

        fun logLastReportTime() {
            FLog.d(TAG, "report lastReportTime : $lastReportTime")
        }

        fun reportEventBatchTask() {

            // On a retry the request data is reset and re-signed with the current secret and crypt
            // type, then the whole delayed task runs again.
            fun retry() {
                if (retryCount < 1) {
                    FLog.d(TAG, "report onRetry")
                    req.resetData(
                        finStoreConfig.sdkSecret,
                        finStoreConfig.cryptType
                    )
                    reportEventBatchTask()
                    retryCount ++
                } else {
                    logLastReportTime()
                }
            }
            fun request() {
                FLog.d(TAG, "server : ${finStoreConfig.apiServer}\r\nreq : $req")
                // The serialized store config is passed as the first argument alongside the signed
                // request and the compression type.
                ApiClientFactory.create().privateReport(gSon.toJson(finStoreConfig), req, compressionType)
                    .enqueue(object : RestCallback<ApiResponse<ReportConfig>> {
                        override fun onResponse(
                            call: RestCall<ApiResponse<ReportConfig>>,
                            response: RestResponse<ApiResponse<ReportConfig>>
                        ) {
                            if (response.isSuccessful()) {
                                // The body or its data may be null; whatever arrives is handed
                                // to updateReportConfig, which feeds later threshold checks.
                                val apiResponse = response.body()
                                FLog.d(TAG, "report success")
                                reportConfigManager.updateReportConfigCache(apiResponse?.data)
                                logLastReportTime()
                            } else {
                                FLog.d("RestUtil", "response is not successful:$response")
                                val apiError = ApiError.convert(response)

                                // Prefers the parsed error message and falls back to the raw body
                                // error when it is blank.
                                val errMsg = apiError.errorMsg.let {
                                    if (it.isBlank()) {
                                        apiError.bodyError
                                    } else {
                                        it
                                    }
                                }

                                FLog.e(TAG, "report error : ${Throwable(errMsg).localizedMessage}")

                                // Waits 30 seconds on the handler, then runs retry on the worker
                                // thread rather than on the handler's thread.
                                ThreadUtils.getHandler().postDelayed({
                                    threadPool.execute {
                                        retry()
                                    }
                                }, 30_000L)
                            }
                        }

                        override fun onFailure(call: RestCall<ApiResponse<ReportConfig>>, t: Throwable) {
                            FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                            FLog.e(TAG, "report error : ${t.localizedMessage}")

                            ThreadUtils.getHandler().postDelayed({
                                threadPool.execute {
                                    retry()
                                }
                            }, 30_000L)
                        }
                    })
            }

            //防洪水上报
            val delay = (0L .. 10_000L).random()
            FLog.d(TAG, "report delay : $delay")
            // The delay is a random value from 0 to 10000 ms inclusive, so many clients do not hit
            // the server together. For example, a draw of 4200 posts the request 4.2 seconds
            // later, and it then runs on the worker thread.
            ThreadUtils.getHandler().postDelayed(
                {
                    threadPool.execute {
                        request()
                    }
                },
                delay
            )
        }
        // Nothing is sent when the cached config's reportable switch is off.
        reportConfigManager.checkReportConfigCache(object : ReportConfigManager.ReportConfigCallback {
            override fun onResult(reportConfigCache: ReportConfigCache) {
                if (reportConfigCache.reportable) {//上报开关打开才进行上报
                    reportEventBatchTask()
                }
            }
        })


    }

    /**
     * Sends one pre-signed request containing a single event, using the same delay, worker thread
     * and 30-second failure handling as the batch path. Unlike sendBatch, it does not touch
     * lastReportTime or the recorder's stored events.
     */
    private fun sendSingleReport(req: PrivateReportReq) {
        var retryCount = 0
        fun singleReportTask() {
            fun retry() {
                if (retryCount < 1) {
                    FLog.d(TAG, "singleReport onRetry")
                    req.resetData(
                        finStoreConfig.sdkSecret,
                        finStoreConfig.cryptType
                    )

                    singleReportTask()
                    retryCount ++
                }
            }
            fun request() {
                ApiClientFactory.create().privateReport(gSon.toJson(finStoreConfig), req, compressionType)
                    .enqueue(object : RestCallback<ApiResponse<ReportConfig>> {
                        override fun onResponse(
                            call: RestCall<ApiResponse<ReportConfig>>,
                            response: RestResponse<ApiResponse<ReportConfig>>
                        ) {
                            // A successful single send also refreshes the report config from the
                            // response data.
                            if (response.isSuccessful()) {
                                val apiResponse = response.body()
                                FLog.d(TAG, "singleReport success $req")
                                reportConfigManager.updateReportConfigCache(apiResponse?.data)
                            } else {
                                FLog.d("RestUtil", "response is not successful:$response")
                                val apiError = ApiError.convert(response)

                                val errMsg = apiError.errorMsg.let {
                                    if (it.isBlank()) {
                                        apiError.bodyError
                                    } else {
                                        it
                                    }
                                }

                                FLog.e(TAG, "singleReport error : ${Throwable(errMsg).localizedMessage}")

                                // Both a non-successful response and a transport failure schedule
                                // retry after 30 seconds on the worker thread.
                                ThreadUtils.getHandler().postDelayed({
                                    threadPool.execute {
                                        retry()
                                    }
                                }, 30_000L)
                            }
                        }

                        override fun onFailure(call: RestCall<ApiResponse<ReportConfig>>, t: Throwable) {
                            FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                            FLog.e(TAG, "singleReport error : ${t.localizedMessage}")

                            ThreadUtils.getHandler().postDelayed({
                                threadPool.execute {
                                    retry()
                                }
                            }, 30_000L)
                        }
                    })
            }

            //防洪水上报
            val delay = (0L .. 10_000L).random()
            FLog.d(TAG, "singleReport delay : $delay")
            ThreadUtils.getHandler().postDelayed(
                {
                    threadPool.execute {
                        request()
                    }
                },
                delay
            )
        }

        // The reportable switch is checked only after handleEvent has already answered true, so a
        // disabled switch means this event is not sent here at all.
        reportConfigManager.checkReportConfigCache(object : ReportConfigManager.ReportConfigCallback {
            override fun onResult(reportConfigCache: ReportConfigCache) {
                if (reportConfigCache.reportable) {//上报开关打开才进行上报
                    singleReportTask()
                }
            }
        })

    }


}
