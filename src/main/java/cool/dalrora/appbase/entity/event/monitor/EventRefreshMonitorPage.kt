/*
 * Wraps one MonitorEventSource, which must be given because the type is not nullable.
 */
package cool.dalrora.appbase.entity.event.monitor

class EventRefreshMonitorPage(val eventSource: MonitorEventSource)
