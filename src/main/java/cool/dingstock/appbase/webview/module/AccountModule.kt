package cool.dingstock.appbase.webview.module

import cool.dingstock.appbase.net.api.account.AccountApi
import javax.inject.Inject

/**
 * Web bridge module of the Account calls; holds the AccountApi they use.
 */
open class AccountModule {
    @Inject
    lateinit var accountApi: AccountApi
}
