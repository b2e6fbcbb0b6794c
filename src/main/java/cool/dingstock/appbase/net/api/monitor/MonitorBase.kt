/*
 * Gives subclasses a monitorApi field, injected by the app component when constructed.
 */
package cool.dingstock.appbase.net.api.monitor

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import javax.inject.Inject

open class MonitorBase {

    @Inject
    lateinit var monitorApi: MonitorApi

    init {
        AppBaseApiHelper.appBaseComponent.inject(this)
    }

}
