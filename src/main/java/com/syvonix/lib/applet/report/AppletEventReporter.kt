/*
 * Relays each EventRecorder2 analytics event through the applet's IPC channel. Every reportX
 * method looks up the applet's FinAppHomeActivity, works out the target app id, and sends a named
 * IPC event only when the applet's appType is "release" and its store config is not offline. The
 * block sent with that event repeats the same reportX call, with missing metadata filled in from
 * the applet's FinAppInfo. Each method stands alone, with no shared state, so the methods can be
 * called in any order. The query, upload and callback members do no work here.
 */
package com.syvonix.lib.applet.report

import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.ext.withDefault

/**
 * Forwards applet events over IPC, only for released applets that are not offline.
 */
class AppletEventReporter : EventRecorder2 {

    companion object {}

    /**
     * Relays a launch under the IPC name recordAppletLaunchEvent. The forwarded from value is
     * finAppInfo.from, so the from argument is never used. startTime is passed through unchanged.
     */
    override fun reportAppletLaunch(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String,
        startTime: Long, from: Int
    ) {
        // Looks up the activity by the raw appletId, even when that id is blank. A null result
        // ends the method with nothing sent. A non-null result of another type makes the cast
        // throw ClassCastException out of this method.
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            // The block below captures this finAppInfo, so all the metadata comes from the
            // activity found by the lookup.
            val finAppInfo = activity.appletContext.finAppInfo
            // A blank appletId falls back to the id stored in FinAppInfo. For example, appletId ""
            // with appId "a1" reports "a1". A non-blank appletId is kept even when it differs from
            // appId.
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            // isNullOrBlank covers a fallback appId that is null or blank; in that case the method
            // returns and nothing is sent.
            if (targetAppId.isNullOrBlank()) {
                return
            }
            // Only an appType equal to exactly "release" passes. Any other value, including null
            // or a different case, drops the event without any log.
            if (finAppInfo.appType == "release") {
                // An offline store config also drops the event. Both checks run before
                // sendIpcEvent, so no message is built for an applet that is filtered out.
                if (!finAppInfo.finStoreConfig.isOffline) {
                    // The arguments are worked out inside the block, so the FinAppInfo fields are
                    // read when the block runs, not when sendIpcEvent is called.
                    activity.appletContext.sendIpcEvent("recordAppletLaunchEvent") {
                        try {
                            // Each string argument is passed to withDefault together with its
                            // FinAppInfo field, where a null field becomes "" first. A sequence of
                            // -1 becomes finAppInfo.sequence (say 4), while 0 or 7 is kept as is.
                            // isGray is ignored in favour of finAppInfo.isGrayVersion.
                            this.reportAppletLaunch(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                startTime,
                                finAppInfo.from
                            )
                        } catch (e: Exception) {
                            // Any Exception from the relayed call is only printed, so a failed
                            // relay never reaches the caller of reportAppletLaunch.
                            e.printStackTrace()
                        }
                        // The block returns null on both the success path and the failure path.
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays a show event as recordAppletShowEvent, with the same filtering and fill-in as
     * reportAppletLaunch. Unlike the launch relay, it forwards the caller's from argument as
     * given.
     */
    override fun reportAppletShow(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String,
        startTime: Long, from: Int
    ) {
        // Every report method repeats this lookup on its own, so none of them depends on an
        // earlier launch or show call having succeeded.
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            if (targetAppId.isNullOrBlank()) {
                return
            }
            if (finAppInfo.appType == "release") {
                // A show event from an applet that is not released or is offline is lost here,
                // even if its launch event was sent earlier while the config was different.
                if (!finAppInfo.finStoreConfig.isOffline) {
                    activity.appletContext.sendIpcEvent("recordAppletShowEvent") {
                        try {
                            // startTime and from pass through untouched. Only the shared metadata
                            // fields (version, sequence, gray flag, framework version, organ id
                            // and api URL) are filled in from FinAppInfo.
                            this.reportAppletShow(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                startTime,
                                from
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays a hide event as recordAppletHideEvent. hideTime, duration and path are forwarded as
     * received, with no check that duration is non-negative or that path is non-empty.
     */
    override fun reportAppletHide(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String,
        hideTime: Long, duration: Long, path: String
    ) {
        // If the activity is no longer registered when the hide is reported, the lookup returns
        // null and the hide event is dropped.
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            if (targetAppId.isNullOrBlank()) {
                return
            }
            if (finAppInfo.appType == "release") {
                if (!finAppInfo.finStoreConfig.isOffline) {
                    activity.appletContext.sendIpcEvent("recordAppletHideEvent") {
                        try {
                            // The FinAppInfo fill-in never replaces hideTime, duration or path, so
                            // a caller that passes 0 or "" for them sends exactly those values.
                            this.reportAppletHide(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                hideTime,
                                duration,
                                path
                            )
                        } catch (e: Exception) {
                            // A failed hide relay is printed and discarded, and is never retried.
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays an element click as recordElementClickEvent. Besides the shared metadata, it carries
     * only the click time.
     */
    override fun reportElementClick(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String,
        time: Long
    ) {
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            // The id fallback works as in the other relays: a blank appletId takes
            // finAppInfo.appId. The activity lookup, however, has already used the blank value.
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            if (targetAppId.isNullOrBlank()) {
                return
            }
            if (finAppInfo.appType == "release") {
                if (!finAppInfo.finStoreConfig.isOffline) {
                    activity.appletContext.sendIpcEvent("recordElementClickEvent") {
                        try {
                            // Only time goes through unchanged here. Every other argument is
                            // either the caller's value or the FinAppInfo fallback chosen through
                            // withDefault.
                            this.reportElementClick(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                time
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays a start event as recordAppletStartEvent. desc, duration, startType and path are
     * forwarded as received, after the shared metadata is filled in.
     */
    override fun reportAppletStart(
        appletId: String, appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String, startTime: Long, desc: String, duration: Long, startType: String, path: String
    ) {
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            if (targetAppId.isNullOrBlank()) {
                return
            }
            // As in every relay, the release and offline checks are nested, so both must pass
            // before anything is sent.
            if (finAppInfo.appType == "release") {
                if (!finAppInfo.finStoreConfig.isOffline) {
                    activity.appletContext.sendIpcEvent("recordAppletStartEvent") {
                        try {
                            // startType and path are both String and sit next to each other, so
                            // swapping them here would still compile and mislabel the event. Keep
                            // this order matched to the signature.
                            this.reportAppletStart(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                startTime,
                                desc,
                                duration,
                                startType,
                                path
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays a page show as recordPageShowEvent, carrying pageId, pagePath and time after the
     * shared metadata.
     */
    override fun reportPageShow(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String, pageId: String,
        pagePath: String,
        time: Long
    ) {
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            // Only the app id is checked for blankness; a blank pageId or pagePath is still sent.
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            if (targetAppId.isNullOrBlank()) {
                return
            }
            if (finAppInfo.appType == "release") {
                if (!finAppInfo.finStoreConfig.isOffline) {
                    activity.appletContext.sendIpcEvent("recordPageShowEvent") {
                        try {
                            // pageId and pagePath are adjacent strings, so their order here must
                            // follow the parameter order of the relayed call.
                            this.reportPageShow(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                pageId,
                                pagePath,
                                time
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays a start failure as recordAppletStartFailEvent, with desc and time. It is filtered
     * like every other event, so a failure in a non-release or offline applet is not relayed.
     */
    override fun reportAppletStartFail(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String,
        desc: String, time: Long
    ) {
        // A failure reported before an activity is registered under this id finds nothing here,
        // and is dropped without any record.
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            if (targetAppId.isNullOrBlank()) {
                return
            }
            if (finAppInfo.appType == "release") {
                if (!finAppInfo.finStoreConfig.isOffline) {
                    activity.appletContext.sendIpcEvent("recordAppletStartFailEvent") {
                        try {
                            // desc is forwarded as received. Only the shared metadata goes through
                            // the withDefault fill-in and the negative-sequence substitution.
                            this.reportAppletStartFail(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                desc,
                                time
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays a page hide as recordPageHideEvent, with pageId, pagePath, time and duration.
     */
    override fun reportPageHide(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String,
        pageId: String, pagePath: String, time: Long, duration: Long
    ) {
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            // A missing app id ends the call before any IPC work, the same as in every other
            // relay.
            if (targetAppId.isNullOrBlank()) {
                return
            }
            if (finAppInfo.appType == "release") {
                if (!finAppInfo.finStoreConfig.isOffline) {
                    activity.appletContext.sendIpcEvent("recordPageHideEvent") {
                        try {
                            // time and duration are both Long and adjacent, so the order of these
                            // trailing arguments decides which value the receiver reads as the
                            // duration.
                            this.reportPageHide(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                pageId,
                                pagePath,
                                time,
                                duration
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays an applet close as recordAppletCloseEvent. time, duration, elapsed and path are
     * forwarded in that order.
     */
    override fun reportAppletClose(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String,
        time: Long, duration: Long, elapsed: Long, path: String
    ) {
        // The close event is only sent while the activity can still be found. Once the lookup
        // returns null, the close is lost.
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            if (targetAppId.isNullOrBlank()) {
                return
            }
            if (finAppInfo.appType == "release") {
                if (!finAppInfo.finStoreConfig.isOffline) {
                    activity.appletContext.sendIpcEvent("recordAppletCloseEvent") {
                        try {
                            // duration and elapsed are adjacent Long values, so swapping them
                            // would compile and still send wrong figures. Keep this order matched
                            // to the signature.
                            this.reportAppletClose(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                time,
                                duration,
                                elapsed,
                                path
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays a sandbox crash as recordSandboxCrashEvent, with desc and time, along the same
     * activity route as the other events.
     */
    override fun reportSandboxCrash(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String,
        desc: String, time: Long
    ) {
        // Crash reports also need a registered FinAppHomeActivity for the id; without one, nothing
        // is relayed.
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            if (targetAppId.isNullOrBlank()) {
                return
            }
            if (finAppInfo.appType == "release") {
                if (!finAppInfo.finStoreConfig.isOffline) {
                    activity.appletContext.sendIpcEvent("recordSandboxCrashEvent") {
                        try {
                            this.reportSandboxCrash(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                desc,
                                time
                            )
                        } catch (e: Exception) {
                            // A crash relay that throws is printed and discarded, leaving no retry
                            // and no fallback path.
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays a share as recordAppletShareEvent. Besides the shared metadata, it carries only the
     * share time.
     */
    override fun reportAppletShare(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String,
        time: Long
    ) {
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            if (targetAppId.isNullOrBlank()) {
                return
            }
            if (finAppInfo.appType == "release") {
                if (!finAppInfo.finStoreConfig.isOffline) {
                    activity.appletContext.sendIpcEvent("recordAppletShareEvent") {
                        try {
                            // The argument order matches reportElementClick, because the two
                            // methods have the same shape.
                            this.reportAppletShare(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                time
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays a page load as recordPageLoadEvent. It carries the same fields as reportPageHide but
     * is sent under its own event name.
     */
    override fun reportPageLoad(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String, pageId: String,
        pagePath: String,
        time: Long, duration: Long
    ) {
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            if (targetAppId.isNullOrBlank()) {
                return
            }
            if (finAppInfo.appType == "release") {
                if (!finAppInfo.finStoreConfig.isOffline) {
                    // The event name and the reportPageLoad call inside the block go together.
                    // Changing one without the other would send this payload under a different
                    // name.
                    activity.appletContext.sendIpcEvent("recordPageLoadEvent") {
                        try {
                            this.reportPageLoad(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                pageId,
                                pagePath,
                                time,
                                duration
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays an access exception as recordAccessExceptionEvent, with url, desc and time. url is
     * forwarded unchanged.
     */
    override fun reportAccessException(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String,
        url: String, desc: String, time: Long
    ) {
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            if (targetAppId.isNullOrBlank()) {
                return
            }
            if (finAppInfo.appType == "release") {
                if (!finAppInfo.finStoreConfig.isOffline) {
                    activity.appletContext.sendIpcEvent("recordAccessExceptionEvent") {
                        try {
                            // url and desc are adjacent strings, and neither is filled in from
                            // FinAppInfo, so an empty url is sent as empty.
                            this.reportAccessException(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                url,
                                desc,
                                time
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays an APM monitor event as recordApmMonitorEvent. eventType, eventName, time and payload
     * pass through untouched, and payload is handed on as an opaque string.
     */
    override fun reportApmMonitor(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String,
        eventType: String, eventName: String,
        time: Long, payload: String
    ) {
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            if (targetAppId.isNullOrBlank()) {
                return
            }
            if (finAppInfo.appType == "release") {
                if (!finAppInfo.finStoreConfig.isOffline) {
                    activity.appletContext.sendIpcEvent("recordApmMonitorEvent") {
                        try {
                            // eventType and eventName are both strings, and time sits between the
                            // names and the payload, so any reordering here must follow the
                            // signature of the relayed call.
                            this.reportApmMonitor(
                                targetAppId,
                                appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                if (sequence < 0) finAppInfo.sequence else sequence,
                                finAppInfo.isGrayVersion,
                                frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                organId.withDefault(finAppInfo.groupId ?: ""),
                                apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                eventType,
                                eventName,
                                time,
                                payload
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Relays custom data as recordCustomDataEvent. customData is forwarded as the last argument,
     * exactly as received.
     */
    override fun reportCustomData(
        appletId: String,
        appletVersion: String,
        sequence: Int, isGray: Boolean,
        frameworkVersion: String, organId: String,
        apiUrl: String,
        time: Long, customData: String
    ) {
        val activity = FinAppEnv.getAppletActivity(appletId) as FinAppHomeActivity?
        if (activity != null) {
            val finAppInfo = activity.appletContext.finAppInfo
            val targetAppId = if (appletId.isBlank()) finAppInfo.appId else appletId
            if (targetAppId.isNullOrBlank()) {
                return
            }

            // Custom data follows the same release and offline rules as the built-in events, so a
            // non-release applet cannot send it through this class.
            if (finAppInfo.appType == "release") {
                if (!finAppInfo.finStoreConfig.isOffline) {
                    activity.appletContext.sendIpcEvent("recordCustomDataEvent") {
                        try {
                            // time and customData are the only arguments that never fall back to
                            // FinAppInfo values.
                            this.reportCustomData(
                                    targetAppId,
                                    appletVersion.withDefault(finAppInfo.appVersion ?: ""),
                                    if (sequence < 0) finAppInfo.sequence else sequence,
                                    finAppInfo.isGrayVersion,
                                    frameworkVersion.withDefault(finAppInfo.frameworkVersion ?: ""),
                                    organId.withDefault(finAppInfo.groupId ?: ""),
                                    apiUrl.withDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                                    time,
                                    customData
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Returns null for any apiServer and size, because this class keeps no events of its own to
     * query.
     */
    override fun queryReportEvents(apiServer: String, size: Int): List<ReportEvent>? {
        return null
    }

    /**
     * Does nothing with the given events; this class only relays the individual report calls.
     */
    override fun uploadEvents(apiServer: String, events: List<ReportEvent>) {
    }

    /**
     * Ignores the callback and keeps no registration, so no callback is ever invoked from here.
     */
    override fun <T : EventRecorder2.ReportCallback> registerCallback(callback: T) {
    }
}
