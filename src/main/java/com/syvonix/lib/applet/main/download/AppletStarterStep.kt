/*
 * Shared base for starter steps, adding nothing to AbsFinAppletState's behaviour.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.state.AbsFinAppletState

internal abstract class AppletStarterStep(host: Host) : AbsFinAppletState(host) {
}
