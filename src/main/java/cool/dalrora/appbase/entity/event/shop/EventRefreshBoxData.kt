package cool.dalrora.appbase.entity.event.shop

/**
 * 刷新数据
 */
class EventRefreshBoxData
