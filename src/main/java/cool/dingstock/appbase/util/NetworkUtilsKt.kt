/*
 * These checks look only at the default active network from ConnectivityManager and test its
 * transport type in NetworkCapabilities. Each returns false when there is no active network or its
 * capabilities are unavailable. A cellular link kept up in the background while Wi-Fi is the
 * default network still makes isCellularConnected return false.
 */
package cool.dingstock.appbase.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 是否连接到data网络
 */
fun Context.isCellularConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // activeNetwork needs API 23 and the ACCESS_NETWORK_STATE permission.
    val network = connectivityManager.activeNetwork

    if (network != null) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            }
        }
    }

    return false
}

/**
 * 是否连接到wifi
 */
fun Context.isWifiConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val network = connectivityManager.activeNetwork

    if (network != null) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            }
        }
    }

    return false
}

/**
 * 是否有WiFi或者移动数据连接
 */
fun Context.isMobileOrWifiConnected(): Boolean {
    // Goes through applicationContext, unlike the two checks above; the system service and result
    // are the same.
    val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val network = connectivityManager.activeNetwork

    if (network != null) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        if (networkCapabilities != null) {
            // Either transport is enough; an ethernet-only or other-transport network yields
            // false.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
                return true
            }
        }
    }

    return false
}
