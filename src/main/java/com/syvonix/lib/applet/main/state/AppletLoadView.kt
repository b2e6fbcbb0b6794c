/*
 * The load state machine of one applet as the rest of the runtime drives it: the current state,
 * what is loaded so far, and one call per transition (download, cached start, service, page,
 * success, failure...).
 */
package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.jsbridge.JsBridge
import com.syvonix.lib.applet.main.event.AppletEventCallback
import com.syvonix.lib.applet.main.result.FailureState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.page.PageCore

interface AppletLoadView {
    var state: FinAppletState
    var isPageLoaded: Boolean
    var isPageStarted: Boolean
    var isServiceLoaded: Boolean

    fun cancelTimeout()
    fun enterHotStart()
    fun scheduleTimeout()
    fun startDirectDownload(finAppletEventCallback: AppletEventCallback)
    fun startNormalDownload(finAppletEventCallback: AppletEventCallback)
    fun transitionState(event: String)
    fun startWithCache(localApplet: FinApplet, finAppletEventCallback: AppletEventCallback)
    fun startLaunch()
    fun onServiceReady(jsEventListener: JsBridge, token: String?)
    fun startPageLoad(isIndependent: Boolean)
    fun enterColdStart(throwable: Error?)
    fun startRemoteApplet(finAppletEventCallback: AppletEventCallback)
    fun startCheckUpdate(localApplet: FinApplet, finAppletEventCallback: AppletEventCallback)
    fun startService(jsEventListener: JsBridge, token: String?)
    fun enterSuccess(startType: String, pagePath: String)
    fun enterFailure(error: Error, isLoadFailure: Boolean)
    fun enterPageFailure(pageCore: PageCore, error: Error)

    /** The state the applet is in now. */
    fun getCurrentState(): FinAppletState = state

    /** A failed launch goes to the failure state. */
    fun onLaunchError(error: Error, isLoadFailure: Boolean) = enterFailure(error, isLoadFailure)

    /** Whether the applet got far enough that leaving the screen must wait for it (its page started). */
    fun waitForEnterForeground(): Boolean = isPageStarted

    /** Stops waiting for the load (no more timeout). */
    fun cancel() = cancelTimeout()

    /** A failed applet is built again from scratch when it is opened again. */
    fun shouldRecreate(): Boolean = state is FailureState

    /** The applet was opened again with new info: it starts hot. */
    fun onReloaded() = enterHotStart()

    /** Opens the applet from info the server gives for an encrypted (crypt) start request. */
    fun downloadCryptApplet(finAppletEventCallback: AppletEventCallback) = startRemoteApplet(finAppletEventCallback)

    /** Opens the applet from the info it was started with, downloading its package. */
    fun downloadDirectApplet(finAppletEventCallback: AppletEventCallback) = startDirectDownload(finAppletEventCallback)

    /** Fetches the applet's info and package from its store. */
    fun downloadNormalApplet(finAppletEventCallback: AppletEventCallback) = startNormalDownload(finAppletEventCallback)

    /** Opens the stored copy (AppletInfoStage: fetches its framework first when missing). */
    fun loadCachedApplet(localApplet: FinApplet, finAppletEventCallback: AppletEventCallback) =
        startWithCache(localApplet, finAppletEventCallback)

    /** A load error: with withBack a dialog (its button leaves), else the failure page. */
    fun onLoadError(error: Error, withBack: Boolean) = enterFailure(error, withBack)
}
