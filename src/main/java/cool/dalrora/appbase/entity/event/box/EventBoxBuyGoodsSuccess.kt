package cool.dalrora.appbase.entity.event.box

/**
 * 积分商城兑换成功
 */

class EventBoxBuyGoodsSuccess
