/*
 * Function object that builds a fresh NetworkMonitor for the held activity on every call, never
 * caching one.
 */
package com.syvonix.lib.applet.main.host

import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.utils.NetworkMonitor

internal class ActivityHelperFactory(private val activity: FragmentActivity) : () -> NetworkMonitor {
    override fun invoke(): NetworkMonitor {
        return NetworkMonitor(activity)
    }
}
