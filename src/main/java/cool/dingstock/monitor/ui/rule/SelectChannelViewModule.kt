/*
 * View model of a monitor page; holds the APIs that MonitorComponent injects.
 */
package cool.dingstock.monitor.ui.rule

import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.monitor.dagger.MonitorApiHelper
import javax.inject.Inject

class SelectChannelViewModule : BaseViewModel() {

    @Inject
    lateinit var monitorApi: MonitorApi

    init {
        MonitorApiHelper.apiMonitor.injectSelectChannelViewModule(this)
    }
}
