/*
 * Receives the connectivity-change broadcast and tells its listener whether the device is
 * connected and over which network type ("wifi", "4g"..., "none").
 */
package com.syvonix.lib.applet.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.syvonix.lib.applet.modules.common.NetworkUtils

class NetworkChangeReceiver : BroadcastReceiver() {
    private var listener: NetworkChangeListener? = null

    fun setNetworkChangeListener(listener: NetworkChangeListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        val connected = NetworkUtils.isNetworkAvailable(context)
        listener?.onNetworkChanged(connected, if (connected) NetworkUtils.getNetworkType(context) else "none")
    }
}
