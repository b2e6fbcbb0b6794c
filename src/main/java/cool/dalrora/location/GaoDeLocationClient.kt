/*
 * Wraps an AMapLocationClient so that location fixes reach the callback as Result values.
 * startLocation creates the client through initLocation when none exists, attaches the shared
 * listener and starts it. The listener turns a fix with a success code into Result.Success
 * carrying latitude and longitude, and turns any other error code into Result.Failed with the AMap
 * code and message. destroy detaches the listener and releases the client, and then clears the
 * field so a later startLocation builds a new client.
 */
package cool.dalrora.location

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import cool.dalrora.appbase.entity.bean.monitor.Location

internal class GaoDeLocationClient(context: Context, lifecycle: Lifecycle, callback: (Result) -> Unit) :
    LocationClient(context, lifecycle, callback) {
    private var locationClient: AMapLocationClient? = null
    /**
     * A null location is ignored, so the callback is not invoked for that event.
     */
    private val locationListener = AMapLocationListener { location ->
        location?.apply {
            if (errorCode == AMapLocation.LOCATION_SUCCESS) { //定位成功回调信息，设置相关消息
                callback.invoke(
                    Result.Success(
                        Location(
                            latitude, longitude
                        )
                    )
                )
            } else {
                callback.invoke(Result.Failed(errorCode, errorInfo, null))
            }
        }
    }

    override fun destroy() {
        locationClient?.unRegisterLocationListener(locationListener)
        locationClient?.onDestroy()
        locationClient = null
    }

    /**
     * A new option object is built and applied on each call, including when the client already
     * exists.
     */
    override fun initLocation() {
        if (locationClient == null) {
            locationClient = AMapLocationClient(getContext())
        }
        val option = AMapLocationClientOption()
        option.isNeedAddress = true
        //设置是否允许模拟位置
        option.isMockEnable = false
        //设置是否开启定位缓存机制
        option.isLocationCacheEnable = true
        option.isOnceLocationLatest = true
        //设置定位模式，可选的模式有高精度、仅设备、仅网络
        option.locationMode =
            AMapLocationClientOption.AMapLocationMode.Battery_Saving
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
        locationClient?.setLocationOption(option)
    }


    override fun stopLocation() {
        locationClient?.stopLocation()
    }


    fun startLocation() {
        if (locationClient == null) {
            initLocation()
        }
        locationClient?.setLocationListener(locationListener)
        locationClient?.startLocation()
    }
}
