/*
 * What the runtime reports about an applet (launch, show, hide, pages, start, failures, APM and
 * custom data) and where the recorded events are kept. EventRecorder implements the onX callbacks;
 * the recordX forms are the names the runtime's callers use and map onto them.
 */
package com.syvonix.lib.applet.report

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.store.StoreManager

/**
 * Only the onX methods, addCallback, queryReportEvents and insertReportEvents are abstract. The
 * rest have default bodies that forward to them, so an implementation of the abstract members gets
 * every recordX form, queryEvents and registerSink for free, and deleteEvents works without an
 * override.
 */
interface IEventRecorder {

    /** Marker for the parties that want recorded events (see EventRecorder.ReportSink). */
    interface ReportCallback

    /**
     * registerSink forwards here, so EventRecorder.ReportSink is one kind of callback this
     * receives. EventRecorderBridge.registerCallback also reaches it after its cast.
     */
    fun <T : ReportCallback> addCallback(callback: T)

    /**
     * from arrives unchanged from EventRecorderBridge.reportAppletShow; only the implementation
     * gives it meaning.
     */
    fun onAppletShow(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                     frameworkVersion: String, organId: String, apiUrl: String, time: Long, from: Int)

    /**
     * Takes the same parameters as onAppletShow. EventRecorderBridge.reportAppletLaunch maps its
     * startTime to time.
     */
    fun onAppletLaunch(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                       frameworkVersion: String, organId: String, apiUrl: String, time: Long, from: Int)

    fun onElementClick(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                       frameworkVersion: String, organId: String, apiUrl: String, time: Long)

    /**
     * time is the hide time, since the bridge passes reportAppletHide's hideTime here.
     */
    fun onAppletHide(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                     frameworkVersion: String, organId: String, apiUrl: String, time: Long, duration: Long, path: String)

    fun onPageShow(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                   frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String, time: Long)

    /**
     * elapsed comes before time. recordLaunchEvent keeps this order, while EventRecorderBridge
     * reorders reportAppletStart's startTime and duration to fit it.
     */
    fun onAppletStart(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                      frameworkVersion: String, organId: String, apiUrl: String, elapsed: Long, desc: String,
                      time: Long, startType: String, path: String)

    /**
     * duration follows time here, in the same position as in recordPageHideEvent and
     * reportPageHide.
     */
    fun onPageHide(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                   frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String,
                   time: Long, duration: Long)

    /**
     * Reached from EventRecorderBridge.reportSandboxCrash; no recordX helper in this interface
     * forwards to it.
     */
    fun onAppletError(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                      frameworkVersion: String, organId: String, apiUrl: String, desc: String, time: Long)

    fun onAppletStartFail(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                          frameworkVersion: String, organId: String, apiUrl: String, desc: String, time: Long)

    /**
     * Three Long parameters sit in a row (elapsed, time, resourceSize). The compiler cannot catch
     * a swap among them, so callers must match this order by position.
     */
    fun onAppletClose(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                      frameworkVersion: String, organId: String, apiUrl: String, elapsed: Long, time: Long,
                      resourceSize: Long, path: String)

    fun onAppletShare(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                      frameworkVersion: String, organId: String, apiUrl: String, time: Long)

    /**
     * Same parameter order as onPageHide. Only the bridge's reportPageLoad reaches it, since no
     * recordX helper forwards here.
     */
    fun onPageLoad(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                   frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String,
                   time: Long, duration: Long)

    /**
     * This is the target of the three recordX helpers below and of
     * EventRecorderBridge.reportAccessException. All of them pass the same arguments unchanged, so
     * inside the implementation those causes differ only in url, desc and the shared fields.
     */
    fun onAccessException(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                          frameworkVersion: String, organId: String, apiUrl: String, url: String, desc: String, time: Long)

    /**
     * timeEnd takes the value that callers pass as time (reportApmMonitor) or timeEnd
     * (recordApmEvent).
     */
    fun onApmMonitor(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                     frameworkVersion: String, organId: String, apiUrl: String, eventType: String, eventName: String,
                     timeEnd: Long, payload: String)

    /**
     * Receives customData both from reportCustomData on the bridge and from recordEvent here.
     */
    fun onAppletCustom(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                       frameworkVersion: String, organId: String, apiUrl: String, time: Long, customData: String)

    /**
     * queryEvents and EventRecorderBridge.queryReportEvents both forward to this query, and a null
     * result passes back through both unchanged.
     */
    fun queryReportEvents(apiServer: String, size: Int): List<ReportEvent>?

    fun insertReportEvents(apiServer: String, events: List<ReportEvent>)

    // ---- the forms the runtime's callers use ----

    fun registerSink(sink: EventRecorder.ReportSink) = addCallback(sink)

    /**
     * This is only an alias, so overriding queryReportEvents changes its result too.
     */
    fun queryEvents(apiServer: String, size: Int): List<ReportEvent>? = queryReportEvents(apiServer, size)

    /** Removes sent events from the store they were recorded in (one store per API server). */
    fun deleteEvents(apiServer: String, events: List<ReportEvent>) {
        // Without a registered application, the call returns at once and nothing is removed, with
        // no error.
        val app = FinAppClient.application ?: return
        // The ids go into a hash set so each stored event is checked in constant time. Duplicate
        // ids in events collapse, and an id not in the store simply matches nothing.
        val ids = events.map { it.id }.toHashSet()
        // Only the store returned for this apiServer is filtered, and removeIf drops each of its
        // entries whose id is in the set.
        StoreManager.getOrCreate(app).getApiStore(apiServer).removeIf { it.id in ids }
    }

    /**
     * recordPageShowEvent and recordPageHideEvent forward every argument unchanged, so they are
     * interchangeable with onPageShow and onPageHide.
     */
    fun recordPageShowEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                            frameworkVersion: String, organId: String, apiUrl: String, pageId: String,
                            pagePath: String, time: Long) =
        onPageShow(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, apiUrl, pageId, pagePath, time)

    fun recordPageHideEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                            frameworkVersion: String, organId: String, apiUrl: String, pageId: String,
                            pagePath: String, time: Long, duration: Long) =
        onPageHide(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, apiUrl, pageId, pagePath, time, duration)

    /**
     * Takes the same arguments in the same order as onApmMonitor, including payload as a plain
     * string.
     */
    fun recordApmEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                       frameworkVersion: String, organId: String, apiUrl: String, eventType: String,
                       eventName: String, timeEnd: Long, payload: String) =
        onApmMonitor(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, apiUrl, eventType, eventName, timeEnd, payload)

    /** Custom data an applet reports (reportAnalytics-style calls). */
    fun recordEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                    frameworkVersion: String, organId: String, apiUrl: String, time: Long, customData: String) =
        onAppletCustom(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, apiUrl, time, customData)

    /** A framework (base library) download or load failed: recorded as an access exception on its url. */
    fun recordFrameworkLoadFailure(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                                   frameworkVersion: String, organId: String, apiUrl: String, url: String,
                                   desc: String, time: Long) =
        onAccessException(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, apiUrl, url, desc, time)

    /** Fetching the applet's info failed: recorded as an access exception on the info url. */
    fun recordAppletInfoEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                              frameworkVersion: String, organId: String, apiUrl: String, url: String,
                              desc: String, time: Long) =
        onAccessException(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, apiUrl, url, desc, time)

    /** An applet package download failed: recorded as an access exception on the package url. */
    fun recordDownloadFailure(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                              frameworkVersion: String, organId: String, apiUrl: String, url: String,
                              desc: String, time: Long) =
        onAccessException(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, apiUrl, url, desc, time)

    /**
     * Arguments keep onAppletStart's order, with elapsed before time. A caller converting from
     * reportAppletStart's startTime and duration order must swap them, as EventRecorderBridge
     * does.
     */
    fun recordLaunchEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                          frameworkVersion: String, organId: String, apiUrl: String, elapsed: Long, desc: String,
                          time: Long, startType: String, path: String) =
        onAppletStart(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, apiUrl, elapsed, desc, time, startType, path)

    /**
     * Forwards unchanged to onAppletStartFail, the callback that
     * EventRecorderBridge.reportAppletStartFail also reaches.
     */
    fun recordLaunchFailEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                              frameworkVersion: String, organId: String, apiUrl: String, desc: String, time: Long) =
        onAppletStartFail(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, apiUrl, desc, time)
}
