/*
 * Serves the applet API "getLocation". It first asks the applet scope manager for
 * "scope.userLocation", then requests Android fine and coarse location permissions, and reports
 * each outcome back to the scope manager. A location is read only when both steps succeed. The
 * read checks the network, resolves the coordinate type, lazily creates one LocationClientManager
 * and turns its result into JSON for the callback. The manager is held in a field so that
 * onDestroy can release it.
 */
package com.syvonix.mop.plugins.apis.location

import android.annotation.SuppressLint
import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.lib.applet.sdk.location.model.Location
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.mop.plugins.modules.location.LocationClientManager
import org.json.JSONObject
import java.util.Locale

class LocationPlugin(private val host: Host) : AppletApi(host.activity) {

    /**
     * Stays null until the first permitted getLocation call, and is then reused by every later
     * call from this plugin.
     */
    private var locationProvider: LocationClientManager? = null
    @SuppressLint("CheckResult")
    override fun apis(): Array<String> {
        return arrayOf(
            "getLocation"
        )
    }

    /**
     * Every branch records the authorization result for "scope.userLocation" before it answers the
     * callback, either through a failure helper or through getLocation.
     */
    override fun invoke(appId: String, event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke(event=$event, params=$param)")
        val mAppScopeManager = AppletScopeManager(context, appId)
        val scopeList = ScopeRequest().apply { addScope("scope.userLocation") }
        // A false result means the scope was refused, and then no runtime permission prompt is
        // shown at all.
        mAppScopeManager.requestScope(host, scopeReq = scopeList) { result ->
            if (result) {
                askForPermissions(host.activity, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        .onGranted {
                            mAppScopeManager.authResultCallback("scope.userLocation", true)
                            // The event name is passed on as apiName, so that failure payloads
                            // from the location step carry it.
                            getLocation(event, param, callback)
                        }
                        .onDenied {
                            FLog.d(TAG, "定位失败，未授予定位权限!")
                            mAppScopeManager.authResultCallback("scope.userLocation", false)
                            unauthorized(callback, event, it)
                        }
                        .onDisallowByApplet {
                            FLog.d(TAG, "定位失败，SDK设置了禁止主动发起运行时权限申请!")
                            mAppScopeManager.authResultCallback("scope.userLocation", false)
                            disableAuthorized(callback, event)
                        }.go()
            } else {
                mAppScopeManager.authResultCallback("scope.userLocation", false)
                authDeny(callback, event)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips cleanup when no location was ever requested in this plugin's
        // lifetime.
        locationProvider?.destroyAll()
    }

    private fun getLocation(apiName: String, params: JSONObject, callback: ICallback) {
        val context = context

        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(context)
        // The check returns before the provider is created, so without a network no location
        // client is built.
        if (!isNetworkAvailable) {
            callback.onFail(apiFail(apiName, "ERROR_NETWORK"))
            return
        }

        // Only "gcj02" is honoured; anything else falls back to wgs84
        val coordTypeStr = params.optString("type", CoordType.WGS84.name.lowercase())
        // The comparison is case-sensitive. For example, "gcj02" gives GCJ02, while "GCJ02" or
        // "bd09" fall back to "wgs84" and give WGS84. Uppercasing only turns the chosen lowercase
        // name back into the enum constant name.
        val coordType = CoordType.valueOf(
                (if (coordTypeStr == CoordType.GCJ02.name.lowercase())
                    coordTypeStr
                else CoordType.WGS84.name.lowercase()).uppercase(Locale.getDefault())
        )

        // A missing or non-boolean "isHighAccuracy" yields false.
        val isHighAccuracy = params.optBoolean("isHighAccuracy")

        if (locationProvider == null) {
            locationProvider = LocationClientManager(host)
        }

        locationProvider?.requestLocation(isHighAccuracy, coordType, object : LocationCallback {
            override fun onStartLocation() {

            }

            override fun onFailure(errMsg: String?) {
                FLog.d(TAG, "getLocation failure: $errMsg")
                // A null or empty message calls onFail with no payload, while any other message is
                // wrapped by apiFail with the API name.
                if (errMsg.isNullOrEmpty()) {
                    callback.onFail()
                } else {
                    callback.onFail(apiFail(apiName, errMsg))
                }
            }

            override fun onLocationResult(location: Location) {
                val json = JSONObject().apply {
                    put("type", location.coordType)
                    put("latitude", location.latitude)
                    put("longitude", location.longitude)
                    put("speed", location.speed)
                    put("accuracy", location.accuracy)
                    put("altitude", location.altitude)
                    put("verticalAccuracy", location.verticalAccuracy)
                    // horizontalAccuracy is filled from location.accuracy, so it always equals the
                    // "accuracy" field.
                    put("horizontalAccuracy", location.accuracy)
                }
                callback.onSuccess(json)
            }
        })
    }

    companion object {
        private const val TAG = "LocationPlugin"
    }
}
