package cool.dalrora.appbase.entity.event.monitor

/**
 * Desc：刷新监控城市
 */
class EventRefreshMonitorOfflineCities {
}
