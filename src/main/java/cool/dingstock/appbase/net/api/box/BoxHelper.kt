/*
 * Keeps one lazily created holder whose BoxApi is injected from the app-base Dagger component, and
 * exposes the discount query as a StateFlow.
 */
package cool.dingstock.appbase.net.api.box

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.box.BoxDiscountBean

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

object BoxHelper {

    val apiHolderLazy = lazy { BoxApiHolder() }

    val apiHolder: BoxApiHolder
        get() = apiHolderLazy.value

    suspend fun getDiscountPrice(
        scope: CoroutineScope,
        boxId: String,
        count: Int,
        couponId: String
    ): StateFlow<BaseResult<BoxDiscountBean?>?> {
        // The StateFlow starts at null and, because of SharingStarted.Eagerly, begins collecting
        // at once and keeps running until scope is cancelled.
        return apiHolder.api.queryDiscount(boxId, count, couponId).stateIn(scope, SharingStarted.Eagerly, null)
    }


    class BoxApiHolder {
        @Inject
        lateinit var api: BoxApi

        init {
            AppBaseApiHelper.appBaseComponent.inject(this)
        }
    }

}
