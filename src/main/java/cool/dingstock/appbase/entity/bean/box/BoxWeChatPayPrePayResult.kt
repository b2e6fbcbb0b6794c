/*
 * The prepay answer for a WeChat payment of a box order.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxWeChatPayPrePayResult(
    var prepayParams: String? = null,
)
