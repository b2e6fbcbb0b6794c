/*
 * Completes a successful launch: it marks the launch end on the context, reports success, notifies
 * the open callback, and records a launch event with its duration. It then removes the loading
 * view when allowed and sends the launch report. startType and pagePath are used only for the open
 * callback and the recorded event.
 */
package com.syvonix.lib.applet.main.result

import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.state.AbsFinAppletState
import com.syvonix.lib.applet.modules.common.getEventRecorder
import com.syvonix.lib.applet.modules.ext.removeHtmlSuffix
import com.syvonix.lib.applet.modules.ext.stripQuery

internal class SuccessState(host: Host, private val startType: String, private val pagePath: String) :
        AbsFinAppletState(host) {

    override fun onCreate2() {
        super.onCreate2()
        // Runs before reportLaunchEvent, which reads finContext.appLaunchDuration.
        finContext.onAppLaunchEnd()

        hostComponents.onLaunchResult("success", fromCache = false)

        notifyAppletOpen()

        reportLaunchEvent()

        val loadingCallback = FinAppProcessClient.appletLoadingCallback
        // Without a callback that shows custom content, the loading view is removed at once. With
        // one, it stays unless the host is an AppHost whose exit is already handled.
        if (loadingCallback == null || !loadingCallback.shouldShowCustomContent(finAppInfo)) {
            removeLoadingView()
        } else {
            if (host is AppHost && host.isExitHandled()) {
                removeLoadingView()
            }
        }

        val applet = hostComponents.appletRepository().getApplet(
            finAppInfo.appId,
            finAppInfo.appType
        )
        if (applet != null && hostComponents.isLaunchReportEnabled()) {
            eventQueue.reportLaunch(
                applet,
                hostComponents.launchParams()
            )
        }
    }

    private fun notifyAppletOpen() {
        // The open callback fires only for the cold_start start type.
        if (startType == "cold_start") {
            val callback = FinAppProcessClient.appletOpenCallback
            callback?.onAppletOpen(activity2, finAppInfo.appId, finAppInfo)
        }
    }

    private fun removeLoadingView() {
        host.rootLayout().removeView(host.loadingView())
    }

    /**
     * The page path is recorded with its query stripped first and its html suffix removed after
     * that.
     */
    private fun reportLaunchEvent() {
        getEventRecorder().recordLaunchEvent(
            finAppInfo.appId.orEmpty(),
            finAppInfo.appVersion.orEmpty(),
            finAppInfo.sequence,
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion.orEmpty(),
            finAppInfo.groupId.orEmpty(),
            finAppInfo.finStoreConfig.apiServer,
            finContext.appLaunchDuration,
            "",
            System.currentTimeMillis(),
            this.startType,
            this.pagePath.stripQuery().removeHtmlSuffix()
        )
    }

    companion object

}
