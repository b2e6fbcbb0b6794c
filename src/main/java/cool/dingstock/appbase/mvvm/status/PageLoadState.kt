/*
 * Result of loading one page of a list. isRefresh tells whether the page was the first one (a
 * refresh, which decides the whole-page state) or a further page (which only ends load-more).
 */
package cool.dingstock.appbase.mvvm.status

sealed class PageLoadState(val msg: String, val isRefresh: Boolean) {

    /** Same as [msg]. */
    val message: String get() = msg

    /** Same as [isRefresh]. */
    val refresh: Boolean get() = isRefresh

    class Success(msg: String = "", isRefresh: Boolean = true) : PageLoadState(msg, isRefresh)
    class Empty(msg: String = "", isRefresh: Boolean = true) : PageLoadState(msg, isRefresh)
    class Failure(msg: String = "", isRefresh: Boolean = true) : PageLoadState(msg, isRefresh)
    class Loading(msg: String = "", isRefresh: Boolean = true) : PageLoadState(msg, isRefresh)
    class Error(msg: String = "", isRefresh: Boolean = true) : PageLoadState(msg, isRefresh)
}
