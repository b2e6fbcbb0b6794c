/*
 * Stage that fires its own creation hook as soon as it is built for a host.
 */
package com.syvonix.lib.applet.main.launch.init

import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.state.AbsFinAppletState

class HostInitStage(host: Host) : AbsFinAppletState(host) {
    init {
        onCreate()
    }

}
