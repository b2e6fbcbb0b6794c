/*
 * Exception for a failed API request, with a fixed default message.
 */
package com.dalrora.feature.purchase.exeception

data class DcApiException(override val message: String?= "请求失败") : IllegalStateException() {
}
