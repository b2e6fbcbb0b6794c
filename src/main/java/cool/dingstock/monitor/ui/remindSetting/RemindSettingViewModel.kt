/*
 * View model of a monitor page; holds the APIs that MonitorComponent injects.
 */
package cool.dingstock.monitor.ui.remindSetting

import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.monitor.dagger.MonitorApiHelper
import javax.inject.Inject

class RemindSettingViewModel : BaseViewModel() {

    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var monitorApi: MonitorApi

    init {
        MonitorApiHelper.apiMonitor.injectRemindSettingViewModel(this)
    }
}
