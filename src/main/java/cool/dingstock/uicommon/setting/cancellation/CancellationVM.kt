/*
 * Cancels the signed-in account through the account API. On success the local sign-in is cleared
 * and cancelSuccess turns true; a refusal or a network failure shows the message and leaves the
 * user signed in.
 */
package cool.dingstock.uicommon.setting.cancellation

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.uicommon.dagger.UICommonApiHelper
import javax.inject.Inject

class CancellationVM : BaseViewModel() {

    @Inject
    lateinit var accountApi: AccountApi

    val cancelSuccess = MutableLiveData<Boolean>()

    init {
        UICommonApiHelper.component.injectCancellationVM(this)
    }

    fun cancelAccount() {
        postLoadingDialog()
        addDisposable(accountApi.exitAccount().subscribe({
            postAlertHide()
            if (!it.err) {
                DcAccountManager.logout()
                cancelSuccess.postValue(true)
            } else {
                showToast(it.msg)
            }
        }, {
            postAlertHide()
            showToast(it.message)
        }))
    }
}
