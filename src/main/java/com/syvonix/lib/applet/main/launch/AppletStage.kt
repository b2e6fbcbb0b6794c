/*
 * Common abstract base for launch stages, adding nothing to AbsFinAppletState.
 */
package com.syvonix.lib.applet.main.launch

import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.state.AbsFinAppletState

internal abstract class AppletStage(host: Host) : AbsFinAppletState(host)
