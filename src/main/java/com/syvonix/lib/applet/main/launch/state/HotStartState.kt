/*
 * Handles relaunching an applet that is already running. After the base start event, it reports
 * launch events and signals a hot launch only when the event queue is ready or already launched.
 * Offline web applets instead need offline readiness and get a "hot_start" event in place of the
 * lifecycle callback.
 */
package com.syvonix.lib.applet.main.launch.state

import com.syvonix.lib.applet.main.host.Host

internal class HotStartState(host: Host) : BaseLaunchState(host) {

    override fun onCreate2() {
        super.onCreate2()
        handleHotStart()
    }

    private fun handleHotStart() {
        if (finAppInfo.isOfflineWeb) {
            if (eventQueue.isOfflineReady()) {
                reportLaunchEvents()
                finContext.onAppHotLaunchStart()
                eventQueue.sendEvent("hot_start", "")
            }
            return
        }

        if (eventQueue.isReady() || eventQueue.isLaunched()) {
            reportLaunchEvents()
            finContext.onAppHotLaunchStart()
            lifecycleListener?.onHotLaunch(true)
            eventQueue.setLaunched(true)
        }
    }
}
