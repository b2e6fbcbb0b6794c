/*
 * View model of a monitor page; holds the APIs that MonitorComponent injects.
 */
package cool.dingstock.monitor.ui.regoin.tab

import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.monitor.dagger.MonitorApiHelper
import javax.inject.Inject

class RegionRaffleCommonViewModel : BaseViewModel() {

    @Inject
    lateinit var api: MonitorApi

    init {
        MonitorApiHelper.apiMonitor.injectRegionRaffleCommonViewModel(this)
    }
}
