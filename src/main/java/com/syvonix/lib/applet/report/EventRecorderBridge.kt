/*
 * Host side of the relayed report calls: each reportX an applet sends (FinContext.sendIpcEvent) is
 * recorded through the host's IEventRecorder.
 */
package com.syvonix.lib.applet.report

import com.syvonix.lib.applet.db.entity.ReportEvent

/**
 * The recorder is the only state. Each override is one expression that calls the recorder on the
 * caller's thread, so return values and exceptions come straight from it and nothing is queued or
 * retried here.
 */
class EventRecorderBridge(private val recorder: IEventRecorder) : EventRecorder2 {

    /**
     * Arguments go across in the same order, with sequence and isGray landing in the recorder's
     * appletSequence and isGrayVersion.
     */
    override fun reportAppletLaunch(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                    frameworkVersion: String, organId: String, apiUrl: String, startTime: Long, from: Int) =
        recorder.onAppletLaunch(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl, startTime, from)

    override fun reportAppletShow(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                  frameworkVersion: String, organId: String, apiUrl: String, startTime: Long, from: Int) =
        recorder.onAppletShow(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl, startTime, from)

    /**
     * hideTime is passed as onAppletHide's time, and duration and path follow unchanged.
     */
    override fun reportAppletHide(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                  frameworkVersion: String, organId: String, apiUrl: String, hideTime: Long,
                                  duration: Long, path: String) =
        recorder.onAppletHide(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl, hideTime, duration, path)

    /**
     * There are no parameters beyond the shared seven and time, and they go to onElementClick in
     * order.
     */
    override fun reportElementClick(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                    frameworkVersion: String, organId: String, apiUrl: String, time: Long) =
        recorder.onElementClick(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl, time)

    /**
     * The arguments are reordered because onAppletStart takes elapsed, desc, time. For startTime =
     * 1000, desc = "x", duration = 250, the recorder receives elapsed = 250, desc = "x", time =
     * 1000, followed by startType and path as given.
     */
    override fun reportAppletStart(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                   frameworkVersion: String, organId: String, apiUrl: String, startTime: Long,
                                   desc: String, duration: Long, startType: String, path: String) =
        recorder.onAppletStart(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl,
            duration, desc, startTime, startType, path)

    override fun reportPageShow(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                frameworkVersion: String, organId: String, apiUrl: String, pageId: String,
                                pagePath: String, time: Long) =
        recorder.onPageShow(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl, pageId, pagePath, time)

    /**
     * desc and time pass to onAppletStartFail, the same callback that
     * IEventRecorder.recordLaunchFailEvent reaches.
     */
    override fun reportAppletStartFail(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                       frameworkVersion: String, organId: String, apiUrl: String, desc: String, time: Long) =
        recorder.onAppletStartFail(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl, desc, time)

    /**
     * pageId, pagePath, time and duration keep their order on the recorder side.
     */
    override fun reportPageHide(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                frameworkVersion: String, organId: String, apiUrl: String, pageId: String,
                                pagePath: String, time: Long, duration: Long) =
        recorder.onPageHide(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl, pageId, pagePath, time, duration)

    /** time: when it closed; duration: how long it ran; elapsed: the resources it used (bytes). */
    override fun reportAppletClose(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                   frameworkVersion: String, organId: String, apiUrl: String, time: Long,
                                   duration: Long, elapsed: Long, path: String) =
        recorder.onAppletClose(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl,
            time, duration, elapsed, path)

    /**
     * A sandbox crash is recorded as an applet error with its desc and time, so on the recorder
     * side it reaches onAppletError rather than a crash-specific callback.
     */
    override fun reportSandboxCrash(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                    frameworkVersion: String, organId: String, apiUrl: String, desc: String, time: Long) =
        recorder.onAppletError(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl, desc, time)

    override fun reportAppletShare(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                   frameworkVersion: String, organId: String, apiUrl: String, time: Long) =
        recorder.onAppletShare(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl, time)

    override fun reportPageLoad(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                frameworkVersion: String, organId: String, apiUrl: String, pageId: String,
                                pagePath: String, time: Long, duration: Long) =
        recorder.onPageLoad(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl, pageId, pagePath, time, duration)

    /**
     * url and desc go to onAccessException in order. The recorder's recordX helpers for framework,
     * applet info and download failures reach the same callback.
     */
    override fun reportAccessException(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                       frameworkVersion: String, organId: String, apiUrl: String, url: String,
                                       desc: String, time: Long) =
        recorder.onAccessException(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl, url, desc, time)

    /**
     * time becomes the recorder's timeEnd, and payload is passed on as the string given, without
     * being parsed here.
     */
    override fun reportApmMonitor(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                  frameworkVersion: String, organId: String, apiUrl: String, eventType: String,
                                  eventName: String, time: Long, payload: String) =
        recorder.onApmMonitor(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl, eventType, eventName, time, payload)

    /**
     * customData reaches onAppletCustom untouched, the same callback that
     * IEventRecorder.recordEvent uses.
     */
    override fun reportCustomData(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                                  frameworkVersion: String, organId: String, apiUrl: String, time: Long,
                                  customData: String) =
        recorder.onAppletCustom(appletId, appletVersion, sequence, isGray, frameworkVersion, organId, apiUrl, time, customData)

    /**
     * A null from the recorder is returned as null; there is no empty-list fallback.
     */
    override fun queryReportEvents(apiServer: String, size: Int): List<ReportEvent>? =
        recorder.queryReportEvents(apiServer, size)

    /**
     * Despite the name, this only hands the events to recorder.insertReportEvents with the same
     * apiServer. Nothing is sent in this class.
     */
    override fun uploadEvents(apiServer: String, events: List<ReportEvent>) =
        recorder.insertReportEvents(apiServer, events)

    /**
     * The safe cast silently drops any callback that does not also implement
     * IEventRecorder.ReportCallback. One that does is added through recorder.addCallback, and what
     * happens to duplicates is up to addCallback.
     */
    override fun <T : EventRecorder2.ReportCallback> registerCallback(callback: T) {
        (callback as? IEventRecorder.ReportCallback)?.let { recorder.addCallback(it) }
    }
}
