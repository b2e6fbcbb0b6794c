/*
 * Shared base for the cold and hot launch states. onCreate2 sends the "start" event with startTime
 * after the parent's onCreate2. reportLaunchEvents sends the launch start event (with launchTime)
 * and the done event, then syncs the favorite state for the host.
 */
package com.syvonix.lib.applet.main.launch.state

import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.state.AbsFinAppletState
import com.syvonix.lib.applet.favorite.AppletFavoriteManager

abstract class BaseLaunchState(host: Host) : AbsFinAppletState(host) {

    override fun onCreate2() {
        super.onCreate2()
        host.getHostComponents().onFinAppletEvent("start", null, finAppInfo.startTime, false)
    }

    fun reportLaunchEvents() {
        hostComponents.onFinAppletEvent("launch_applet_start", null, finAppInfo.launchTime)
        hostComponents.onFinAppletEvent("launch_applet_done")
        AppletFavoriteManager.getInstanceLazy()
            .syncFavoriteState(host)
    }

}
