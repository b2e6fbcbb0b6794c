/*
 * Start-up step that runs onCreate2 as soon as it is constructed.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.host.Host

internal class OfflineDownloadState(host: Host) : AppletStarterStep(host) {
    init {
        onCreate2()
    }
}
