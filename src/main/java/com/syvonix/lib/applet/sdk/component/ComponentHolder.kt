/*
 * Wraps a component's view and finds its ComponentHost through the child with id hostContainer.
 * Activity results are forwarded to that host, and destroy tears it down.
 */
package com.syvonix.lib.applet.sdk.component

import android.content.Intent
import android.view.View
import android.view.ViewGroup

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.host.ComponentHost
import com.syvonix.lib.applet.modules.ext.isFinishingOrDestroyed

class ComponentHolder(val view: View) {

    fun destroy() {
        findHost()?.let { host ->
            if (host.activity.isFinishingOrDestroyed()) {
                // If the host's activity is finishing or destroyed, this returns without releasing
                // the host or detaching the view.
                return
            } else {
                host.release()
                host.removeHostView()
            }
        }
        (view.parent as? ViewGroup)?.removeView(view)
    }

    private fun findHost() = view.findViewById<Host.HostContainer>(R.id.hostContainer)?.host as? ComponentHost

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        findHost()?.onActivityResult(requestCode, resultCode, data)
    }

}
