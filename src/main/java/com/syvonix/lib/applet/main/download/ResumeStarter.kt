/*
 * Resume starter step whose constructor immediately invokes the inherited onCreate2.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.host.Host

internal class ResumeStarter(host: Host) : AppletStarterStep(host) {
    init {
        onCreate2()
    }
}
