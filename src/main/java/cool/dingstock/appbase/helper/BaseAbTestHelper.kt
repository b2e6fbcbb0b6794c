/*
 * Open base class whose init block has the app-base Dagger component fill its CommonApi field, so
 * subclasses get a ready api.
 */
package cool.dingstock.appbase.helper

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.net.api.common.CommonApi

import javax.inject.Inject

open class BaseAbTestHelper {
    @Inject
    lateinit var api: CommonApi

    init {
        AppBaseApiHelper.appBaseComponent.inject(this)
    }
}
