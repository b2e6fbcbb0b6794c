/*
 * Gets the applet host of an applet activity, for adaptives that read it lazily.
 */
package com.syvonix.lib.applet.adaptive

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.host.AppHost

internal class AppHostFactory(private val activity: FinAppHomeActivity) : () -> AppHost {
    override fun invoke(): AppHost =
        activity.getAppHost() ?: throw IllegalStateException("The applet activity has no host yet")
}
