package com.syvonix.lib.applet.api.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject
import java.util.Locale

class LocalIpAddressApi(context: Context) : BaseApi(context) {

    companion object {
        private const val TAG = "NetworkModule"
    }

    override fun apis(): Array<String> {
        return arrayOf("getLocalIPAddress")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Events other than "getLocalIPAddress" are ignored, and the callback is never invoked for
        // them.
        when (event) {
            "getLocalIPAddress" -> {
                fetchLocalIpAddress(event, callback)
            }
            else -> {
            }
        }
    }

    // Converts a network prefix length into a dotted-decimal netmask.
    private fun prefixLengthToNetmask(prefixLength: Int): String {
        // Because infix shl binds looser than minus, this shifts by 32 - prefixLength. For prefix
        // 24, -1 shl 8 gives 0xFFFFFF00.
        val subnet = -0x0000_0001 shl 32 - prefixLength
        val tuple = IntArray(4)

        var a = subnet
        for (i in 0..3) {
            // Masking each byte with 0xff makes the sign fill from the arithmetic shr harmless.
            // For 0xFFFFFF00 the array becomes [0, 0, 255, 255].
            tuple[i] = a and 0xff
            a = a shr 8
        }
        // The bytes are printed highest first, so [0, 0, 255, 255] becomes 255.255.255.0.
        return "${tuple[3]}.${tuple[2]}.${tuple[1]}.${tuple[0]}"
    }

    private fun fetchLocalIpAddress(event: String, callback: ICallback) {
        var ip = "0.0.0.0"
        var subnetMask = "255.255.255.255"
        val startTime = System.currentTimeMillis()
        try {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifiManager.connectionInfo.ipAddress.run {
                // The first octet is the lowest byte. A value of 0x0501A8C0 prints as 192.168.1.5.
                ip = String.format(Locale.US, "%d.%d.%d.%d", and(0xff), shr(8).and(0xff), shr(16).and(0xff), shr(24).and(0xff))
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                wifiManager.dhcpInfo.netmask.run {
                    subnetMask =
                        String.format(Locale.US, "%d.%d.%d.%d", and(0xff), shr(8).and(0xff), shr(16).and(0xff), shr(24).and(0xff))
                }
            } else {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager.getLinkProperties(connectivityManager.activeNetwork)?.linkAddresses?.forEach {
                    if (it.address.hostAddress == ip) {
                        subnetMask = prefixLengthToNetmask(it.prefixLength)
                    }
                }
            }
        } catch (e: Exception) {
            FLog.e(TAG, "get local ip address failure", e)
            ip = "0.0.0.0"
        }
        val costTime = System.currentTimeMillis() - startTime
        val result = apiOk(event)
        result.put("cost", costTime)
        result.put("ip", ip)
        result.put("subnetMask", subnetMask)
        // Success is reported even after a failure, with the fallback values.
        callback.onSuccess(result)
    }
}
