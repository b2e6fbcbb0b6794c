/*
 * The load state machine as the launch stages report to it: a start or page result moves it to
 * success, a page error to the page-failure state, an error to failure; the ready flags are its
 * service and page flags.
 */
package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore

class LaunchEventQueue(private val stateManager: FinAppletStateManager) {

    /** The applet started (startType "cold_start"/"hot_start") on page. */
    fun enqueueEvent(startType: String, page: String) = stateManager.enterSuccess(startType, page)

    fun sendEvent(startType: String, page: String) = stateManager.enterSuccess(startType, page)

    fun record(startType: String, page: String) = stateManager.enterSuccess(startType, page)

    internal fun enqueueError(pageCore: PageCore, error: Error) = stateManager.enterPageFailure(pageCore, error)

    fun enqueueError(error: Error, isLoadFailure: Boolean) = stateManager.enterFailure(error, isLoadFailure)

    /** The service (offline part) is loaded. */
    fun isOfflineReady(): Boolean = stateManager.isServiceLoaded

    fun isReady(): Boolean = stateManager.isPageLoaded

    fun isLaunched(): Boolean = stateManager.isPageStarted

    fun setLaunched(launched: Boolean) {
        stateManager.isPageStarted = launched
    }

    /** Records the launch of applet with its start parameters. */
    fun reportLaunch(applet: FinApplet, launchParams: String) {
        FLog.d("LaunchEventQueue", "launch of ${applet.id} ${applet.version} ($launchParams)")
    }
}
