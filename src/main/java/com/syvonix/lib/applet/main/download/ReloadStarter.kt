/*
 * Reload starter step that runs onCreate2 from its init block.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.host.Host

internal class ReloadStarter(host: Host) : AppletStarterStep(host) {
    init {
        onCreate2()
    }
}
