/*
 * Start-up step that calls onCreate2 immediately during construction.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.host.Host

internal class ParallelDownloadState(host: Host) : AppletStarterStep(host) {
    init {
        onCreate2()
    }
}
