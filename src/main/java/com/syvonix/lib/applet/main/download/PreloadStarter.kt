/*
 * Starter step that calls onCreate2 immediately when it is constructed.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.host.Host

internal class PreloadStarter(host: Host) : AppletStarterStep(host) {
    init {
        onCreate2()
    }
}
