/*
 * The pay methods the box store's cashier offers (config key fpSupportPayMethod).
 */
package cool.dingstock.appbase.entity.bean.config

data class FpSupportPayMethod(
    var aliPay: PayMethod = PayMethod(),
    var wechatPay: PayMethod = PayMethod(),
)

/** available: the method is offered; default: it is preselected. */
data class PayMethod(
    var available: Boolean = false,
    var default: Boolean = false,
)
