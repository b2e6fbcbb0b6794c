/*
 * Process starter step; construction alone runs onCreate2, adding nothing else.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.host.Host

internal class ProcessStarter(host: Host) : AppletStarterStep(host) {
    init {
        onCreate2()
    }
}
