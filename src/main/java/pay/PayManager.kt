package pay

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.net.api.common.CommonApi
import javax.inject.Inject

/**
 * Payments of the app. The payment services are not part of this build, so nothing is ever paid:
 * every order stays unpaid.
 */
class PayManager {

    @Inject
    lateinit var commonApi: CommonApi

    init {
        AppBaseApiHelper.appBaseComponent.inject(this)
    }

}
