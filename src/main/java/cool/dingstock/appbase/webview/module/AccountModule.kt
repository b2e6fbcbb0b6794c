package cool.dingstock.appbase.webview.module

import android.content.Context
import com.dalrora.bridge.IBridgeNative2Js
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.webview.bridge.IBridgeModule
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Web bridge module of the Account calls; holds the AccountApi they use (reached by pages as module "account").
 */
open class AccountModule(
    context: WeakReference<Context>? = null,
    bridge: IBridgeNative2Js? = null,
) : IBridgeModule(bridge, context) {
    @Inject
    lateinit var accountApi: AccountApi

    override fun moduleName(): String = "account"
}
