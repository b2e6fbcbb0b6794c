/*
 * Runs a cold launch: once created, it queues on the main thread the AppHolder launch for the home
 * activity and records a cold_start event.
 */
package com.syvonix.lib.applet.main.launch

import com.syvonix.lib.applet.main.AppHolder
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.utils.ThreadUtils

internal class ColdStartState(host: Host) : AppletStage(host) {

    override fun onCreate2() {
        super.onCreate2()
        ThreadUtils.getMainHandler().post {
            AppHolder.launch(activity2 as FinAppHomeActivity).start()
            eventQueue.record("cold_start", "")
        }
    }
}
