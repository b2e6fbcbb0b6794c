package cool.dalrora.appbase.entity.event.shop

/**
 * 刷新订单列表数据
 */
class EventRefreshOrderList
