/*
 * View model of the login entry page: the help text behind "遇到问题" comes from the server's
 * customer-service setting.
 */
package cool.mobile.account.ui.login.fragment.index

import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.mobile.account.dagger.AccountApiHelper
import javax.inject.Inject

class LoginIndexVM : BaseViewModel() {

    @Inject
    lateinit var accountApi: AccountApi

    init {
        AccountApiHelper.apiAccountComponent.injectLoginIndex(this)
    }

    val problemText = SingleLiveEvent<String>()

    fun loadProblemText() {
        addDisposable(accountApi.fetchSetting("customerService").subscribe({
            if (it.err || it.res.isNullOrEmpty()) showToast(it.msg) else problemText.postValue(it.res)
        }, {
            showToast(it.message)
        }))
    }
}
