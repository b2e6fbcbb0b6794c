/*
 * Open base class whose init block has the app-base Dagger component inject the IM, mine and find
 * API fields. Base-class init runs before any subclass initializer, so subclasses can use all
 * three at once.
 */
package cool.dingstock.appbase.helper

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.appbase.net.api.im.ImApi
import cool.dingstock.appbase.net.api.mine.MineApi

import javax.inject.Inject

open class BaseIMHelper {
    @Inject
    lateinit var imApi: ImApi

    @Inject
    lateinit var mineApi: MineApi

    @Inject
    lateinit var findApi: FindApi

    init {
        AppBaseApiHelper.appBaseComponent.inject(this)
    }
}
