/*
 * Loads the regions for a zone type, optionally near given coordinates, from CalendarApi. It tags
 * each region's items with a section name and publishes the list through monitorOfflineLiveData.
 * The init block injects calendarApi, so it is set before any load runs. Both reload and
 * updateLocation go through loadZoneList and pass the current zoneType code.
 */
package cool.dingstock.calendar.ui.zone.list

import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.appbase.entity.bean.monitor.MonitorOfflineEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.calendar.dagger.CalendarApiHelper
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

class RaffleZoneListVM : BaseViewModel() {

    init {
        // Field injection fills calendarApi here; loadZoneList relies on it being set.
        CalendarApiHelper.apiComponent.injectRaffleZoneListVM(this)
    }

    val monitorOfflineLiveData = MutableLiveData<List<MonitorOfflineEntity>>()


    @Inject
    lateinit var calendarApi: CalendarApi

    var zoneType: ZoneType = ZoneType.Inside
    private var lastLocation: Location? = null


    /***
     *
     * 按经纬度和地域编码加载地域列表
     */
    @SuppressLint("CheckResult")
    fun loadZoneList(longitude: Double?, latitude: Double?, zoneCode: String?) {

        calendarApi.getZoneList(
            longitude, latitude, zoneCode
        )
            .subscribe(Consumer<BaseResult<List<MonitorOfflineEntity>>> {
                // Results flagged as errors post the error state and no list.
                if (it.err) {
                    postStateError(it.msg)
                    return@Consumer
                }
                // resetViewStatus runs only for results that are not flagged as errors.
                postStateSuccess()
                it.res?.isNotEmpty()
                it.res?.forEach { entity ->
                    if (entity.data.isNullOrEmpty()) {
                        return@forEach
                    }
                    // Every item in one entity gets the same section name, e.g. title "Shanghai"
                    // gives "S" for all its items.
                    entity.data?.forEach {
                        // 分组名取标题的首字符
                        it.sectionName = entity.title.toCharArray().first().toString()
                    }
                }
                // postValue is used because the callback may not run on the main thread; the list
                // is posted even when res is null.
                monitorOfflineLiveData.postValue(it.res)
            }, object : Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    postStateError(it.message)
                }
            })
    }

    fun reload() {
        // The request reuses the last coordinates given to updateLocation, if any.
        loadZoneList(lastLocation?.longitude, lastLocation?.latitude, zoneType.code)
    }

    fun updateLocation(location: Location?) {
        lastLocation = location
        loadZoneList(
            longitude = location?.longitude,
            latitude = location?.latitude,
            zoneCode = zoneType.code
        )
    }
}
