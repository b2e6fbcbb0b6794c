/*
 * Base class whose instances get a CommonApi injected from the app-base Dagger component on
 * construction.
 */
package cool.dingstock.appbase.helper

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.net.api.common.CommonApi
import javax.inject.Inject

open class CommonApiConsumer {

    @Inject
    lateinit var api: CommonApi

    init {
        // A base class init runs before subclass initializers, so api is ready for them.
        AppBaseApiHelper.appBaseComponent.inject(this)
    }
}
