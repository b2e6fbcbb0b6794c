/*
 * View model of the login screen. When the app already holds a signed-in user it asks the server
 * whether that session is still valid; a valid one needs no login, so the screen closes.
 */
package cool.mobile.account.ui.login.index

import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.util.DcAccountManager
import cool.mobile.account.dagger.AccountApiHelper
import javax.inject.Inject

class LoginAcVm : BaseViewModel() {

    @Inject
    lateinit var accountApi: AccountApi

    init {
        AccountApiHelper.apiAccountComponent.injectLoginAc(this)
    }

    /** true once the server confirmed the session the app already holds. */
    val alreadyLoggedIn = SingleLiveEvent<Boolean>()

    fun checkLogin() {
        if (!DcAccountManager.isLoggedIn()) return
        addDisposable(accountApi.verifyAccount().subscribe({
            if (!it.err && it.res == true) alreadyLoggedIn.postValue(true)
        }, {}))
    }
}
