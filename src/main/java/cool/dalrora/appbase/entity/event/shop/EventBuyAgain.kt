package cool.dalrora.appbase.entity.event.shop

/**
 * 再次购买
 */
class EventBuyAgain
