/*
 * Exposes device location updates to applets. apis() picks whichever location backend is present,
 * and invoke() gates each start request behind an applet scope grant and then the runtime location
 * permissions. Results flow through a LocationController into onLocationChange or
 * onLocationChangeError events on the service bridge. A background start first asks other
 * instances of this module, by broadcast, whether one already runs location tracking, and it is
 * refused if any answers within 200 ms. The host lifecycle pauses and resumes tracking, while
 * onCreate and onDestroy register and release the broadcast receiver and the controller.
 */
package com.syvonix.lib.applet.api.location

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.FragmentActivity

import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.common.broadcastPermission
import com.syvonix.lib.applet.modules.ext.registerReceiverCompat
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.lib.applet.sdk.location.model.Location
import com.syvonix.lib.applet.utils.ThreadUtils

import org.json.JSONObject

import java.util.LinkedList
import java.util.Locale

@Suppress("NAME_SHADOWING", "ObsoleteSdkInt")
internal class LocationModule(private val host: Host) : AppletApi(host.activity) {

    companion object {
        const val MODULE = "LocationModule"

        const val EVENT_ON_LOCATION_CHANGE = "onLocationChange"
        private const val ACTION_CHECK_LOCATION_BACKGROUND = "$MODULE.CHECK_LOCATION_BACKGROUND"
        private const val ACTION_IS_LOCATION_BACKGROUND = "$MODULE.IS_LOCATION_BACKGROUND"

        private const val SDK_EXT = "extSdk"
        private const val SDK_MAP = "mapSdk"
    }

    private val activity: FragmentActivity = host.activity

    private var locationManager: LocationController? = null

    /**
     * Holds the counters that other instances echo back in reply to this instance's concurrency
     * checks; an entry is removed only when the matching 200 ms wait ends.
     */
    private val isLocationBackgroundTimesList by lazy { LinkedList<Int>() }
    /**
     * Incremented once per concurrency check, so each check's replies can be told apart from
     * replies to earlier checks.
     */
    private var backgroundCounter = 0
    /**
     * Identifies this instance in broadcasts, because every instance registers the same actions
     * and also receives its own broadcasts.
     */
    private val sender by lazy { hashCode().toString() }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val sender = intent.getStringExtra("sender")
            when (intent.action) {
                // Reply branch: only replies addressed to this instance's sender id are recorded.
                ACTION_IS_LOCATION_BACKGROUND -> {
                    if (sender == this@LocationModule.sender) {
                        val times = intent.getIntExtra("times", 0)
                        isLocationBackgroundTimesList.add(times)
                    }
                }
                // Query branch: ignores this instance's own query and answers only when its own
                // location tracking has started.
                ACTION_CHECK_LOCATION_BACKGROUND -> {
                    if (sender != this@LocationModule.sender) {
                        if (locationManager?.isLocationStarted() == true) {
                            val times = intent.getIntExtra("times", 0)
                            context.sendBroadcast(Intent(ACTION_IS_LOCATION_BACKGROUND).apply {
                                // The local sender here is the asker's id, so the reply is
                                // addressed back to the asker rather than to this instance.
                                putExtra("sender", sender)
                                putExtra("times", times)
                            }, activity.broadcastPermission())
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by apis(), with the map backend taking priority over the ext backend; both start paths
     * assert it is non-null.
     */
    private var sdkType: String? = null

    init {
        // Tracking follows host visibility, but only once invoke() has created the controller;
        // before that, both hooks do nothing.
        host.lifecycleRegistry.addObserver(object : LifecycleObserverAdapter() {
            override fun onStart() {
                if (locationManager != null) {
                    requireLocationManager().resumeLocation(activity)
                }
            }

            override fun onStop() {
                if (locationManager != null) {
                    requireLocationManager().pauseLocation(activity)
                }
            }
        })
    }

    /**
     * Re-evaluated on every call; if neither backend is present and sdkType was never set, no
     * location APIs are offered.
     */
    override fun apis(): Array<String> {
        when {
            hasMapLocationClient(activity) -> sdkType = SDK_MAP
            hasExtSdk() -> sdkType = SDK_EXT
        }
        return if (sdkType != null) {
            arrayOf("startLocationUpdate", "startLocationUpdateBackground", "stopLocationUpdate")
        } else {
            emptyArray()
        }
    }

    override fun invoke(appId: String, event: String, param: JSONObject, callback: ICallback) {
        FLog.d(MODULE, "invoke(event=$event, params=$param)")
        // The controller is created on the first call of any event, including stopLocationUpdate.
        if (locationManager == null) {
            locationManager = LocationController()
        }
        // Events not matched below produce no callback at all.
        when (event) {
            "startLocationUpdate" -> {
                requestLocationScope(event, appId, false, callback) {
                    // Success is reported before tracking starts, so start failures arrive later
                    // as onLocationChangeError events rather than through this callback.
                    callback.onSuccess(null)
                    startForegroundLocation(param.parseCoordType())
                }
            }
            "startLocationUpdateBackground" -> {
                requestLocationScope(event, appId, true, callback) {
                    // Runs only after the scope and permission grants, so the broadcast check
                    // happens once access is settled.
                    checkBackgroundConcurrency { canStartNew ->
                        if (canStartNew) {
                            callback.onSuccess(null)
                            startBackgroundLocation(param.parseCoordType())
                        } else {
                            fail(callback, "reach max concurrent background count")
                        }
                    }
                }
            }
            "stopLocationUpdate" -> {
                stopLocation(callback)
            }
        }
    }

    override fun onCreate() {
        val filter = IntentFilter().apply {
            addAction(ACTION_CHECK_LOCATION_BACKGROUND)
            addAction(ACTION_IS_LOCATION_BACKGROUND)
        }
        activity.registerReceiverCompat(receiver, filter, activity.broadcastPermission(), null)
    }

    override fun onDestroy() {
        activity.unregisterReceiver(receiver)
        locationManager?.releaseClient(activity)
    }

    private fun requireLocationManager(): LocationController = locationManager
        ?: throw UninitializedPropertyAccessException("lateinit property locationManager has not been initialized")

    private fun startBackgroundLocation(coordType: CoordType) {
        requireLocationManager().startLocationWithNotify(sdkType!!,
            activity,
            coordType,
            object : LocationCallback {
                // The start is already acknowledged from invoke(), so nothing is done here.
                override fun onStartLocation() {
                }

                override fun onLocationResult(location: Location) {
                    sendLocationChange(location)
                }

                override fun onFailure(msg: String?) {
                    FLog.d(MODULE, "startLocationUpdateBackground failure: $msg")
                    sendLocationError(msg)
                }
            })
    }

    private fun startForegroundLocation(coordType: CoordType) {
        requireLocationManager().startLocation(sdkType!!, activity, coordType, object : LocationCallback {
            override fun onStartLocation() {
            }

            override fun onLocationResult(location: Location) {
                sendLocationChange(location)
            }

            override fun onFailure(msg: String?) {
                FLog.d(MODULE, "startLocationUpdate failure: $msg")
                sendLocationError(msg)
            }
        })
    }

    private fun stopLocation(callback: ICallback) {
        requireLocationManager().stopLocationWithCallback(activity, callback)
    }

    private fun JSONObject.parseCoordType(): CoordType {
        // Anything other than "wgs84", including a missing or unknown type such as "bd09", falls
        // back to gcj02, so valueOf only ever receives WGS84 or GCJ02.
        val type = when (optString("type", "gcj02")) {
            "wgs84" -> "wgs84"
            else -> "gcj02"
        }
        return CoordType.valueOf(type.uppercase(Locale.getDefault()))
    }

    private fun requestLocationScope(
        event: String,
        appId: String,
        background: Boolean,
        callback: ICallback,
        onSuccess: () -> Unit
    ) {
        // Only one scope is ever added, so requestScopeList.first() below is that scope in every
        // branch.
        val scopeManager = AppletScopeManager(context, appId)
        val scope = ScopeRequest()
        if (background) {
            scope.addScope("scope.userLocationBackground")
        } else {
            scope.addScope("scope.userLocation")
        }
        // The applet scope is checked first, and the OS location permission prompt is shown only
        // after the scope is granted; every outcome reports its result back to the scope manager.
        scopeManager.requestScope(host, scope) { success ->
            if (success) {
                activity.askForPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).onGranted {
                    // The grant is recorded before onSuccess runs the start action.
                    scopeManager.authResultCallback(scope.requestScopeList.first().scope, true)
                    onSuccess()
                }.onDenied {
                    FLog.d(MODULE, "定位失败，未授予定位权限!")
                    scopeManager.authResultCallback(scope.requestScopeList.first().scope, false)
                    unauthorized(callback, event, it)
                }.onDisallowByApplet {
                    FLog.d(MODULE, "定位失败，SDK设置了禁止主动发起运行时权限申请!")
                    scopeManager.authResultCallback(scope.requestScopeList.first().scope, false)
                    disableAuthorized(callback, event)
                }.go()
            } else {
                scopeManager.authResultCallback(scope.requestScopeList.first().scope, false)
                authDeny(callback, event)
            }
        }
    }

    // Asks other instances whether they already run background location; replies are collected for 200 ms.
    private fun checkBackgroundConcurrency(callback: (Boolean) -> Unit) {
        // Example: on the third check, times is 3. Another instance whose tracking has started
        // replies with 3, so the list contains 3, the entry is removed and callback(false) refuses
        // the start. With no reply in time, callback(true) allows it.
        backgroundCounter++
        activity.sendBroadcast(Intent(ACTION_CHECK_LOCATION_BACKGROUND).apply {
            putExtra("sender", sender)
            putExtra("times", backgroundCounter)
        }, activity.broadcastPermission())
        // Captured so the delayed check looks for this request's counter even if another check
        // increments backgroundCounter in the meantime.
        val expectCounter = backgroundCounter
        ThreadUtils.mainHandler().postDelayed({
            val otherActive = isLocationBackgroundTimesList.contains(expectCounter)
            isLocationBackgroundTimesList.remove(expectCounter)
            callback(!otherActive)
        }, 200)
    }

    private fun sendLocationChange(location: Location) {
        JSONObject().run {
            put("type", location.coordType)
            put("latitude", location.latitude)
            put("longitude", location.longitude)
            put("speed", location.speed)
            put("accuracy", location.accuracy)
            put("altitude", location.altitude)
            put("verticalAccuracy", location.verticalAccuracy)
            // horizontalAccuracy repeats the same accuracy value.
            put("horizontalAccuracy", location.accuracy)

            host.sendToServiceJSBridge(EVENT_ON_LOCATION_CHANGE, toString(), 0)
        }
    }

    private fun sendLocationError(msg: String?) {
        JSONObject().run {
            put("errMsg", msg)
            host.sendToServiceJSBridge("onLocationChangeError", toString(), 0)
        }
    }

}
