/*
 * Owns at most one location client for a caller and ties its life to the app host and the
 * foreground service. Every start first releases the previous client, so a new start replaces the
 * old session. The choice between the map SDK client and the external client comes from a string
 * flag. Pause and resume keep the client but report to the host whether location is in use. Both
 * stops destroy it fully.
 */
package com.syvonix.lib.applet.api.location

import android.app.Activity
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.FinAppLocationForegroundService
import com.syvonix.lib.applet.sdk.location.ILocationClient
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.lib.applet.sdk.location.model.Location

class LocationController {

    /**
     * Identity hash used as the key when telling the host this controller is using, or has stopped
     * using, location.
     */
    private val clientId = hashCode()
    private var locationClient: ILocationClient? = null
    /**
     * Set true only by startLocationWithNotify; startLocation clears it through releaseClient, so
     * isLocationStarted reports only notify sessions.
     */
    private var locationStarted: Boolean = false

    /**
     * Destroys the client, withdraws the host usage mark and stops the foreground service if the
     * client was allowed in the background. Clearing the field afterwards makes a second call do
     * nothing beyond resetting the flag.
     */
    fun releaseClient(activity: Activity) {
        locationStarted = false
        locationClient?.let {
            it.destroy()
            (activity as? FinAppHomeActivity)?.getAppHost()?.cancelUsing(clientId)
            if (it.allowBackground) {
                FinAppLocationForegroundService.stop(activity)
            }
        }
        locationClient = null
    }

    /**
     * Differs from startLocation in passing true as the second flag to the client factory and in
     * starting the foreground service once location actually begins.
     */
    fun startLocationWithNotify(
        locationClientFrom: String,
        activity: Activity,
        coordType: CoordType,
        callback: LocationCallback
    ) {
        releaseClient(activity)
        this.locationStarted = true
        val cb = object : LocationCallback {
            override fun onStartLocation() {
                (activity as? FinAppHomeActivity)?.getAppHost()?.notifyUsingLocation(clientId)
                callback.onStartLocation()
                FinAppLocationForegroundService.start(activity)
            }

            override fun onLocationResult(location: Location) {
                callback.onLocationResult(location)
            }

            override fun onFailure(message: String?) {
                callback.onFailure(message)
            }
        }

        // Any value other than "mapSdk" selects the external client.
        locationClient = if (locationClientFrom == "mapSdk") {
            createMapLocationClient(activity, false, true, true, coordType, cb)
        } else {
            createExtLocationClient(activity, false, true, true, coordType, cb)
        }
        locationClient?.startLocation()
    }

    fun pauseLocation(activity: Activity) {
        locationClient?.let {
            it.pause()
            (activity as? FinAppHomeActivity)?.getAppHost()?.cancelUsing(clientId)
        }
    }

    fun isLocationStarted(): Boolean {
        return locationStarted
    }

    fun startLocation(
        locationClientFrom: String,
        activity: Activity,
        coordType: CoordType,
        callback: LocationCallback
    ) {
        releaseClient(activity)
        val cb = object : LocationCallback {
            override fun onStartLocation() {
                (activity as? FinAppHomeActivity)?.getAppHost()?.notifyUsingLocation(clientId)
                callback.onStartLocation()
            }

            override fun onLocationResult(location: Location) {
                callback.onLocationResult(location)
            }

            override fun onFailure(message: String?) {
                callback.onFailure(message)
            }
        }

        locationClient = if (locationClientFrom == "mapSdk") {
            createMapLocationClient(activity, false, false, true, coordType, cb)
        } else {
            createExtLocationClient(activity, false, false, true, coordType, cb)
        }
        locationClient?.startLocation()
    }

    /**
     * A successful resume marks usage again. A background-enabled client that is still started
     * also restarts the foreground service, since pauseLocation withdrew the usage mark.
     */
    fun resumeLocation(activity: Activity) {
        locationClient?.let {
            if (it.resume()) {
                (activity as? FinAppHomeActivity)?.getAppHost()?.notifyUsingLocation(clientId)
            }
            if (it.allowBackground && it.isStarted) {
                (activity as? FinAppHomeActivity)?.getAppHost()?.notifyUsingLocation(clientId)
                FinAppLocationForegroundService.start(activity)
            }
        }
    }

    fun stopLocationWithCallback(
        activity: Activity,
        callback: ICallback
    ) {
        // Fails only when no client exists; a paused client is still released and reported as
        // success.
        if (locationClient == null) {
            fail(callback, "location update not enabled")
            return
        }
        releaseClient(activity)

        callback.onSuccess(null)
    }

    fun stopLocation(
        activity: Activity
    ) {
        releaseClient(activity)
    }
}
