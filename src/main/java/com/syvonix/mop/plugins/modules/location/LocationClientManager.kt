/*
 * Starts one-shot, foreground-only location requests for a host and tracks them until each
 * finishes. requestLocation wraps the caller's callback: the start tells an AppHost that location
 * is in use, and a result or failure removes the client from the list and releases that use.
 * destroyAll destroys any clients still running and also releases the use. All clients share one
 * hostId, the manager's hash code, when talking to the host.
 */
package com.syvonix.mop.plugins.modules.location

import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.lib.applet.sdk.location.model.Location

class LocationClientManager(
    private val host: Host
) {

    private val hostId = hashCode()
    private val locationClients: MutableList<LocationClient> by lazy { mutableListOf<LocationClient>() }


    private fun notifyHostUsing() {
        if (host is AppHost) {
            host.notifyUsingLocation(hostId);
        }
    }

    private fun cancelHostUsing() {
        if (host is AppHost) {
            host.cancelUsing(hostId);
        }
    }

    fun requestLocation(
            highAccuracy: Boolean,
            coordType: CoordType,
            callback: LocationCallback
    ) {
        var locationClient: LocationClient? = null

        val locationCallbackWrapper = object : LocationCallback {
            override fun onStartLocation() {
                callback.onStartLocation()
                notifyHostUsing()
            }

            override fun onFailure(message: String?) {
                // locationClient is assigned before startLocation runs, so this removal finds it
                // even when startLocation fails at once.
                locationClients.remove(locationClient)
                callback.onFailure(message)
                cancelHostUsing()
            }

            override fun onLocationResult(location: Location) {
                locationClients.remove(locationClient)
                callback.onLocationResult(location)
                cancelHostUsing()
            }
        }
        locationClient = LocationClient(
                context = host.activity,
                singleUpdate = true,
                allowBackground = false,
                highAccuracy = highAccuracy,
                coordType = coordType,
                callback = locationCallbackWrapper
        )
        locationClients.add(locationClient)
        locationClient.startLocation()
    }

    fun destroyAll() {
        locationClients.forEach {
            it.destroy()
        }
        locationClients.clear()
        cancelHostUsing()
    }
}
