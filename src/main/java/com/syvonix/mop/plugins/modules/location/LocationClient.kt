/*
 * Obtains device position fixes through the Android LocationManager and delivers them to a
 * LocationCallback, either as one result or as a stream. startLocation registers a shared listener
 * on the network provider and, when high accuracy or continuous updates are wanted, also on GPS.
 * Every fix is ranked with isBetterLocation so that lastLocation keeps the best one seen. In
 * single-update mode the listener stops after the first acceptable fix, or a 25-second timeout
 * reports lastLocation or falls back to the providers' last known positions. stopLocation
 * unregisters the listener and cancels the pending timeout, and convertLocation turns Android
 * fixes into the SDK model, converting coordinates when a target type was given.
 */
package com.syvonix.mop.plugins.modules.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.location.AbstractLocationClient
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.Coordinate
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.mop.plugins.R
import java.util.Locale

internal class LocationClient(
        private val context: Context,
        singleUpdate: Boolean,
        allowBackground: Boolean,
        highAccuracy: Boolean,
        coordType: CoordType?,
        callback: LocationCallback
) : AbstractLocationClient(singleUpdate, allowBackground, highAccuracy, coordType, callback) {

    /**
     * Resolved on first use; it stays null when the service is missing or is not a
     * LocationManager, which startLocation reports as a failure.
     */
    private val locationManager: LocationManager? by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    private val handler = Handler()
    /**
     * Best fix of the current session, reset by startLocation; the timeout and the single-update
     * GPS path report this instead of the newest fix.
     */
    private var lastLocation: Location? = null
    /**
     * Posted only in single-update mode; it runs 25 seconds after start unless stopLocation has
     * removed it first.
     */
    private val timeoutRunnable = object : Runnable {
        override fun run() {
            stopLocation()
            if (lastLocation != null) {
                FLog.d(TAG, "定位超时，取最优结果返回")
                callback.onLocationResult(convertLocation(lastLocation!!))
            } else {
                FLog.d(TAG, "定位超时，从LastKnownLocation取结果")
                // Reached only after startLocation registered a provider, so locationManager is
                // non-null here.
                callbackLastKnownLocation(locationManager!!)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun startLocation() {
        if (locationManager == null) {
            FLog.e(TAG, "location service is null!")
            callback.onFailure("location service is null!")
            return
        }
        // Clears any fix from an earlier session so the ranking starts fresh.
        lastLocation = null
        var supported = false
        // The network provider is polled every 1000 ms with no minimum distance; supported records
        // that at least one provider was registered, so onStartLocation fires only once.
        if (locationManager!!.allProviders.contains(LocationManager.NETWORK_PROVIDER)) {
            supported = true
            onStartLocation()
            locationManager!!.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 1000, 0F, locationListener
            )
        }
        // GPS is added only for high accuracy or continuous updates, so a single low-accuracy
        // request uses the network provider alone.
        if (highAccuracy || !singleUpdate) {
            if (locationManager!!.allProviders.contains(LocationManager.GPS_PROVIDER)) {
                if (!supported) {
                    onStartLocation()
                }
                supported = true
                val minTime: Long
                // A single request polls GPS every 2 s, a continuous one every 1 s.
                if (singleUpdate) {
                    minTime = 2000
                } else {
                    minTime = 1000
                }
                locationManager!!.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, minTime, 0F, locationListener
                )
            }
        }

        // Example: on a device with neither provider nothing is registered, so onFailure is sent
        // and no timeout is posted.
        if (supported) {
            if (singleUpdate) {
                handler.postDelayed(timeoutRunnable, 25000)
            }
        } else {
            callback.onFailure("all location providers not supported!")
        }
    }

    @SuppressLint("MissingPermission")
    override fun stopLocation() {
        // Unregisters the listener and drops the pending timeout so that no result arrives after
        // stopping.
        super.stopLocation()
        locationManager?.removeUpdates(locationListener)
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Counts location as enabled when either provider is switched on; it is used only to choose
     * the failure message.
     */
    private fun isLocationEnabled(locationManager: LocationManager): Boolean {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @SuppressLint("MissingPermission")
    private fun callbackLastKnownLocation(locationManager: LocationManager) {
        var networkLocation: Location? = null
        // Each provider is read in its own try, so an exception from one still lets the other be
        // used.
        try {
            networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            FLog.d(TAG, "callbackLastKnownLocation networkLocation:$networkLocation")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        var gpsLocation: Location? = null
        try {
            gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            FLog.d(TAG, "callbackLastKnownLocation gpsLocation:$gpsLocation")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        if (networkLocation == null && gpsLocation == null) {
            FLog.d(TAG, "callbackLastKnownLocation failure!")
            // With no cached fix, the user-facing hint is sent only when both providers are off;
            // otherwise onFailure is called with no message.
            if (!isLocationEnabled(locationManager)) {
                val tips = context.getString(R.string.fin_mop_plugins_open_location_service_tip)
                FLog.d(TAG, tips)
                callback.onFailure(tips)
            } else {
                callback.onFailure()
            }
            return
        }

        var bestLocation: Location
        if (networkLocation == null) {
            bestLocation = gpsLocation!!
        } else if (gpsLocation == null) {
            bestLocation = networkLocation
        } else {
            // When both caches hold a fix, isBetterLocation decides, and the GPS fix wins whenever
            // the network fix is not ranked better.
            bestLocation = if (isBetterLocation(networkLocation, gpsLocation)) {
                networkLocation
            } else {
                gpsLocation
            }
        }
        FLog.d(TAG, "callbackLastKnownLocation bastLocation:$bestLocation")
        callback.onLocationResult(convertLocation(bestLocation))
    }

    /**
     * Missing accuracy, altitude, speed or vertical accuracy become 0; vertical accuracy also
     * needs API 26 (O) or later.
     */
    private fun convertLocation(location: Location): com.syvonix.lib.applet.sdk.location.model.Location {
        val horizontalAccuracy: Float
        val altitude: Double
        val speed: Float

        if (location.hasAccuracy()) {
            horizontalAccuracy = location.accuracy
        } else {
            horizontalAccuracy = 0.0f
        }

        if (location.hasAltitude()) {
            altitude = location.altitude
        } else {
            altitude = 0.0
        }

        if (location.hasSpeed()) {
            speed = location.speed
        } else {
            speed = 0.0f
        }

        val verticalAccuracyMeter: Double = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && location.hasVerticalAccuracy()
        ) {
            location.verticalAccuracyMeters.toDouble()
        } else {
            0.0
        }

        // Android fixes are taken as WGS84; with a null coordType the coordinates pass through
        // unchanged.
        val coordinate = Coordinate(location.latitude, location.longitude).run {
            val targetCoordType = coordType
            if (targetCoordType == null) {
                return@run this
            }
            return@run convertCoordinate(this, CoordType.WGS84, targetCoordType)
        }

        // The type label is the lowercased name of coordType, or "wgs84" when coordType is null;
        // horizontal accuracy fills both the third accuracy argument and the last one.
        return com.syvonix.lib.applet.sdk.location.model.Location(
            coordType?.name?.lowercase(Locale.getDefault()) ?: "wgs84",
            coordinate.latitude,
            coordinate.longitude,
            horizontalAccuracy.toDouble(),
            altitude,
            speed,
            verticalAccuracyMeter,
            horizontalAccuracy.toDouble()
        )
    }


    /**
     * One listener instance serves both providers, so the single removeUpdates call in
     * stopLocation detaches it from both.
     */
    private val locationListener = object : LocationListener {

        override fun onLocationChanged(location: Location?) {

            FLog.d(
                TAG,
                "locationResult: provider:${location?.provider}" +
                        ", latitude:${location?.latitude}" +
                        ", longitude:${location?.longitude}" +
                        ", accuracy:${location?.accuracy}" +
                        ", altitude:${location?.altitude}" +
                        ", speed:${location?.speed}" +
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ", verticalAccuracyMeters:${location?.verticalAccuracyMeters}"
                        } else ""
            )

            if (location == null) {
                return
            }

            // isBetterLocation returns true when lastLocation is null, so after this step
            // lastLocation is never null and the !! uses below hold.
            if (isBetterLocation(location, lastLocation)) {
                lastLocation = location
            }

            // When a GPS fix loses the ranking to a kept non-GPS fix, its altitude, speed and
            // vertical accuracy are copied onto that kept fix.
            if (location.provider == LocationManager.GPS_PROVIDER
                && lastLocation!!.provider != LocationManager.GPS_PROVIDER
            ) {
                lastLocation!!.run {
                    if (location.hasAltitude()) {
                        altitude = location.altitude
                    }
                    if (location.hasSpeed()) {
                        speed = location.speed
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && location.hasVerticalAccuracy()
                    ) {
                        verticalAccuracyMeters = location.verticalAccuracyMeters
                    }
                }
            }

            // Continuous mode reports the best fix on every update and never stops itself.
            if (!singleUpdate) {
                callback.onLocationResult(convertLocation(lastLocation!!))
                return
            }
            // For a high-accuracy single request with GPS available, network fixes only update
            // lastLocation. The session ends on the first GPS fix with reported accuracy under 30
            // m: 12 m stops it, while 45 m keeps waiting for more updates or the timeout. The
            // reported value is lastLocation, which may still be a network fix that ranked better.
            if (highAccuracy && locationManager!!.allProviders.contains(LocationManager.GPS_PROVIDER)) {
                if (location.provider == LocationManager.GPS_PROVIDER) {
                    if (location.hasAccuracy() && location.accuracy < 30) {
                        FLog.d(TAG, "onLocationChanged，高精度模式定位，GPS定位成功，终止定位")
                        stopLocation()
                        callback.onLocationResult(convertLocation(lastLocation!!))
                    }
                }
                return
            }

            // The remaining single-update cases, low accuracy or no GPS provider, end on the very
            // first fix and report that fix itself instead of lastLocation.
            if (!highAccuracy) {
                FLog.d(TAG, "onLocationChanged，非高精度模式定位，定位成功，终止定位")
            } else {
                FLog.d(TAG, "onLocationChanged，高精度模式定位，设备不支持GPS定位，网络定位成功，终止定位")
            }
            stopLocation()
            callback.onLocationResult(convertLocation(location))
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(s: String?, i: Int, bundle: Bundle?) {
        }

        override fun onProviderEnabled(s: String?) {
        }

        override fun onProviderDisabled(s: String?) {
        }
    }

    companion object {
        private const val TAG = "LocationClient"

    }

}
