/*
 * Restart starter step; building an instance triggers onCreate2 right away.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.host.Host

internal class RestartStarter(host: Host) : AppletStarterStep(host) {
    init {
        onCreate2()
    }
}
