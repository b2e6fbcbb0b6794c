/*
 * Base class whose every instance, on construction, injects monitorApi from the shared app base
 * component.
 */
package cool.dingstock.appbase.net.api.monitor

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import javax.inject.Inject

open class BaseMonitorHelper {
    @Inject
    lateinit var monitorApi: MonitorApi

    init {
        AppBaseApiHelper.appBaseComponent.inject(this)
    }
}
