/*
 * Whole-page state a view model posts through BaseViewModel.viewStatus; the base screens show the
 * content, the empty view, the loading view or the error view for it.
 */
package cool.dingstock.appbase.mvvm.status

sealed class ViewStatus(val message: String) {
    class Success(msg: String = "") : ViewStatus(msg)
    class Empty(msg: String = "") : ViewStatus(msg)
    class Loading(msg: String = "") : ViewStatus(msg)
    class Error(msg: String = "") : ViewStatus(msg)
}
