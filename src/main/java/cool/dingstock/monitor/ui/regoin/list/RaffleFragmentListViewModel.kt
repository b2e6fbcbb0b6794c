/*
 * View model of a monitor page; holds the APIs that MonitorComponent injects.
 */
package cool.dingstock.monitor.ui.regoin.list

import cool.dingstock.appbase.net.api.calendar.CalendarApi
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.monitor.dagger.MonitorApiHelper
import javax.inject.Inject

/**
 * Holds only the three injected APIs and keeps no state of its own.
 */
class RaffleFragmentListViewModel : BaseViewModel() {

    @Inject
    lateinit var monitorApi: MonitorApi

    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var calendarApi: CalendarApi

    /**
     * Hands this instance to the injector as it is built. Each lateinit API above throws
     * UninitializedPropertyAccessException if it is read while still unset.
     */
    init {
        MonitorApiHelper.apiMonitor.injectRaffleFragmentListViewModel(this)
    }
}
