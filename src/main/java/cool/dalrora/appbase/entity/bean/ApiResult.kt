/*
 * Wraps a call's outcome as typed data or a nullable throwable.
 */
package cool.dalrora.appbase.entity.bean

/**
 * desc   : Api请求结果捕获
 */
sealed class ApiResult {
    class Success<T>(val data: T) : ApiResult()
    class Error(val throwable: Throwable?) : ApiResult()
}
