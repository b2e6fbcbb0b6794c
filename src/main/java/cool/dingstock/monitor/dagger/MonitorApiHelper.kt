/*
 * Lazily builds one shared MonitorComponent on first access and exposes it as apiMonitor.
 */
package cool.dingstock.monitor.dagger

internal object MonitorApiHelper {

    private val apiMonitorComponent: MonitorComponent by lazy {
        DaggerMonitorComponent.create()
    }

    val apiMonitor: MonitorComponent
        get() = apiMonitorComponent
}
