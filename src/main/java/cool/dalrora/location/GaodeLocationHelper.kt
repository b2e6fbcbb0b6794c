/*
 * Wraps the AMap location client behind ILocationClient and registers itself with the lifecycle
 * passed in at construction. start creates the client lazily, attaches a shared listener, applies
 * a fresh option set and starts location. stopLocation only pauses the client. release tears the
 * client down and clears both references, so a later start builds them again. Location callbacks
 * go to a companion function that returns early on a null location.
 */
package cool.dalrora.location

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

class GaodeLocationHelper(lifecycle: Lifecycle) : ILocationClient {

    private var locationClient: AMapLocationClient? = null
    private var locationListener: AMapLocationListener?

    init {
        // Registers this helper as an observer of the given lifecycle.
        lifecycle.addObserver(this)

        locationListener = AMapLocationListener { location: AMapLocation? -> onLocationReceived(location)  }
    }

    override fun start(context: Context, listener: OnLocationResultListener) {
        if (null == locationClient) {
            locationClient = AMapLocationClient(context)
            // release sets the listener to null, so it is rebuilt here when start runs after a
            // release.
            locationListener = locationListener ?: AMapLocationListener { location: AMapLocation? -> onLocationReceived(location) }
        }

        locationClient?.setLocationListener(locationListener)
        val option = AMapLocationClientOption()
        option.isNeedAddress = true
        // 设置不允许mock location
        option.isMockEnable = false

        option.isLocationCacheEnable = true
        option.isOnceLocationLatest = true

        option.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving

        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn

        // A new option object is built and applied on every start call, even when the existing
        // client is reused.
        locationClient?.setLocationOption(option)
        locationClient?.startLocation()
    }

    override fun stopLocation() {
        locationClient?.stopLocation()
    }

    override fun release() {
        locationClient?.stopLocation()
        locationClient?.unRegisterLocationListener(locationListener)
        locationClient?.onDestroy()
        locationClient = null
        locationListener = null
    }

    private companion object {

        fun onLocationReceived(location: AMapLocation?) {
            if (location == null) {
                return
            }
            location.errorCode
        }
    }

}
