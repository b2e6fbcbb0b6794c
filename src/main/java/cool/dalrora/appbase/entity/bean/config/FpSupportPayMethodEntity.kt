/*
 * Pairs the Alipay and WeChat Pay settings, both required and non-null.
 */
package cool.dalrora.appbase.entity.bean.config

data class FpSupportPayMethodEntity(val aliPay:PayMethodEntity,val wechatPay:PayMethodEntity)
