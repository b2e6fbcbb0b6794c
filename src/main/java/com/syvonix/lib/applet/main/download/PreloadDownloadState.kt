/*
 * Start-up step whose construction runs onCreate2 straight away.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.host.Host

internal class PreloadDownloadState(host: Host) : AppletStarterStep(host) {
    init {
        onCreate2()
    }
}
