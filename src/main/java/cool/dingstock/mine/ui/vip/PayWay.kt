/*
 * Lists the payment methods and each one's code string. Kol uses the same code as AliPay.
 */
package cool.dingstock.mine.ui.vip

//支付方式
enum class PayWay(val code: String) {
    Wx("wechatPay"),//微信
    AliPay("alipay"),//支付宝
    Kol("alipay"),//KOL支付
}
