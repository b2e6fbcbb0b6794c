/*
 * The reporting calls as the applet side makes them (reportX). AppletEventReporter relays them to the
 * host side; EventRecorderBridge answers them there by handing them to the IEventRecorder.
 */
package com.syvonix.lib.applet.report

import com.syvonix.lib.applet.db.entity.ReportEvent

/**
 * Every reportX here opens with the same seven parameters (appletId, appletVersion, sequence,
 * isGray, frameworkVersion, organId, apiUrl), and only the trailing ones differ. None has a
 * default body, so an implementation such as EventRecorderBridge must supply all of them.
 */
interface EventRecorder2 {

    /**
     * A marker with no members. EventRecorderBridge.registerCallback keeps a callback only if it
     * also implements IEventRecorder.ReportCallback, so a type that implements just this one
     * compiles but is never registered.
     */
    interface ReportCallback

    fun reportAppletLaunch(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                           frameworkVersion: String, organId: String, apiUrl: String, startTime: Long, from: Int)

    fun reportAppletShow(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                         frameworkVersion: String, organId: String, apiUrl: String, startTime: Long, from: Int)

    fun reportAppletHide(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                         frameworkVersion: String, organId: String, apiUrl: String, hideTime: Long, duration: Long, path: String)

    fun reportElementClick(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                           frameworkVersion: String, organId: String, apiUrl: String, time: Long)

    /**
     * The trailing order here is startTime, desc, duration, but IEventRecorder.onAppletStart takes
     * elapsed, desc, time. An implementation therefore has to reorder the arguments by meaning
     * rather than pass them straight through by position.
     */
    fun reportAppletStart(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                          frameworkVersion: String, organId: String, apiUrl: String, startTime: Long, desc: String,
                          duration: Long, startType: String, path: String)

    fun reportPageShow(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                       frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String, time: Long)

    fun reportAppletStartFail(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                              frameworkVersion: String, organId: String, apiUrl: String, desc: String, time: Long)

    fun reportPageHide(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                       frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String,
                       time: Long, duration: Long)

    fun reportAppletClose(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                          frameworkVersion: String, organId: String, apiUrl: String, time: Long, duration: Long,
                          elapsed: Long, path: String)

    /**
     * IEventRecorder has no crash callback, so the bridge records this through onAppletError.
     */
    fun reportSandboxCrash(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                           frameworkVersion: String, organId: String, apiUrl: String, desc: String, time: Long)

    fun reportAppletShare(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                          frameworkVersion: String, organId: String, apiUrl: String, time: Long)

    fun reportPageLoad(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                       frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String,
                       time: Long, duration: Long)

    fun reportAccessException(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                              frameworkVersion: String, organId: String, apiUrl: String, url: String, desc: String, time: Long)

    /**
     * time is the value the recorder receives as timeEnd.
     */
    fun reportApmMonitor(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                         frameworkVersion: String, organId: String, apiUrl: String, eventType: String,
                         eventName: String, time: Long, payload: String)

    fun reportCustomData(appletId: String, appletVersion: String, sequence: Int, isGray: Boolean,
                         frameworkVersion: String, organId: String, apiUrl: String, time: Long, customData: String)

    /**
     * Returns null or a list exactly as the implementation gives it, and size is passed on
     * unchanged. Callers must handle the null case.
     */
    fun queryReportEvents(apiServer: String, size: Int): List<ReportEvent>?

    fun uploadEvents(apiServer: String, events: List<ReportEvent>)

    /**
     * The bound only requires EventRecorder2.ReportCallback. Whether the callback takes effect
     * depends on the implementation's own check.
     */
    fun <T : ReportCallback> registerCallback(callback: T)
}
