/*
 * The device's connection as the applet APIs report it: whether it is connected, the network type
 * ("wifi", "2g"..."5g", "ethernet", "unknown", "none"), and a cellular network for requests that
 * must go over mobile data.
 */
package com.syvonix.lib.applet.modules.common

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.telephony.TelephonyManager
import com.syvonix.lib.applet.client.FinAppClient
import org.json.JSONObject

/**
 * Each method reads the device's current connection afresh and keeps no state between calls.
 */
object NetworkUtils {

    private fun manager(context: Context): ConnectivityManager? =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * Gives null when there is no connectivity service, no active network, or the caller lacks the
     * network-state permission (SecurityException).
     */
    @SuppressLint("MissingPermission")
    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = manager(context) ?: return null
        return try {
            cm.getNetworkCapabilities(cm.activeNetwork)
        } catch (e: SecurityException) {
            null
        }
    }

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = manager(context) ?: return false
        // Uses the older NetworkInfo API; no manager, no active network or a SecurityException all
        // count as not connected.
        return try {
            @Suppress("DEPRECATION")
            cm.activeNetworkInfo?.isConnected == true
        } catch (e: SecurityException) {
            false
        }
    }

    /**
     * Same answer as isNetworkAvailable.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun isWifi(context: Context): Boolean {
        val caps = capabilities(context)
        // Prefers the capabilities of the active network and falls back to the older NetworkInfo
        // type only when no capabilities could be read.
        if (caps != null) return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        @Suppress("DEPRECATION")
        return manager(context)?.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }

    /**
     * false whenever the capabilities cannot be read, so a missing permission reads as not
     * cellular.
     */
    @JvmStatic
    fun isUsingCellularNetwork(context: Context): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    /** Whether the device has a cellular network it could use. */
    @JvmStatic
    fun hasCellularNetwork(context: Context): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        // true only when the SIM is ready; it does not check that mobile data is switched on or
        // connected.
        return tm.simState == TelephonyManager.SIM_STATE_READY
    }

    /** "wifi", "2g", "3g", "4g", "5g", "ethernet", "unknown" or "none". */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getNetworkType(context: Context): String {
        // Disconnected gives "none" before the type is examined.
        if (!isNetworkAvailable(context)) return "none"
        @Suppress("DEPRECATION")
        val info = manager(context)?.activeNetworkInfo ?: return "none"
        @Suppress("DEPRECATION")
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "wifi"
            ConnectivityManager.TYPE_ETHERNET -> "ethernet"
            // Mobile networks are graded by subtype: LTE gives "4g", HSPAP gives "3g", EDGE gives
            // "2g", and any subtype not listed gives "unknown".
            ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN -> "2g"
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP -> "3g"
                TelephonyManager.NETWORK_TYPE_LTE -> "4g"
                TelephonyManager.NETWORK_TYPE_NR -> "5g"
                else -> "unknown"
            }
            else -> "unknown"
        }
    }

    /** The network type for the host app's own context. */
    @JvmStatic
    fun getNetworkType(): String? = FinAppClient.application?.let { getNetworkType(it) }

    /**
     * Same string as getNetworkType(context).
     */
    @JvmStatic
    fun getNetworkName(context: Context): String? = getNetworkType(context)

    /** The connection now: connected, type, and whether it is metered. */
    @JvmStatic
    fun getCurrentStatus(context: Context): JSONObject = JSONObject()
        .put("isConnected", isNetworkAvailable(context))
        .put("networkType", getNetworkType(context))
        .put("metered", isUsingCellularNetwork(context))

    /** The weak-network report the service starts with: weak when connected over 2g or not at all. */
    @JvmStatic
    fun getWeakNetworkInfo(status: JSONObject): JSONObject {
        // optString and optBoolean fall back to "" and false, so an empty status gives weakNet
        // true; {isConnected:true, networkType:"2g"} gives true and {isConnected:true,
        // networkType:"wifi"} gives false.
        val type = status.optString("networkType")
        val connected = status.optBoolean("isConnected")
        return JSONObject()
            .put("weakNet", !connected || type == "2g")
            .put("networkType", type)
    }

    /** Asks for a cellular network; onResult gets it, or null when none becomes available. */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun requestCellularNetwork(context: Context, onResult: (Network?) -> Unit) {
        val cm = manager(context)
        // Without a connectivity service onResult is called at once, on the caller's thread.
        if (cm == null) {
            onResult(null)
            return
        }
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        try {
            // The 10_000 ms timeout makes the system call onUnavailable when no cellular network
            // appears within 10 seconds.
            cm.requestNetwork(request, object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Unregistering first stops further callbacks for this request, so onResult
                    // gets the network only once.
                    cm.unregisterNetworkCallback(this)
                    onResult(network)
                }

                override fun onUnavailable() {
                    onResult(null)
                }
            }, 10_000)
        } catch (e: Exception) {
            // A failure to file the request, such as a SecurityException from a missing
            // permission, also reports null.
            onResult(null)
        }
    }
}
