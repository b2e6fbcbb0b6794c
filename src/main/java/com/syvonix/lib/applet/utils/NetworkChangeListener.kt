package com.syvonix.lib.applet.utils

/** Told when the device's connection changes: connected or not, and the network type. */
interface NetworkChangeListener {
    fun onNetworkChanged(isConnected: Boolean, networkType: String)
}
