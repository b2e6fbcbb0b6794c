package cool.dingstock.appbase

import android.app.Application
import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager
import javax.inject.Inject

/**
 * Prepares the app-base layer at start: the server address setting is read and the APIs are
 * injected.
 */
object AppBaseInitializer {

    @Inject
    @JvmField
    var accountApi: AccountApi? = null

    @JvmStatic
    fun initialize(application: Application) {
        RxRetrofitServiceManager.init(application)
        AppBaseApiHelper.appBaseComponent.inject(this)
    }
}
