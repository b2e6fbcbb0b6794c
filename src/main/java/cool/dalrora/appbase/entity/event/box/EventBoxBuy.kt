package cool.dalrora.appbase.entity.event.box

/**
 * 充值积分
 */
class EventBoxBuy
