/*
 * Base class that fills its IM, mine and find API fields from the app-base Dagger component when
 * constructed.
 */
package cool.dingstock.appbase.helper

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.appbase.net.api.im.ImApi
import cool.dingstock.appbase.net.api.mine.MineApi
import javax.inject.Inject

open class MultiApiHolder {

    init {
        // This runs before the field declarations, but lateinit fields have no initializer, so the
        // injected values are not overwritten.
        AppBaseApiHelper.appBaseComponent.inject(this)
    }

    @Inject
    lateinit var imApi: ImApi

    @Inject
    lateinit var mineApi: MineApi

    @Inject
    lateinit var findApi: FindApi

}
