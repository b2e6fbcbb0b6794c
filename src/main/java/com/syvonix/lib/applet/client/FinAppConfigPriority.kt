/*
 * Where a setting of the host configuration takes effect from (e.g. screenShotPriority): the
 * host's global value, the value set for the applet, or the applet's own file (app.json).
 */
package com.syvonix.lib.applet.client

object FinAppConfigPriority {
    const val GLOBAL = 0
    const val SPECIFIED = 1
    const val APPLET_FILE = 2
}
