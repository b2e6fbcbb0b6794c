package cool.dalrora.appbase.entity.event.box

/**
 * 积分抽盲盒购买成功
 */
class EventBoxBuyBoxSuccess
