/*
 * The prepay answer for an Alipay payment of a box order.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxAliPayPrePayResult(
    var prepayParams: String? = null,
)
