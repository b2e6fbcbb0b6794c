package cool.dalrora.appbase.entity.event.monitor

/**
 * Desc：监控修改
 */
data class EventMonitor(val stare: Boolean)
