/*
 * Fetches the monitor menu list through the injected CalendarApi and reports the result to the UI,
 * either as a page state (error or empty) or as a one-shot event carrying the menu beans.
 */
package cool.dingstock.calendar.ui.zone

import cool.dalrora.appbase.entity.bean.monitor.MonitorMenuBean
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.calendar.dagger.CalendarApiHelper
import javax.inject.Inject

class RaffleZoneVM : BaseViewModel() {

    @Inject
    lateinit var calendarApi: CalendarApi

    val menuLiveEvent: SingleLiveEvent<List<MonitorMenuBean>> = SingleLiveEvent()

    init {
        // Field injection runs here so that calendarApi is set before loadMonitorMenus is called.
        CalendarApiHelper.apiComponent.injectRaffleZoneVM(this)
    }


    fun loadMonitorMenus(push: String? = null) {
        calendarApi.monitorMenus(push).subscribe({
            if (it.err) {
                postStateError(it.msg)
            } else {
                if (it.res.isNullOrEmpty()) {
                    postStateEmpty()
                } else {
                    menuLiveEvent.postValue(it.res as MutableList<MonitorMenuBean>)
                }
            }
        }, {
            postStateError(it.message ?: "网络错误")
        })
    }

}
