/*
 * The network state as an applet screen sees it: connected or not, and the kind of network
 * ("wifi", "4g", ..., as NetworkUtils names them).
 */
package com.syvonix.lib.applet.utils

import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.modules.common.NetworkUtils

class NetworkMonitor(private val activity: FragmentActivity) {

    fun isConnected(): Boolean = NetworkUtils.isNetworkAvailable(activity)

    fun networkType(): String = NetworkUtils.getNetworkType(activity)
}
