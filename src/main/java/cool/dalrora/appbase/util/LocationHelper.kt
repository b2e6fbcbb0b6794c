/*
 * Requests a single low-power AMap location fix and passes each non-null result to the
 * OnLocationResultListener given at construction. startLocation begins a request. bindLifecycle
 * registers the helper as an observer, so the owner's ON_DESTROY runs stopLocation. stopLocation
 * stops and destroys the AMap client and clears locations, address and locationManager. Without
 * bindLifecycle, stopLocation has to be called by hand.
 */
package cool.dalrora.appbase.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import appcontext.AppContextHolder
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import cool.dalrora.location.OnLocationResultListener
import cool.dingstock.lib_base.util.Logger

/**
 * 监听生命周期，在销毁时停止定位
 */
class LocationHelper(private val mContext: Context, val mOnLocationListener: OnLocationResultListener): LifecycleEventObserver {
    var locations: List<String>? = null
    var address: String? = ""
    var locationManager: LocationManager? =
        mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Built from the AppContextHolder context, not mContext, and the same client object is reused
     * by every startLocation.
     */
    var client = AMapLocationClient(AppContextHolder.getInstance().getContext())

    /**
     * Set in bindLifecycle, which also adds this object as an observer to the owner's lifecycle.
     * ON_DESTROY reaches onStateChanged only if this object is added as an
     * observer to a lifecycle.
     */
    lateinit var lifecycleOwner: LifecycleOwner

    fun bindLifecycle(lifecycleOwner: LifecycleOwner): LocationHelper {
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
        return this
    }

    /**
     * 检查定位是否开启
     *
     * @param context
     * @return true:已开启定位系统
     */
    // 获取定位管理器
    // 是否开启GPS
    // 是否开启网络服务
    private fun isLocationEnabled(context: Context): Boolean {
        // Reads a fresh LocationManager from the given context rather than the field, which
        // stopLocation sets to null. It returns true when either the GPS or the network provider
        // is enabled.
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetWorkEnabled: Boolean =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return isNetWorkEnabled || isGpsEnabled
    }

    /**
     * 开启定位
     */
    @SuppressLint("MissingPermission")
    fun startLocation() {
        // Null fixes are dropped, and the second argument to onLocationResult is null on this
        // path.
        val aMapLocationListener: AMapLocationListener = AMapLocationListener { location ->
            if (null != location) {
                //解析定位结果
                Logger.log(location.toStr())
                mOnLocationListener.onLocationResult(location, null)
            }
        }
        client.setLocationListener(aMapLocationListener)

        //设置定位参数
        //可在初始化定位client后调用。
        val option = AMapLocationClientOption()
        //设置定位场景
        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        //设置单次定位
        option.isOnceLocation = true
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving

        option.isOnceLocationLatest = true
        //设置是否开启模拟定位
        option.isMockEnable = false
        //设置是否开启定位缓存机制
        option.isLocationCacheEnable = true
        client.setLocationOption(option)
        // Stops any request still running, so repeated calls, such as from restartLocation, begin
        // from a stopped client.
        client.stopLocation()
        //定位开始
        client.startLocation()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is handled; other events, such as ON_STOP, leave a request running.
        if (event == Lifecycle.Event.ON_DESTROY) {
            stopLocation()
        }
    }

    /**
     * 停止并且销毁
     */
    fun stopLocation() {
        client.stopLocation()
        // Destroys the AMap client, while the client field still refers to the same object
        // afterwards.
        client.onDestroy()
        locations = null
        address = ""
        locationManager = null
    }

    /**
     * 重启
     */
    fun restartLocation() {
        // Simply reruns startLocation, which sets the listener and options again on the same
        // client object.
        startLocation()
    }
}
