/*
 * Turns applet lifecycle, page, click, share, start, failure, APM and custom notifications into
 * typed report events and routes each one to a registered sink that may persist it. Every public
 * callback builds an event and hands it to recordEvent. recordEvent first drops events from
 * offline applets and then fills in shared defaults. It then asks the first sink that accepts the
 * converted ReportEvent to process it asynchronously and then synchronously. Only when the sink's
 * final answer is false is the event written to a store keyed by its API URL, after which every
 * sink is notified. The query and bulk-insert methods read and write those same per-server stores
 * directly.
 */
package com.syvonix.lib.applet.report

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.report.model.AccessExceptionEvent
import com.syvonix.lib.applet.modules.report.model.AccessExceptionEventPayload
import com.syvonix.lib.applet.modules.report.model.ApmMonitorEvent
import com.syvonix.lib.applet.modules.report.model.AppletCloseEvent
import com.syvonix.lib.applet.modules.report.model.AppletCloseEventPayload
import com.syvonix.lib.applet.modules.report.model.AppletCustomEvent
import com.syvonix.lib.applet.modules.report.model.AppletHideEvent
import com.syvonix.lib.applet.modules.report.model.AppletHideEventPayload
import com.syvonix.lib.applet.modules.report.model.AppletLaunchEvent
import com.syvonix.lib.applet.modules.report.model.AppletShareEvent
import com.syvonix.lib.applet.modules.report.model.AppletShowEvent
import com.syvonix.lib.applet.modules.report.model.AppletStartEvent
import com.syvonix.lib.applet.modules.report.model.AppletStartEventPayload
import com.syvonix.lib.applet.modules.report.model.AppletStartFailEvent
import com.syvonix.lib.applet.modules.report.model.AppletStartFailEventPayload
import com.syvonix.lib.applet.modules.report.model.ElementClickEvent
import com.syvonix.lib.applet.modules.report.model.Event
import com.syvonix.lib.applet.modules.report.model.EventPayload
import com.syvonix.lib.applet.modules.report.model.PageHideEvent
import com.syvonix.lib.applet.modules.report.model.PageHideEventPayload
import com.syvonix.lib.applet.modules.report.model.PageLoadEvent
import com.syvonix.lib.applet.modules.report.model.PageLoadEventPayload
import com.syvonix.lib.applet.modules.report.model.PageShowEvent
import com.syvonix.lib.applet.modules.report.model.PageShowEventPayload
import com.syvonix.lib.applet.modules.report.model.toReportEvent
import com.google.gson.JsonObject

import java.util.Locale

/**
 * Receives report notifications through IEventRecorder and keeps the sinks that decide whether
 * each event is uploaded or stored for later.
 */
class EventRecorder : IEventRecorder {

    /**
     * Registered sinks, created empty on first access; being a set, adding an equal sink twice
     * keeps only one, and iteration follows insertion order, which decides which sink firstOrNull
     * picks.
     */
    private val callbacks by lazy { mutableSetOf<ReportSink>() }

    /**
     * Needs FinAppClient.application to be set, because the !! throws a NullPointerException
     * before any store is reached when it is null.
     */
    private fun getDatabase(): StoreManager {
        return StoreManager.getOrCreate(FinAppClient.application!!)
    }

    /**
     * 事件记录入口
     */
    private fun <Payload> recordEvent(event: Event<Payload>) {
        // Events whose applet runs offline are discarded before defaults are filled, so they never
        // reach a sink or the store.
        if (isOfflineApplet(event)) {
            return
        }
        // Defaults must be filled before conversion, because toReportEvent is built from the event
        // after from, userId and net_name are set.
        fillEventDefaults(event)
        FLog.d(TAG, "record $event")
        // With no sinks registered, the event is only logged and is lost, not saved for later.
        if (callbacks.isEmpty()) {
            FLog.d(TAG, "record callbacks is empty")
        } else {
            // Converted once so that the accepting sink, the store and the onEventReported
            // notifications all receive the same ReportEvent instance.
            val reportEvent = event.toReportEvent()
            // Only the first sink that accepts the event handles it; if none accepts, the event is
            // neither handled nor saved.
            callbacks.firstOrNull {
                it.shouldHandle(reportEvent)
            }?.let { sink ->
                sink.handleEventAsync(reportEvent) { success ->
                    if (success) {
                        // The synchronous step runs only after the async step reports true; a
                        // false from handleEventAsync ends processing with nothing saved.
                        sink.handleEvent(reportEvent) { isUpload ->
                            if (!isUpload) {
                                // A false result from handleEvent means the event was not
                                // uploaded, so it is kept in the store for a later attempt.
                                saveReportEvent(reportEvent)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Callbacks that do not implement ReportSink are ignored without error, since recordEvent can
     * only route to ReportSink.
     */
    override fun <T : IEventRecorder.ReportCallback> addCallback(callback: T) {
        if (callback is ReportSink)
            callbacks.add(callback)
    }

    override fun onAppletShow(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        time: Long,
        from: Int
    ) {
        // The from value set here can be replaced in fillEventDefaults by the running applet's own
        // from value.
        recordEvent(
            AppletShowEvent(
                time,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                EventPayload()
            ).apply {
                // Set through apply because from is a mutable property of the event rather than a
                // constructor argument.
                this.from = from
            }
        )
    }

    override fun onAppletLaunch(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        time: Long,
        from: Int
    ) {
        // As with show events, from is set here first and then overridden by the running applet
        // info when that info is found.
        recordEvent(
            AppletLaunchEvent(
                time,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                EventPayload()
            ).apply {
                this.from = from
            }
        )
    }

    override fun onElementClick(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        time: Long
    ) {
        recordEvent(
            ElementClickEvent(
                time,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                EventPayload()
            )
        )
    }

    override fun onAppletHide(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        time: Long,
        duration: Long,
        path: String
    ) {
        // Hide events carry the exit path and the visible duration in their own payload type.
        recordEvent(
            AppletHideEvent(
                time,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                AppletHideEventPayload(path, duration)
            )
        )
    }

    override fun onPageShow(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        pageId: String,
        pagePath: String,
        time: Long
    ) {
        // Page events identify the page by both its id and its path.
        recordEvent(
            PageShowEvent(
                time,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                PageShowEventPayload(pageId, pagePath)
            )
        )
    }

    override fun onAppletStart(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        elapsed: Long,
        desc: String,
        time: Long,
        startType: String,
        path: String
    ) {
        // The payload keeps the description, elapsed start time, start type and path together for
        // one start attempt.
        recordEvent(
            AppletStartEvent(
                time,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                AppletStartEventPayload(desc, elapsed, startType, path)
            )
        )
    }

    override fun onPageHide(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        pageId: String,
        pagePath: String,
        time: Long,
        duration: Long
    ) {
        // PageHideEventPayload takes the page id, then the duration, then the path, an order that
        // differs from onPageShow's payload.
        recordEvent(
            PageHideEvent(
                time,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                PageHideEventPayload(pageId, duration, pagePath)
            )
        )
    }

    override fun onAppletError(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        desc: String,
        time: Long
    ) {
        // 该事件不做记录
    }

    override fun onAppletStartFail(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        desc: String,
        time: Long
    ) {
        // Only the failure description is carried in the payload; the time goes into the shared
        // event fields.
        recordEvent(
            AppletStartFailEvent(
                time,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                AppletStartFailEventPayload(desc)
            )
        )
    }

    /**
     * 是否离线小程序
     */
    private fun <Payload> isOfflineApplet(event: Event<Payload>): Boolean {
        // Looks up the activity that hosts this applet id; anything other than a
        // FinAppHomeActivity, including no activity, counts as not offline.
        val activity = FinAppEnv.getAppletActivity(event.applet_id)
        return if (activity is FinAppHomeActivity) {
            // The offline flag is read from the store config of the applet info held by that
            // activity's container.
            activity.getAppletContainer().finAppInfo.finStoreConfig.isOffline
        } else {
            false
        }
    }

    override fun onAppletClose(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        elapsed: Long,
        time: Long,
        resourceSize: Long,
        path: String
    ) {
        // Unlike the other builders, this passes elapsed as the first constructor argument and
        // puts time in the payload, next to the resource size and path.
        recordEvent(
            AppletCloseEvent(
                elapsed,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                AppletCloseEventPayload(resourceSize, time, path)
            )
        )
    }

    override fun onAppletShare(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        time: Long
    ) {
        recordEvent(
            AppletShareEvent(
                time,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                EventPayload()
            )
        )
    }

    override fun onPageLoad(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        pageId: String,
        pagePath: String,
        time: Long,
        duration: Long
    ) {
        // Load events reuse the page id, duration and path layout of page hide events.
        recordEvent(
            PageLoadEvent(
                time,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                PageLoadEventPayload(pageId, duration, pagePath)
            )
        )
    }

    override fun onAccessException(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        url: String,
        desc: String,
        time: Long
    ) {
        // The payload pairs the URL that was accessed with the description of the exception.
        recordEvent(
            AccessExceptionEvent(
                time,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                AccessExceptionEventPayload(url, desc)
            )
        )
    }

    override fun onApmMonitor(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        eventType: String,
        eventName: String,
        timeEnd: Long,
        payload: String
    ) {
        // The payload arrives as JSON text; Gson throws on malformed text, and in that case no
        // event is recorded.
        val payloadJson = gSon.fromJson(payload, JsonObject::class.java)
        recordEvent(
            ApmMonitorEvent(
                eventType,
                eventName,
                timeEnd,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                payloadJson
            )
        )
    }

    override fun onAppletCustom(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        time: Long,
        customData: String
    ) {
        // The plain EventPayload carries fields such as net_name, which fillEventDefaults fills
        // in, while the parsed custom JSON travels as a separate argument.
        val eventPayload = EventPayload()
        // Parsing happens before recordEvent, so malformed custom data makes Gson throw before the
        // offline check runs.
        val payloadJson = gSon.fromJson(customData, JsonObject::class.java)
        recordEvent(
            AppletCustomEvent(
                time,
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                organId,
                apiUrl,
                eventPayload,
                payloadJson
            )
        )
    }

    /**
     * 保存上报事件
     */
    private fun saveReportEvent(event: ReportEvent) {
        FLog.d(TAG, "recordReportEvent : $event")
        val db = getDatabase()
        // Events are stored per API URL, so queryReportEvents must be called with the same URL to
        // read them back.
        db.getApiStore(event.apiUrl).insert(event)
        // Every registered sink is told about the saved event, not only the sink that declined to
        // upload it.
        for (callback in callbacks) {
            callback.onEventReported(event)
        }
    }

    /**
     * 填充event默认参数
     */
    private fun <Payload> fillEventDefaults(event: Event<Payload>) {
        // An empty applet id skips the running-applet lookup, so from keeps whatever value the
        // builder set.
        if (event.applet_id.isNotEmpty()) {
            val appletInfo = FinAppClient.appletApiManager.getAppletInfoFromRunning(event.applet_id)
            // When the applet is running, its from value replaces any value passed to onAppletShow
            // or onAppletLaunch.
            appletInfo?.let { event.from = it.from }
        }
        // Both a null config and a null or empty userId leave event.userId untouched.
        val userId = FinAppClient.finAppConfig?.userId
        if (userId != null && userId.isNotEmpty()) {
            // The event stores a token generated from the user id, not the raw id.
            event.userId = FinAppClient.appletApiManager.generateTokenWithOriginText(userId).orEmpty()
        }
        (event.payload as? EventPayload)?.let {
            // Only EventPayload payloads get a network name; it is lowercased with the default
            // locale, so "ABC" becomes "abc", and a null name leaves net_name unchanged.
            NetworkUtils.getNetworkName(FinAppClient.application!!)?.lowercase(Locale.getDefault())?.let { netName ->
                it.net_name = netName
            }
        }
    }

    /**
     * 查询上报数据
     */
    override fun queryReportEvents(apiServer: String, size: Int): List<ReportEvent>? {
        // Returns at most size events, in the order queryAll gives them; for example, with 50
        // stored events and size 20, the first 20 are returned. Returns null when queryAll returns
        // null, and take throws IllegalArgumentException when size is negative.
        return getDatabase().getApiStore(apiServer).queryAll()?.take(size)
    }

    /**
     * 批量插入上报数据
     */
    override fun insertReportEvents(apiServer: String, events: List<ReportEvent>) {
        // Writes into the same per-server store that saveReportEvent uses, so inserted events are
        // read back by queryReportEvents for that server.
        return getDatabase().getApiStore(apiServer).insertAll(events)
    }

    /**
     * The contract recordEvent relies on: shouldHandle selects the sink, handleEventAsync decides
     * whether to continue, and handleEvent decides whether the event is saved. onEventReported is
     * then called on every sink after a save.
     */
    interface ReportSink : IEventRecorder.ReportCallback {
        /**
         * 是否处理这个事件
         */
        fun shouldHandle(event: ReportEvent): Boolean

        /**
         * 处理上报事件逻辑
         * @param event 将要处理的事件
         * @param callback 上报结果回调，参数false表示该事件需要被保存
         */
        fun handleEvent(event: ReportEvent, callback: (Boolean) -> Unit)

        /**
         * 处理上报事件逻辑，异步处理上报逻辑
         * @param event 将要异步处理的事件
         * @param callback 上报结果回调，参数true表示继续执行[handleEvent]
         */
        fun handleEventAsync(event: ReportEvent, callback: (Boolean) -> Unit)

        /**
         * 上报事件保存后的回调
         * @param event 已保存的事件
         */
        fun onEventReported(event: ReportEvent)
    }

    /**
     * TAG labels this class's FLog debug lines.
     */
    companion object {
        private const val TAG = "EventRecorder"
    }
}
