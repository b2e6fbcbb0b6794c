/*
 * View model of a monitor page; holds the APIs that MonitorComponent injects.
 */
package cool.dingstock.monitor.ui.detail

import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.monitor.dagger.MonitorApiHelper
import javax.inject.Inject

class MonitorDetailViewModel : BaseViewModel() {

    @Inject
    lateinit var api: MonitorApi

    @Inject
    lateinit var calendarApi: CalendarApi

    init {
        MonitorApiHelper.apiMonitor.injectMonitorDetailViewModel(this)
    }
}
