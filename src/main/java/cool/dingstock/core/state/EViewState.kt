/*
 * A closed set of screen states a view can show: loading, error, success or empty. Each state
 * except error carries a default message, and an error can carry an optional retry callback.
 */
package cool.dingstock.core.state

sealed interface EViewState {
    class LoadingState(val msg: String = "加载中") : EViewState
    class ErrorState(val throwable: Throwable, var onRetry: (() -> Unit)? = null) : EViewState
    class SuccessState(val msg: String = "请求成功") : EViewState
    class EmptyState(val msg: String = "空空如也") : EViewState
}
