/*
 * Data-class exception whose message defaults to a fixed Chinese text when omitted.
 */
package cool.dingstock.appbase.net.api.purchase

data class DcApiException(override val message: String?="数据错误"): IllegalStateException()
