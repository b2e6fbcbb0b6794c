/*
 * Single-shot coarse location lookup on the platform LocationManager. start picks a provider and
 * asks for one update on the main looper. The shared listener then reverse-geocodes the fix before
 * reporting it. start returns early through onLocationError on failure. onDestroy clears the
 * shared manager, listener and geocoder fields.
 */
package cool.dalrora.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

class DcLocationClient : ILocation {
  var locationManager: LocationManager? = null
  var geocoder: Geocoder? = null
    private var listener: OnLocationResultListener? = null

    /**
     * Callers must already hold a location permission; the platform rejects the request otherwise.
     */
    @SuppressLint("MissingPermission")
    override fun start(context: Context, listener: OnLocationResultListener) {
        this.listener = listener
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManager == null) {
            listener.onLocationError(LocationErr.INIT_FAIL)
            return
        }
        locationManager?.also { manager ->

            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_COARSE              //粗略精度
            criteria.isAltitudeRequired = false              //不获取海拔信息
            criteria.isBearingRequired = false               //不获取方位信息
            criteria.powerRequirement = Criteria.POWER_LOW

            criteria.isCostAllowed = false

            // With enabledOnly set to true, only currently enabled providers are considered; null
            // means none matches these low-power coarse criteria.
            var provider: String? = manager.getBestProvider(criteria, true)


            if (provider == null) {                           //未获得候选provider
                val providers = manager.getProviders(true)
                Log.d("Location", "providers " + providers.size)
                if (providers.isEmpty()) {
                    listener.onLocationError(LocationErr.EMPTY_PROVIDER)
                    return
                }
                providers.forEach {
                    Log.d("Location", "provider $it")
                }
                provider = when {
                    providers.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
                    providers.contains(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
                    else -> ""                //都不支持，无法定位
                }
            }
            // provider cannot be null here because every branch assigns a String, so only the
            // empty fallback reaches this error.
            if (provider.isEmpty()) {
                listener.onLocationError(LocationErr.EMPTY_PROVIDER)
                return
            }
            geocoder = Geocoder(context)
            // Clearing earlier requests first stops repeated start calls from stacking updates on
            // the same listener.
            manager.removeUpdates(locationListener)
            // Delivers one fix to locationListener on the main thread.
            manager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper())
        }
    }

    private var locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Geocoding runs on a worker thread and the result is reported on the main thread. The
            // location itself is always passed through, and only the address may be null.
            Thread {
                val address = location.lookupAddress()
                Handler(Looper.getMainLooper()).post {
                    listener?.onLocationResult(location, address?.second)
                }
            }.start()
        }

        override fun onProviderDisabled(provider: String) {
            super.onProviderDisabled(provider)
        }

        override fun onProviderEnabled(provider: String) {
            super.onProviderEnabled(provider)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
            super.onStatusChanged(provider, status, extras)
        }
    }

    /**
     * A null receiver gives a pair of nulls instead of throwing.
     */
    private fun Location?.lookupAddress(): Pair<Location?, Address?> = this?.reverseGeocode()
        ?: Pair(null, null)

    private fun Location.reverseGeocode(): Pair<Location?, Address?> {
        return try {
            // Asks for at most one address. A missing geocoder, an empty result or any exception
            // leaves the address null.
            Pair(this, geocoder?.getFromLocation(this.latitude, this.longitude, 1)?.firstOrNull())
        } catch (e: Exception) {
            Pair(this, null)
        }
    }

    /**
     * Only clears references; a fix that arrives afterwards finds a null listener and is not
     * reported.
     */
    override fun onDestroy() {
        locationManager = null
        listener = null
        geocoder = null
    }

    override fun onResume() {

    }

    override fun onStop() {
        // Cancels a pending single update; a later start call requests a new one.
        locationManager?.removeUpdates(locationListener)
    }

    companion object {
        const val TAG = "DcLocationClient"
    }
}
