package cool.dalrora.appbase.entity.event.shop

/**
 * 支付成功event
 */
class EventShopPaySuccess(val paySuccess: Boolean)
