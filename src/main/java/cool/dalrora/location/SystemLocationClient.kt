/*
 * Obtains location through the platform LocationManager and reports it to the callback as Result
 * values. startLocation checks that fine or coarse permission is held, runs initLocation to pick a
 * provider if there is no manager yet, and then registers the shared listener using the interval
 * and distance from LocationOption. Failures become Result.Failed with code 11 for permission
 * problems and 10000 for a missing provider or any other error. The listener reports each fix and,
 * unless the option is passive, removes its registration after the first one. stopLocation and
 * destroy both remove the listener.
 */
package cool.dalrora.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import cool.dingstock.lib_base.util.Logger

internal class SystemLocationClient(context: Context, lifecycle: Lifecycle, val callback: (Result) -> Unit) :
    LocationClient(context, lifecycle, callback) {
    private val locationOption = LocationOption()
    private var locationManager: LocationManager? = null
    private var provider: String? = null


    override fun destroy() {
        locationManager?.removeUpdates(locationListener)
    }

    override fun initLocation() {

        //获取locationManager对位置服务的管理器
        locationManager = getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = locationManager!!.getProviders(true)
        //判断设备的位置定位方式，依次选用网络、GPS、被动定位
        provider = if (providers.isEmpty()) {
            locationManager!!.getBestProvider(locationOption.getCriteria(), true)//设置位置定位方式规则,设置完后返回一个定位方式名称
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //网络定位
            LocationManager.NETWORK_PROVIDER
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //GPS定位
            LocationManager.GPS_PROVIDER
        } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            // GPS、网络统一管理的提供者
            LocationManager.PASSIVE_PROVIDER
        } else {
            null
        }
    }

    override fun stopLocation() {
        locationManager?.removeUpdates(locationListener)
    }

    fun startLocation() {
        // The check fails only when both fine and coarse are denied; holding either one is enough
        // to continue.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            callback.invoke(
                Result.Failed(
                    11, "未授予定位权限", SecurityException(
                        "Requires ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission."
                    )
                )
            )
            return
        }
        if (locationManager == null) {
            initLocation()
        }
        if (locationManager == null) {
            return
        }
        try {
            val locationProvider = provider//与上面locaitonManager.getBestProvider(criteria, true)对应
            // An empty provider name is treated the same as null.
            if (locationProvider.isNullOrEmpty()) {
                callback.invoke(
                    Result.Failed(
                        10000,
                        "无法获取定位provider",
                        null
                    )
                )
                return
            }
            // If permission is revoked after the check above, this call throws SecurityException,
            // and the catch below maps it to code 11.
            locationManager?.requestLocationUpdates(
                locationProvider,
                locationOption.getIntervalMillis(),
                locationOption.getDistanceFilter(),
                locationListener
            )
            //获取最后一次已知位置
            locationManager?.getLastKnownLocation(locationProvider)
        } catch (e: Exception) {
            // Any exception other than SecurityException is reported with code 10000 and the
            // missing-provider message, and the exception is attached.
            callback.invoke(
                Result.Failed(
                    if (e is SecurityException) 11 else 10000,
                    if (e is SecurityException) "未授予定位权限" else "无法获取定位provider",
                    e
                )
            )
        }
    }

    /**
     * 位置地址监听事件
     */
    private val locationListener =@RequiresApi(Build.VERSION_CODES.S)
    object : LocationListener {
        override fun onLocationChanged(location: Location) {
            //位置信息变化时触发
            if (!locationOption.isPassive()) {
                stopLocation()
            }
            callback.invoke(
                Result.Success(
                    cool.dalrora.appbase.entity.bean.monitor.Location(
                        location.latitude, location.longitude
                    )
                )
            )
        }

        override fun onLocationChanged(locations: MutableList<Location>) {
        }

        // Updates stop, but no Failed result is sent, so the caller hears nothing until the
        // provider is enabled again.
        override fun onProviderDisabled(provider: String) {
            super.onProviderDisabled(provider)
            //定位取消时触发
            stopLocation()
        }

        // startLocation keeps the provider chosen earlier, because the manager already exists and
        // initLocation is not run again.
        override fun onProviderEnabled(provider: String) {
            super.onProviderEnabled(provider)
            //定位启用时触发
            startLocation()
        }

        override fun onFlushComplete(requestCode: Int) {
            super.onFlushComplete(requestCode)
            Logger.debug("completed")
        }
    }

}
