/*
 * The monitor drawer view; holds the monitor API that MonitorComponent injects.
 */
package cool.dingstock.monitor.widget.drawer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import cool.dingstock.appbase.net.api.monitor.MonitorApi
import cool.dingstock.monitor.dagger.MonitorApiHelper
import javax.inject.Inject

class MonitorDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @Inject
    lateinit var api: MonitorApi

    init {
        // Injection runs in init, so api is set once the constructor returns; any read before that
        // would throw, as with any unset lateinit.
        MonitorApiHelper.apiMonitor.injectMonitorDrawerView(this)
    }
}
