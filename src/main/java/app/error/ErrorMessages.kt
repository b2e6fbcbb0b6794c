/*
 * Keeps user-facing error texts and their negative error codes as compile-time constants, paired
 * by name.
 */
package app.error

object ErrorMessages{
    // 错误提示信息
    const val messageTimeout = "网络请求超时"
    const val messageNetworkError = "网络连接失败"
    const val messageParseError = "数据解析失败"
    const val messageLoadFailed = "加载失败"
    // 错误码常量
    const val errorCodeTimeout = -500
    const val errorCodeNetwork = -200
    const val errorCodeParse = -300
    const val errorCodeLoad = -100
}
