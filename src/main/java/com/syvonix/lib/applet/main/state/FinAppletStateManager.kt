/*
 * Drives an applet host through its launch lifecycle by holding one current state object and
 * replacing it at each step. Each transition method builds the next stage for the shared host,
 * logs the old-to-new move through logAppletStatus, stores the stage in state and then calls its
 * onCreate2 so the stage does its work. The three boolean flags are set as the service, page and
 * result stages are entered. A main-looper timer armed by scheduleTimeout reads the flags and
 * forces a failure state if neither load flag is set in time.
 */
package com.syvonix.lib.applet.main.state

import android.os.Handler
import android.os.Looper

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.backgroundfetch.BackgroundFetchInitializer
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.jsbridge.JsBridge
import com.syvonix.lib.applet.main.event.AppletEventCallback
import com.syvonix.lib.applet.main.host.ComponentHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.download.CheckUpdateState
import com.syvonix.lib.applet.main.download.LocalAppletStarter
import com.syvonix.lib.applet.main.download.NormalDownloadState
import com.syvonix.lib.applet.main.download.OfflineDownloadState
import com.syvonix.lib.applet.main.download.ParallelDownloadState
import com.syvonix.lib.applet.main.download.PreloadDownloadState
import com.syvonix.lib.applet.main.download.PreloadStarter
import com.syvonix.lib.applet.main.download.ProcessStarter
import com.syvonix.lib.applet.main.download.ReloadStarter
import com.syvonix.lib.applet.main.download.RemoteAppletStarter
import com.syvonix.lib.applet.main.download.ResumeStarter
import com.syvonix.lib.applet.main.download.RestartStarter
import com.syvonix.lib.applet.main.launch.init.HostInitStage
import com.syvonix.lib.applet.main.launch.AppletInfoStage
import com.syvonix.lib.applet.main.launch.ColdStartState as ColdStartStage
import com.syvonix.lib.applet.main.launch.PageLaunchStage
import com.syvonix.lib.applet.main.launch.ServiceLoadStage
import com.syvonix.lib.applet.main.launch.ServiceReadyStage
import com.syvonix.lib.applet.main.launch.WindowDecorStage
import com.syvonix.lib.applet.main.result.ErrorPageState
import com.syvonix.lib.applet.main.result.FailureState
import com.syvonix.lib.applet.main.result.SuccessState
import com.syvonix.lib.applet.main.launch.state.ColdStartState
import com.syvonix.lib.applet.main.launch.state.HotStartState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.ext.isFinishingOrDestroyed
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log.logAppletStatus
import com.syvonix.lib.applet.page.PageCore

/**
 * Keeps the host passed in and hands it to every stage it creates, so all stages work on the same
 * host.
 */
class FinAppletStateManager(private val host: Host) : AppletLoadView {

    /**
     * Null when no timeout is armed; scheduleTimeout creates a new main-looper Handler each time
     * and cancelTimeout clears it.
     */
    private var timeoutHandler: Handler? = null

    /**
     * Volatile so a write on one thread is seen by readers on another, such as the delayed timeout
     * check on the main thread. It starts at HostInitStage, and the setter logs the name of every
     * newly assigned state.
     */
    @Volatile
    override var state: FinAppletState = HostInitStage(host)
        set(value) {
            field = value
            FLog.d(
                TAG,
                "currentFinAppletState is ${field.name}"
            )
        }

    /**
     * Set by onServiceReady; together with isServiceLoaded it keeps the pending timeout from
     * failing the launch.
     */
    override var isPageLoaded = false
    /**
     * Set true once a success, failure or page-failure state is entered; this class never sets it
     * back to false.
     */
    override var isPageStarted = false
    /**
     * Set by startService; the timeout callback reads it alongside isPageLoaded.
     */
    override var isServiceLoaded = false

    init {
        FLog.d(
            TAG,
            "currentFinAppletState is ${state.name}"
        )
    }

    /**
     * Removes every pending callback on the handler and drops it; when no timeout is armed the
     * call does nothing.
     */
    override fun cancelTimeout() {
        timeoutHandler?.removeCallbacksAndMessages(null)
        timeoutHandler = null
    }

    /**
     * The move is logged while the old state is still current, then the new state is stored before
     * onCreate2 runs, so anything onCreate2 does that reads state already sees HotStartState.
     */
    override fun enterHotStart() {
        val hotStartState = HotStartState(host)
        logAppletStatus(host.appId, state, hotStartState)
        state = hotStartState
        hotStartState.onCreate2()
    }

    // Fails the launch if neither the service nor the page has loaded within 10 seconds
    override fun scheduleTimeout() {
        val appInfo = host.finAppInfo
        // Only applets and components get a timeout; any other app kind returns without arming
        // one.
        if (!appInfo.isApplet && !appInfo.isComponent) {
            return
        }
        // No timer is armed once the launch has already failed.
        if (state is FailureState) {
            return
        }

        // Clears an earlier timer so that repeated calls leave at most one timeout pending.
        timeoutHandler?.removeCallbacksAndMessages(null)
        timeoutHandler = Handler(Looper.getMainLooper()).apply {
            postDelayed({
                val activity = host.activity
                // The conditions are checked again when the 10000 ms delay ends, because during
                // the wait the activity may have closed, a load flag may have been set, or a
                // failure may have been entered.
                if (!activity.isFinishing && !activity.isDestroyed && !isServiceLoaded && !isPageLoaded && state !is FailureState) {
                    FLog.e(TAG, "service load timeout!")
                    var appContext = activity
                    appContext.let {
                        var timeoutMsg = it.getString(R.string.fin_applet_service_timeout)
                        // isLoadFailure is false here; enterFailure itself ignores the call if a
                        // failure state is already current.
                        enterFailure(
                            Error(
                                13010,
                                "",
                                timeoutMsg
                            ), false
                        )
                    }
                }
            }, (10 * 1000).toLong())
        }
    }

    /**
     * Enters LocalAppletStarter; startNormalDownload and startRemoteApplet follow the same build,
     * log, assign and onCreate2 order with their own stage classes.
     */
    override fun startDirectDownload(finAppletEventCallback: AppletEventCallback) {
        val localAppletStarter = LocalAppletStarter(host, finAppletEventCallback)
        logAppletStatus(host.appId, state, localAppletStarter)
        state = localAppletStarter
        localAppletStarter.onCreate2()
    }

    override fun startNormalDownload(finAppletEventCallback: AppletEventCallback) {
        val normalDownloadState = NormalDownloadState(host, finAppletEventCallback)
        logAppletStatus(host.appId, state, normalDownloadState)
        state = normalDownloadState
        normalDownloadState.onCreate2()
    }

    override fun transitionState(event: String) {
        FLog.d(
            TAG,
            "transitionState event=$event"
        )

        // Maps a progress event string to a download-phase state; for example "unzip_applet_start"
        // gives OfflineDownloadState. An unknown event maps to the current state object itself.
        val newState = when (event) {
            "get_applet_info_start" -> RestartStarter(host)
            "unzip_sub_package_start" -> ParallelDownloadState(host)
            "unzip_applet_start" -> OfflineDownloadState(host)
            "unzip_framework_start" -> PreloadDownloadState(host)
            "get_framework_info_start" -> ReloadStarter(host)
            "download_applet_start" -> PreloadStarter(host)
            "download_sub_package_start" -> ResumeStarter(host)
            "download_framework_start" -> ProcessStarter(host)
            else -> state
        }

        // An unknown event leaves state untouched because newState is the same object. Unlike the
        // other transitions, no onCreate2 is called here; the state is only logged and stored.
        if (state != newState) {
            logAppletStatus(host.appId, state, newState)
            state = newState
        }
    }

    /**
     * Starts from a cached FinApplet through AppletInfoStage and passes the callback along;
     * startCheckUpdate takes the same inputs but enters CheckUpdateState.
     */
    override fun startWithCache(localApplet: FinApplet, finAppletEventCallback: AppletEventCallback) {
        val appletInfoStage = AppletInfoStage(host, localApplet, finAppletEventCallback)
        logAppletStatus(host.appId, state, appletInfoStage)
        state = appletInfoStage
        appletInfoStage.onCreate2()
    }

    override fun startLaunch() {
        // Any backgroundFetchPeriod other than 0 triggers a pre-fetch before the first launch
        // stage is entered.
        if (host.finAppConfig.backgroundFetchPeriod != 0) {
            BackgroundFetchInitializer().executePreFetch(host)
        }
        // Games start with ColdStartStage; every other app starts with ServiceLoadStage.
        val toState: AbsFinAppletState = if (host.finAppInfo.isGame) {
            ColdStartStage(host)
        } else {
            ServiceLoadStage(host)
        }

        logAppletStatus(host.appId, state, toState)
        state = toState

        toState.onCreate2()
    }

    override fun onServiceReady(jsEventListener: JsBridge, token: String?) {
        // Does nothing once the activity is finishing or destroyed, so no stage is created and the
        // timer is left as it is.
        if (host.activity.isFinishingOrDestroyed()) {
            return
        }

        val serviceReadyStage = ServiceReadyStage(host, jsEventListener, token)
        logAppletStatus(host.appId, state, serviceReadyStage)
        state = serviceReadyStage
        serviceReadyStage.onCreate2()

        // The page is marked loaded and the timer stopped only after the stage's onCreate2 has
        // returned.
        isPageLoaded = true
        cancelTimeout()
    }

    override fun startPageLoad(isIndependent: Boolean) {
        val pageLoadStage = PageLaunchStage(host, isIndependent)
        logAppletStatus(host.appId, state, pageLoadStage)
        state = pageLoadStage
        pageLoadStage.onCreate2()
    }

    override fun enterColdStart(throwable: Error?) {
        val coldStartState = ColdStartState(host, throwable)

        logAppletStatus(host.appId, state, coldStartState)
        state = coldStartState

        coldStartState.onCreate2()
    }

    override fun startRemoteApplet(finAppletEventCallback: AppletEventCallback) {
        val remoteAppletStarter = RemoteAppletStarter(host, finAppletEventCallback)
        logAppletStatus(host.appId, state, remoteAppletStarter)
        state = remoteAppletStarter
        remoteAppletStarter.onCreate2()
    }

    override fun startCheckUpdate(localApplet: FinApplet, finAppletEventCallback: AppletEventCallback) {
        val checkUpdateState = CheckUpdateState(host, localApplet, finAppletEventCallback)
        logAppletStatus(host.appId, state, checkUpdateState)
        state = checkUpdateState
        checkUpdateState.onCreate2()
    }

    override fun startService(jsEventListener: JsBridge, token: String?) {
        if (host.activity.isFinishingOrDestroyed()) {
            return
        }

        val serviceStartState = WindowDecorStage(host, jsEventListener, token)
        logAppletStatus(host.appId, state, serviceStartState)
        state = serviceStartState
        serviceStartState.onCreate2()

        // Marks the service as loaded so the pending timeout can no longer fail the launch, then
        // cancels it.
        isServiceLoaded = true
        cancelTimeout()
    }

    override fun enterSuccess(startType: String, pagePath: String) {
        // Component hosts are told their content has loaded before the success state is entered.
        if (host is ComponentHost) {
            host.componentCallback?.onContentLoaded()
        }

        val successState = SuccessState(host, startType, pagePath)
        logAppletStatus(host.appId, state, successState)
        state = successState
        successState.onCreate2()

        isPageStarted = true
    }

    override fun enterFailure(error: Error, isLoadFailure: Boolean) {
        // Duplicate failures are dropped: the first error wins, and later ones, including a late
        // timeout, return here.
        if (state is FailureState) {
            return
        }

        val failureState = FailureState(host, error, isLoadFailure)
        logAppletStatus(host.appId, state, failureState)
        state = failureState
        failureState.onCreate2()

        isPageStarted = true
    }

    override fun enterPageFailure(pageCore: PageCore, error: Error) {
        // ErrorPageState is given the state it replaces instead of the host, so it is built from
        // whichever stage was current when the page failed.
        val pageFailureState = ErrorPageState(state, pageCore, error)
        logAppletStatus(host.appId, state, pageFailureState)
        state = pageFailureState
        pageFailureState.onCreate2()

        isPageStarted = true
    }

    companion object {
        private const val TAG = "FinAppletStateManager"
    }
}
