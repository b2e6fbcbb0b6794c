/*
 * Two Context extensions that tell whether the active network uses cellular or Wi-Fi, by checking
 * the transports in its capabilities; either answers false when there is no active network or no
 * capabilities.
 */
package cool.dalrora.appbase.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

//判断是手机流量
fun Context.isCellularConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    connectivityManager.getNetworkCapabilities(network)?.let {
        return it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }
    return false
}

//判断是WIFI
fun Context.isWifiConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    connectivityManager.getNetworkCapabilities(network)?.let {
        // Each function asks about one transport only, so both can answer true for a network that
        // lists both.
        return it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
    return false
}
