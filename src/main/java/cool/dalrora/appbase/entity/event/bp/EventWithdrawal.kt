package cool.dalrora.appbase.entity.event.bp

/**
 * 提现成功
 */
data class EventWithdrawal(val amount:Float)
