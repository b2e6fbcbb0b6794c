/*
 * Loads a channel's monitored cities and lets the user switch single cities on or off, publishing
 * results through LiveData. fetchQueryCities posts the grouped list and derives the selected and
 * total counts. upDateMonitorCity sends one toggle and, on success, changes the selected count
 * locally instead of refetching. Both paths publish cityCount by the same rule, and errors appear
 * as toasts.
 */
package cool.dalrora.monitor.ui.monitorCity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.monitor.MonitorCitiesEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.monitor.dagger.MonitorApiHelper
import javax.inject.Inject

class MonitorCityViewModel : BaseViewModel() {


    /**
     * Injection fills the lateinit monitorApi here, and since it has no initializer, the
     * declarations below leave it as set.
     */
    init {
        MonitorApiHelper.apiMonitor.injectMonitorCityViewModel(this)
    }
    var selectedCount = 0
    var totalCount = 0

    @Inject
    lateinit var monitorApi: MonitorApi

    val cities = MutableLiveData<ArrayList<MonitorCitiesEntity>>()

    val selectedCity = MutableLiveData<MonitorCitiesEntity>()

    val updateSuccess = MutableLiveData<String>()

    val cityCount = MutableLiveData<Int>()

    /**
     * upDateMonitorCity reads this property, but fetchQueryCities does not set it, so callers
     * assign it before toggling.
     */
    var channelId: String = ""

    fun fetchQueryCities(channelId: String) {
        viewModelScope.doRequest({
            monitorApi.getCities(channelId)
        }, {
            if (!it.err) {
                it.res?.let {
                    cities.postValue(it)
                    // For example, two groups of three cities with one selected give selectedCount
                    // 1 and totalCount 6, so cityCount posts 1.
                    selectedCount = 0
                    totalCount = 0
                    it.forEach {
                        it.cities?.forEach {
                            if (it.isSelect) {
                                selectedCount++
                            }
                            totalCount++
                        }
                    }
                    // Shows the selected count, or the total when nothing is selected
                    if(selectedCount <= 0){
                        cityCount.postValue(totalCount)
                    }else{
                        cityCount.postValue(selectedCount)
                    }
                }
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        })
    }

    fun upDateMonitorCity(city: String, select: Boolean) {
        viewModelScope.doRequest({
            monitorApi.selectChannelCity(channelId, city, select)
        }, {
            if (!it.err) {
                it.res?.let {
                    updateSuccess.value = city
                    // With selectedCount 1, deselecting drops it to 0, so cityCount falls back to
                    // totalCount.
                    if(select){
                        selectedCount++
                    }else{
                        selectedCount--
                    }
                    if(selectedCount <= 0){
                        cityCount.postValue(totalCount)
                    }else{
                        cityCount.postValue(selectedCount)
                    }
                }
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        })
    }
}
