/*
 * Dialog state a view model posts through BaseViewModel.loadingDialogStatus: Show and Loading open
 * the loading dialog with a text, Hide closes it, Alert shows a failure tip with the text.
 */
package cool.dingstock.appbase.mvvm.status

sealed class LoadingDialogStatus(val message: String) {
    class Show(msg: String = "") : LoadingDialogStatus(msg)
    class Loading(msg: String = "") : LoadingDialogStatus(msg)
    class Alert(msg: String = "") : LoadingDialogStatus(msg)
    object Hide : LoadingDialogStatus("")
}
